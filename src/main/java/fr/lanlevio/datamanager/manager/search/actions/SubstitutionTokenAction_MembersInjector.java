/*
 * Dagger members injector for SubstitutionTokenAction. It stores the three providers. On each
 * injectMembers call it sets the requestQueue, auchanConfig and userManager fields inherited from
 * BaseAction through BaseAction_MembersInjector.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.base.BaseAction_MembersInjector;

import javax.inject.Provider;

public final class SubstitutionTokenAction_MembersInjector implements MembersInjector<SubstitutionTokenAction> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public SubstitutionTokenAction_MembersInjector(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SubstitutionTokenAction> create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    return new SubstitutionTokenAction_MembersInjector(
        requestQueueProvider, auchanConfigProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SubstitutionTokenAction instance) {
    // perform uses only requestQueue, yet all three BaseAction fields are filled, as for the other
    // actions here.
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, auchanConfigProvider.get());
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
