/*
 * Fills the trackerManager and shelvesManager fields of a MainActionReceiver from Dagger
 * providers. create or the constructor stores the providers. injectMembers draws one instance from
 * each provider and passes it to the static setters, which assign the receiver's package-visible
 * fields directly. Each method first reports its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActionReceiver_MembersInjector implements MembersInjector<MainActionReceiver> {
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<TrackerManager> trackerManagerProvider;

    /**
     * The tracker manager provider comes first and the shelves manager provider second, the same
     * order create takes.
     */
    public MainActionReceiver_MembersInjector(Provider<TrackerManager> provider, Provider<ShelvesManager> provider2) {
        this.trackerManagerProvider = provider;
        this.shelvesManagerProvider = provider2;
    }

    public static MembersInjector<MainActionReceiver> create(Provider<TrackerManager> provider, Provider<ShelvesManager> provider2) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver_MembersInjector", "create", new Object[]{provider, provider2});
        return new MainActionReceiver_MembersInjector(provider, provider2);
    }

    /**
     * Providers are queried on each call, so repeated injection reassigns the fields with whatever
     * the providers return at that time.
     */
    public void injectMembers(MainActionReceiver mainActionReceiver) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{mainActionReceiver});
        injectTrackerManager(mainActionReceiver, this.trackerManagerProvider.get());
        injectShelvesManager(mainActionReceiver, this.shelvesManagerProvider.get());
    }

    public static void injectTrackerManager(MainActionReceiver mainActionReceiver, TrackerManager trackerManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{mainActionReceiver, trackerManager});
        mainActionReceiver.trackerManager = trackerManager;
    }

    public static void injectShelvesManager(MainActionReceiver mainActionReceiver, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver_MembersInjector", "injectShelvesManager", new Object[]{mainActionReceiver, shelvesManager});
        mainActionReceiver.shelvesManager = shelvesManager;
    }
}
