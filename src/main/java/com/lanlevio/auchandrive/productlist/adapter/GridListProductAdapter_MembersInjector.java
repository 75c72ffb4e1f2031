/*
 * Fills GridListProductAdapter's three injected fields, mContext, mCartManager and
 * mShelvesManager, each from its own Provider. create simply wraps the three providers.
 * injectMembers fetches one value from each provider per call and assigns them in order: context
 * first, then the cart manager, then the shelves manager. The context goes through
 * GridListAdapter_MembersInjector.injectMContext because that field belongs to the parent class.
 * The per-field setters are static, so they can be used without an injector instance.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridListProductAdapter_MembersInjector implements MembersInjector<GridListProductAdapter> {
  private final Provider<Context> mContextProvider;
  private final Provider<CartManager> mCartManagerProvider;
  private final Provider<ShelvesManager> mShelvesManagerProvider;

  public GridListProductAdapter_MembersInjector(
      Provider<Context> mContextProvider, 
      Provider<CartManager> mCartManagerProvider, 
      Provider<ShelvesManager> mShelvesManagerProvider) {  
    this.mContextProvider = mContextProvider;
    this.mCartManagerProvider = mCartManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
  }

  public static MembersInjector<GridListProductAdapter> create(
      Provider<Context> mContextProvider, 
      Provider<CartManager> mCartManagerProvider, 
      Provider<ShelvesManager> mShelvesManagerProvider) {  
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter_MembersInjector", "create", new Object[] {mContextProvider, mCartManagerProvider, mShelvesManagerProvider});

    return new GridListProductAdapter_MembersInjector(
        mContextProvider, mCartManagerProvider, mShelvesManagerProvider);
  }

  @Override
  public void injectMembers(GridListProductAdapter instance) {  
	  Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});

    // Reuses the parent injector's setter, so the inherited mContext is filled the same way as for
    // a plain GridListAdapter before the subclass fields.
    GridListAdapter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMCartManager(instance, mCartManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
  }

  /**
   * Direct assignment to the protected field; the setter is static, so any code in this package
   * can inject a single manager without the other providers.
   */
  public static void injectMCartManager(
      GridListProductAdapter instance, CartManager mCartManager) {  
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter_MembersInjector", "injectMCartManager", new Object[] {instance, mCartManager});

    instance.mCartManager = mCartManager;
  }

  /**
   * Same pattern for the shelves manager, which CheckedListCategoryAdapter relies on to group
   * products by category.
   */
  public static void injectMShelvesManager(
      GridListProductAdapter instance, ShelvesManager mShelvesManager) {  
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter_MembersInjector", "injectMShelvesManager", new Object[] {instance, mShelvesManager});

    instance.mShelvesManager = mShelvesManager;
  }
}
