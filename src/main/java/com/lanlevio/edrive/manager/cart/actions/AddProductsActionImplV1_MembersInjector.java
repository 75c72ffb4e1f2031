/*
 * Fills an AddProductsActionImplV1 with its dependencies for Dagger. injectMembers pulls one value
 * from each provider and assigns the three inherited BaseAction fields through
 * BaseAction_MembersInjector, then the action's own context and parser. The providers themselves
 * are held, not their values, so each injection call gets whatever they return at that moment.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AddProductsActionImplV1_MembersInjector implements MembersInjector<AddProductsActionImplV1> {
  /**
   * There is one provider per injected field, in the same order as the constructor and create
   * parameters.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Parser<Map<String, Integer>>> parserProvider;

  public AddProductsActionImplV1_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AddProductsActionImplV1> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider) {  
    return new AddProductsActionImplV1_MembersInjector(
        userManagerProvider, requestQueueProvider, configProvider, contextProvider, parserProvider);
  }

  @Override
  public void injectMembers(AddProductsActionImplV1 instance) {  
    // Inherited fields are set first, then the subclass fields; each get() call happens once per
    // injection.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    injectContext(instance, contextProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Assigns the field directly, so context and parser in the action must not be private.
   */
  public static void injectContext(AddProductsActionImplV1 instance, Context context) {
    instance.context = context;
  }

  /**
   * Makes the same direct assignment for the parser that the action binds under the
   * AddProductsParser name.
   */
  public static void injectParser(AddProductsActionImplV1 instance, Parser<Map<String, Integer>> parser) {
    instance.parser = parser;
  }
}
