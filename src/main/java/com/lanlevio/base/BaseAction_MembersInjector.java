/*
 * Dagger members injector that fills the three protected fields of a BaseAction from providers.
 * injectMembers sets the user manager, the request queue and the config in that order. The static
 * inject methods set one field directly, so injectors for subclasses can reuse them.
 */
package com.lanlevio.base;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAction_MembersInjector implements MembersInjector<BaseAction> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AuchanDriveConfig> configProvider;

  public BaseAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static factory that only wraps the constructor with the same three providers.
   */
  public static MembersInjector<BaseAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider) {  
    return new BaseAction_MembersInjector(userManagerProvider, requestQueueProvider, configProvider);
  }

  @Override
  public void injectMembers(BaseAction instance) {  
    // get() is called on each provider at every injection, so whether instances share one object
    // depends on how each provider is scoped.
    injectUserManager(instance, userManagerProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectUserManager(BaseAction instance, UserManager userManager) {  
    instance.userManager = userManager;
  }

  public static void injectRequestQueue(BaseAction instance, RequestQueue requestQueue) {  
    instance.requestQueue = requestQueue;
  }

  public static void injectConfig(BaseAction instance, AuchanDriveConfig config) {  
    instance.config = config;
  }
}
