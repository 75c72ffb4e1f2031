/*
 * Fills the fields a SubstitutionWithCugAction inherits from BaseAction. It holds one provider
 * each for the request queue, the config and the user manager, and on every injectMembers call it
 * takes a value from each provider and passes it to the matching static helper of
 * BaseAction_MembersInjector. No other field of the action is set here.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.base.BaseAction_MembersInjector;

import javax.inject.Provider;

public final class SubstitutionWithCugAction_MembersInjector
    implements MembersInjector<SubstitutionWithCugAction> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public SubstitutionWithCugAction_MembersInjector(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SubstitutionWithCugAction> create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    return new SubstitutionWithCugAction_MembersInjector(
        requestQueueProvider, auchanConfigProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SubstitutionWithCugAction instance) {
    // Each provider is asked again on every call, so whether two actions share one queue, config
    // or user manager depends on how the providers are bound.
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, auchanConfigProvider.get());
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
