/*
 * Injects an EmptyCartAction for Dagger using five providers. injectMembers fetches one value from
 * each provider and fills the user manager, request queue and config declared in BaseAction via
 * BaseAction_MembersInjector. It then sets the action's context and its Void status parser. Each
 * call re-queries the providers, so the values are the ones current at injection time.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyCartAction_MembersInjector implements MembersInjector<EmptyCartAction> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Parser<Void>> parserProvider;

  public EmptyCartAction_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Void>> parserProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that takes its parameters in the constructor's order.
   */
  public static MembersInjector<EmptyCartAction> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Void>> parserProvider) {  
    return new EmptyCartAction_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, contextProvider, parserProvider);
  }

  @Override
  public void injectMembers(EmptyCartAction instance) {  
    // Base-class fields are set before the action's own; each provider's get() is called exactly
    // once here.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectContext(instance, contextProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Writes the fields directly, which requires the action's fields to be visible in this package.
   */
  public static void injectContext(EmptyCartAction instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the status parser the action applies to non-empty replies.
   */
  public static void injectParser(EmptyCartAction instance, Parser<Void> parser) {
    instance.parser = parser;
  }
}
