/*
 * Fills the three @Inject fields of CrossSellTabletView from Dagger providers. injectMembers asks
 * each provider for a value and assigns it through the matching static inject method. Those
 * methods write the package-visible fields directly, which works only because the injector lives
 * in the same package. create is a static factory that does the same as the constructor.
 */
package com.lanlevio.auchandrive.ui;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSellTabletView_MembersInjector implements MembersInjector<CrossSellTabletView> {
  /**
   * Queried on every injectMembers call; whether each call yields a shared or a new instance
   * depends on how the provider is scoped.
   */
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  public CrossSellTabletView_MembersInjector(Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  public static MembersInjector<CrossSellTabletView> create(Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.CrossSellTabletView_MembersInjector", "create", new Object[]{cartManagerProvider, topCartManagerProvider, arrayListManagerProvider});
    return new CrossSellTabletView_MembersInjector(cartManagerProvider, topCartManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(CrossSellTabletView instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Assigns cartManager, then topCartManager, then arrayListManager, calling each provider's get
    // once per injected view.
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Static helpers that let a single field be set without going through the providers.
   */
  public static void injectCartManager(CrossSellTabletView instance, CartManager cartManager) {
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.CrossSellTabletView_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(CrossSellTabletView instance, TopCartManager topCartManager) {
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.CrossSellTabletView_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectArrayListManager(CrossSellTabletView instance, ArrayListManager arrayListManager) {
	Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.CrossSellTabletView_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
