/*
 * Fills a discount action's dependencies from five providers. create wraps the providers in a new
 * injector. injectMembers sets the three fields inherited from the base action through the base
 * injector, then sets the cart manager and JSON parser fields through the two static setters here.
 * Those setters can also be called on their own to assign one field directly.
 */
package com.lanlevio.edrive.manager.cart.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.json.JSONObject;

public final class GetDiscountAction_MembersInjector implements MembersInjector<GetDiscountAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<Parser<JSONObject>> parserProvider;

  /**
   * Keeps the providers without calling them, so no value is requested until injectMembers runs.
   */
  public GetDiscountAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<CartManager> cartManagerProvider, Provider<Parser<JSONObject>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<GetDiscountAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<CartManager> cartManagerProvider, Provider<Parser<JSONObject>> parserProvider) {
    return new GetDiscountAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, cartManagerProvider, parserProvider);
  }

  @Override
  public void injectMembers(GetDiscountAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is possible because this class shares the
   * action's package.
   */
  public static void injectCartManager(GetDiscountAction instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectParser(GetDiscountAction instance, Parser<JSONObject> parser) {
    instance.parser = parser;
  }
}
