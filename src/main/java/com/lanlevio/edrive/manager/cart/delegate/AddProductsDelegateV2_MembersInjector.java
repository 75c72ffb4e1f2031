/*
 * Gives the second add-products delegate its cart manager, context and array list manager from
 * three providers. create wraps the providers in a new injector. injectMembers takes one value
 * from each provider and writes it through the matching static setter, in the order cart manager,
 * context, array list manager.
 */
package com.lanlevio.edrive.manager.cart.delegate;

import android.content.Context;

import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductsDelegateV2_MembersInjector implements MembersInjector<AddProductsDelegateV2> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * The providers are only stored here, so no instance is requested until injectMembers runs.
   */
  public AddProductsDelegateV2_MembersInjector(Provider<CartManager> cartManagerProvider,
      Provider<Context> contextProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.contextProvider = contextProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  public static MembersInjector<AddProductsDelegateV2> create(
      Provider<CartManager> cartManagerProvider,
      Provider<Context> contextProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    return new AddProductsDelegateV2_MembersInjector(
        cartManagerProvider, contextProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(AddProductsDelegateV2 instance) {
    injectCartManager(instance, cartManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectCartManager(AddProductsDelegateV2 instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectContext(AddProductsDelegateV2 instance, Context context) {
    instance.context = context;
  }

  /**
   * Writes the package-visible field directly, so it can be called without an injector instance.
   */
  public static void injectArrayListManager(AddProductsDelegateV2 instance,
      ArrayListManager arrayListManager) {
    instance.arrayListManager = arrayListManager;
  }
}
