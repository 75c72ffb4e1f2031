/*
 * Fills a DeleteItemAction's injectable fields from four providers. The user manager, request
 * queue and config go through BaseAction_MembersInjector into the inherited fields. The parser
 * goes into the action's own parser field. create builds the injector from the providers, and
 * injectParser sets that one subclass field on its own.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import android.util.Pair;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DeleteItemAction_MembersInjector implements MembersInjector<DeleteItemAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Yields the parser that turns the delete-item reply into an unused coupon paired with a list of
   * used coupons.
   */
  private final Provider<Parser<Pair<UnusedCoupon, List<UsedCoupon>>>> parserProvider;

  public DeleteItemAction_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Pair<UnusedCoupon, List<UsedCoupon>>>> parserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<DeleteItemAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Parser<Pair<UnusedCoupon, List<UsedCoupon>>>> parserProvider) {
    return new DeleteItemAction_MembersInjector(
        userManagerProvider,
        requestQueueProvider,
        configProvider,
        parserProvider);
  }

  /**
   * Base fields are set first and the parser last. Each get is a fresh provider call for every
   * injected instance, so sharing depends on provider scoping.
   */
  @Override
  public void injectMembers(DeleteItemAction instance) {
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the package-visible field directly; whichever parser the caller passes, including null,
   * is stored as is.
   */
  public static void injectParser(DeleteItemAction instance,
      Parser<Pair<UnusedCoupon, List<UsedCoupon>>> parser) {
    instance.parser = parser;
  }
}
