/*
 * Fills a BaseAction's request queue, config and user manager from three providers kept since
 * construction. Each injectMembers call asks every provider again, so whether instances repeat
 * depends on the providers' scope. The static setters each write one field and work without an
 * injector.
 */
package fr.lanlevio.datamanager.base;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseAction fields from providers, in the order request queue, config, user manager.
 */
public final class BaseAction_MembersInjector implements MembersInjector<BaseAction> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public BaseAction_MembersInjector(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Has the same effect as the constructor: the providers are stored, not called, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<BaseAction> create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    return new BaseAction_MembersInjector(
        requestQueueProvider, auchanConfigProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(BaseAction instance) {
    // If a provider throws, the fields set before it keep their new values and the later ones keep
    // what they held before.
    injectRequestQueue(instance, requestQueueProvider.get());
    injectAuchanConfig(instance, auchanConfigProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectRequestQueue(BaseAction instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectAuchanConfig(BaseAction instance, AuchanDriveConfig auchanConfig) {
    instance.auchanConfig = auchanConfig;
  }

  public static void injectUserManager(BaseAction instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
