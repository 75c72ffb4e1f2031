/*
 * Sets the dependencies of a T2SellTrackingActionImpl from four providers: the user manager,
 * request queue and config held by the base action, and the parser declared in the action itself.
 * The providers are kept from construction and read again on each injectMembers call, so every
 * injected instance gets whatever the providers hand out at that moment.
 */
package com.lanlevio.edrive.manager.t2sell;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class T2SellTrackingActionImpl_MembersInjector implements MembersInjector<T2SellTrackingActionImpl> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Parser<T2SellTrackingResponse>> parserProvider;

  public T2SellTrackingActionImpl_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<T2SellTrackingResponse>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<T2SellTrackingActionImpl> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<T2SellTrackingResponse>> parserProvider) {
    return new T2SellTrackingActionImpl_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, parserProvider);
  }

  @Override
  public void injectMembers(T2SellTrackingActionImpl instance) {
    // Inherited fields go through BaseAction_MembersInjector because they belong to the base
    // class; the parser is set by injectParser below.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the protected parser field directly, which works because this class shares the package
   * of T2SellTrackingActionImpl.
   */
  public static void injectParser(
      T2SellTrackingActionImpl instance, Parser<T2SellTrackingResponse> parser) {
    instance.parser = parser;
  }
}
