/*
 * Fills the four manager fields of a SearchDropdownFragment from Dagger providers. The constructor
 * or create stores one Provider per field. injectMembers then calls get on each provider once, in
 * the fixed order search, suggestion, shelves, array list, and hands each result to a static
 * method that assigns the field directly. Each public method first passes its own name and
 * arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.search;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.SuggestionManager;

import javax.inject.Provider;

public final class SearchDropdownFragment_MembersInjector implements MembersInjector {
    /**
     * The injector holds providers rather than values, so every injectMembers call asks them
     * again; whether that gives a new or a shared instance depends on each provider's binding.
     */
    private final Provider<SearchManager> searchManagerProvider;

    private final Provider<SuggestionManager> suggestionManagerProvider;

    private final Provider<ShelvesManager> shelvesManagerProvider;

    private final Provider<ArrayListManager> arrayListManagerProvider;

    /**
     * Untyped entry point required by the raw MembersInjector interface. A
     * non-SearchDropdownFragment argument throws ClassCastException, while null passes the cast.
     * Because this delegates to the typed overload, evaluateEvent runs twice for a single call
     * made here.
     */
    @Override()
    public void injectMembers(Object instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        injectMembers((SearchDropdownFragment) instance);
    }

    public SearchDropdownFragment_MembersInjector(Provider<SearchManager> searchManagerProvider, Provider<SuggestionManager> suggestionManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        super();
        this.searchManagerProvider = searchManagerProvider;
        this.suggestionManagerProvider = suggestionManagerProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.arrayListManagerProvider = arrayListManagerProvider;
    }

    /**
     * Equivalent to the constructor; the providers are stored exactly as given, with no null
     * check.
     */
    public static MembersInjector<SearchDropdownFragment> create(Provider<SearchManager> searchManagerProvider, Provider<SuggestionManager> suggestionManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector", "create", new Object[]{searchManagerProvider, suggestionManagerProvider, shelvesManagerProvider, arrayListManagerProvider});
        return new SearchDropdownFragment_MembersInjector(searchManagerProvider, suggestionManagerProvider, shelvesManagerProvider, arrayListManagerProvider);
    }

    /**
     * Each get runs just before its field is assigned, so if a provider throws, earlier fields
     * stay set and later ones are untouched. A null instance fails with NullPointerException at
     * the first assignment, after searchManagerProvider.get has already run.
     */
    public void injectMembers(SearchDropdownFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        injectSearchManager(instance, searchManagerProvider.get());
        injectSuggestionManager(instance, suggestionManagerProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectArrayListManager(instance, arrayListManagerProvider.get());
    }

    /**
     * Static, so a field can be set without an injector instance; the direct write requires the
     * field to be accessible from this package.
     */
    public static void injectSearchManager(SearchDropdownFragment instance, SearchManager searchManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector", "injectSearchManager", new Object[]{instance, searchManager});
        instance.searchManager = searchManager;
    }

    public static void injectSuggestionManager(SearchDropdownFragment instance, SuggestionManager suggestionManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector", "injectSuggestionManager", new Object[]{instance, suggestionManager});
        instance.suggestionManager = suggestionManager;
    }

    public static void injectShelvesManager(SearchDropdownFragment instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});
        instance.shelvesManager = shelvesManager;
    }

    public static void injectArrayListManager(SearchDropdownFragment instance, ArrayListManager arrayListManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
        instance.arrayListManager = arrayListManager;
    }
}
