/*
 * Assigns the dependencies of a CartManagerImpl from ten Providers held in final fields.
 * injectMembers resolves the DAO, shelves manager and Context once with get() and stores those
 * instances; it stores the Cart, action and delegate providers themselves, so each later get()
 * inside CartManagerImpl asks them again; it wraps the coupon manager provider in
 * DoubleCheck.lazy. Each static inject method writes one protected field and can be called alone,
 * for example on an instance built without injection.
 */
package com.lanlevio.edrive.manager.cart;

import android.content.Context;

import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CartManagerImpl_MembersInjector implements MembersInjector<CartManagerImpl> {
  private final Provider<CartDao> cartDaoProvider;
  private final Provider<Cart> newCartProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<GetCartAction> getCartProvider;
  private final Provider<AddProductsAction> addProductProvider;
  private final Provider<EmptyCartAction> emptyCartProvider;
  private final Provider<AddProductsDelegate> addProductsDelegateProvider;
  private final Provider<GetDiscountAction> discountActionProvider;
  private final Provider<Context> contextProvider;

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers.
   */
  public CartManagerImpl_MembersInjector(
      Provider<CartDao> cartDaoProvider,
      Provider<Cart> newCartProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<EcouponingManager> ecouponingManagerProvider,
      Provider<GetCartAction> getCartProvider,
      Provider<AddProductsAction> addProductProvider,
      Provider<EmptyCartAction> emptyCartProvider,
      Provider<AddProductsDelegate> addProductsDelegateProvider,
      Provider<GetDiscountAction> discountActionProvider,
      Provider<Context> contextProvider) {
    this.cartDaoProvider = cartDaoProvider;
    this.newCartProvider = newCartProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.ecouponingManagerProvider = ecouponingManagerProvider;
    this.getCartProvider = getCartProvider;
    this.addProductProvider = addProductProvider;
    this.emptyCartProvider = emptyCartProvider;
    this.addProductsDelegateProvider = addProductsDelegateProvider;
    this.discountActionProvider = discountActionProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Factory taking the same parameters in the same order as the constructor.
   */
  public static MembersInjector<CartManagerImpl> create(
      Provider<CartDao> cartDaoProvider,
      Provider<Cart> newCartProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<EcouponingManager> ecouponingManagerProvider,
      Provider<GetCartAction> getCartProvider,
      Provider<AddProductsAction> addProductProvider,
      Provider<EmptyCartAction> emptyCartProvider,
      Provider<AddProductsDelegate> addProductsDelegateProvider,
      Provider<GetDiscountAction> discountActionProvider,
      Provider<Context> contextProvider) {
    return new CartManagerImpl_MembersInjector(
        cartDaoProvider,
        newCartProvider,
        shelvesManagerProvider,
        ecouponingManagerProvider,
        getCartProvider,
        addProductProvider,
        emptyCartProvider,
        addProductsDelegateProvider,
        discountActionProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(CartManagerImpl instance) {
    // Resolved now, so the instance keeps this object until the field is reassigned.
    injectCartDao(instance, cartDaoProvider.get());
    // Stored as a provider; what each later get() yields depends on the provider's binding.
    injectNewCartProvider(instance, newCartProvider);
    injectShelvesManager(instance, shelvesManagerProvider.get());
    // DoubleCheck.lazy resolves the coupon manager on its first get() and returns that same
    // instance afterwards.
    injectEcouponingManager(instance, DoubleCheck.lazy(ecouponingManagerProvider));
    injectGetCartProvider(instance, getCartProvider);
    injectAddProductProvider(instance, addProductProvider);
    injectEmptyCartProvider(instance, emptyCartProvider);
    injectAddProductsDelegateProvider(instance, addProductsDelegateProvider);
    injectDiscountActionProvider(instance, discountActionProvider);
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares CartManagerImpl's
   * package.
   */
  public static void injectCartDao(CartManagerImpl instance, CartDao cartDao) {
    instance.cartDao = cartDao;
  }

  public static void injectNewCartProvider(
      CartManagerImpl instance, Provider<Cart> newCartProvider) {
    instance.newCartProvider = newCartProvider;
  }

  public static void injectShelvesManager(
      CartManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectEcouponingManager(
      CartManagerImpl instance, Lazy<EcouponingManager> ecouponingManager) {
    instance.ecouponingManager = ecouponingManager;
  }

  public static void injectGetCartProvider(
      CartManagerImpl instance, Provider<GetCartAction> getCartProvider) {
    instance.getCartProvider = getCartProvider;
  }

  public static void injectAddProductProvider(
      CartManagerImpl instance, Provider<AddProductsAction> addProductProvider) {
    instance.addProductProvider = addProductProvider;
  }

  public static void injectEmptyCartProvider(
      CartManagerImpl instance, Provider<EmptyCartAction> emptyCartProvider) {
    instance.emptyCartProvider = emptyCartProvider;
  }

  public static void injectAddProductsDelegateProvider(
      CartManagerImpl instance, Provider<AddProductsDelegate> addProductsDelegateProvider) {
    instance.addProductsDelegateProvider = addProductsDelegateProvider;
  }

  public static void injectDiscountActionProvider(
      CartManagerImpl instance, Provider<GetDiscountAction> discountActionProvider) {
    instance.discountActionProvider = discountActionProvider;
  }

  /**
   * No assignment here depends on another, so the order in injectMembers has no effect on the
   * result.
   */
  public static void injectContext(CartManagerImpl instance, Context context) {
    instance.context = context;
  }
}
