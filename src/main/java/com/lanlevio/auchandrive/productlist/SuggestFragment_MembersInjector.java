/*
 * Fills the two injected fields of a SuggestFragment from providers. The constructor, or create,
 * stores one provider per dependency. injectMembers then asks each provider for a value and passes
 * it to the matching static inject method, which writes it straight into the fragment's field. The
 * static inject methods can also be called on their own to set a single field without providers.
 */
package com.lanlevio.auchandrive.productlist;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class SuggestFragment_MembersInjector implements MembersInjector<SuggestFragment> {
    private final Provider<SubstitutionManager> substitutionManagerProvider;
    private final Provider<ArrayListManager> arrayListManagerProvider;

    public SuggestFragment_MembersInjector(Provider<SubstitutionManager> substitutionManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        this.substitutionManagerProvider = substitutionManagerProvider;
        this.arrayListManagerProvider = arrayListManagerProvider;
    }

    /**
     * Static factory that only forwards to the constructor, so each call returns a new injector
     * holding the given providers.
     */
    public static MembersInjector<SuggestFragment> create(Provider<SubstitutionManager> substitutionManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestFragment_MembersInjector", "create", new Object[]{substitutionManagerProvider, arrayListManagerProvider});

        return new SuggestFragment_MembersInjector(substitutionManagerProvider, arrayListManagerProvider);
    }

    /**
     * The substitution manager is set before the array list manager. Each provider's get is called
     * once per injected fragment, so the fragment receives whatever the provider returns at that
     * moment.
     */
    public void injectMembers(SuggestFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

        injectSubstitutionManager(instance, this.substitutionManagerProvider.get());
        injectArrayListManager(instance, this.arrayListManagerProvider.get());
    }

    public static void injectSubstitutionManager(SuggestFragment instance, SubstitutionManager substitutionManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestFragment_MembersInjector", "injectSubstitutionManager", new Object[]{instance, substitutionManager});

        // The field is assigned directly, so it must be visible from this package and cannot be
        // private.
        instance.substitutionManager = substitutionManager;
    }

    public static void injectArrayListManager(SuggestFragment instance, ArrayListManager arrayListManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});

        instance.arrayListManager = arrayListManager;
    }
}
