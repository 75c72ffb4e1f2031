/*
 * Fills the injectable fields of a CouponsAction from five providers. Three providers feed the
 * fields the action inherits from BaseAction, which are set through BaseAction_MembersInjector.
 * The other two feed the action's own cart manager and coupon parser. create is the factory entry
 * point, and the static inject methods let each of the two own fields be set on its own, without
 * an instance of this class.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CouponsAction_MembersInjector implements MembersInjector<CouponsAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Supplies the parser whose result pairs the list of usable coupons with the list of used ones;
   * its value is written straight into CouponsAction.parser.
   */
  private final Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider;

  public CouponsAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<CouponsAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> parserProvider) {
    return new CouponsAction_MembersInjector(
        userManagerProvider,
        requestQueueProvider,
        configProvider,
        cartManagerProvider,
        parserProvider);
  }

  /**
   * Base-class fields are set before the subclass ones. Each provider is asked afresh on every
   * call, so whether two actions share one object depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(CouponsAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * This is a plain field write, so the cartManager field must be visible to this package;
   * whatever is passed, null included, is stored as is.
   */
  public static void injectCartManager(CouponsAction instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectParser(CouponsAction instance,
      Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> parser) {
    instance.parser = parser;
  }
}
