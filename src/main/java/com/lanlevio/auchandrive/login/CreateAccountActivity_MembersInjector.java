/*
 * Dagger members injector for CreateAccountActivity: it holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the activity's
 * package-visible field. The static create factory and the three static inject methods can also be
 * called alone; injectMembers runs them in the order config, user manager, tracker manager.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
    /**
     * The providers are stored rather than their values, so each injectMembers call fetches again
     * through get(); whether that yields the same object depends on the component's scoping.
     */
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<TrackerManager> trackerManagerProvider;

    public CreateAccountActivity_MembersInjector(Provider<AuchanDriveConfig> configProvider,
            Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
        this.configProvider = configProvider;
        this.userManagerProvider = userManagerProvider;
        this.trackerManagerProvider = trackerManagerProvider;
    }

    public static MembersInjector<CreateAccountActivity> create(Provider<AuchanDriveConfig> configProvider,
            Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.CreateAccountActivity_MembersInjector", "create", new Object[]{configProvider,userManagerProvider,trackerManagerProvider});
        return new CreateAccountActivity_MembersInjector(configProvider, userManagerProvider,
                trackerManagerProvider);
    }

    @Override
    public void injectMembers(CreateAccountActivity instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // The activity reads config right after its own inject call in onCreate, so all three
        // fields must be set in this one call.
        injectConfig(instance, configProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectTrackerManager(instance, trackerManagerProvider.get());
    }

    public static void injectConfig(CreateAccountActivity instance, AuchanDriveConfig config) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.CreateAccountActivity_MembersInjector", "injectConfig", new Object[]{instance,config});
        // The direct field write works because the field is package-private and this class shares
        // the activity's package.
        instance.config = config;
    }

    public static void injectUserManager(CreateAccountActivity instance, UserManager userManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.CreateAccountActivity_MembersInjector", "injectUserManager", new Object[]{instance,userManager});
        instance.userManager = userManager;
    }

    public static void injectTrackerManager(CreateAccountActivity instance,
            TrackerManager trackerManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.CreateAccountActivity_MembersInjector", "injectTrackerManager", new Object[]{instance,trackerManager});
        instance.trackerManager = trackerManager;
    }
}
