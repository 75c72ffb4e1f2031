/*
 * Dagger MembersInjector that fills ScanResultView's three injected fields, the cart manager, the
 * top cart manager and the tracker manager. injectMembers calls get() on each provider once and
 * passes the value to the matching static setter. The static setters write the package-private
 * fields directly, and create() just builds an injector from the three providers. ScanResultView's
 * constructor reaches this through the app component's inject call.
 */
package com.lanlevio.auchandrive.scan;

import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultView_MembersInjector implements MembersInjector<ScanResultView> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> mTopCartManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public ScanResultView_MembersInjector(
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.mTopCartManagerProvider = mTopCartManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<ScanResultView> create(
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> mTopCartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    return new ScanResultView_MembersInjector(
        cartManagerProvider, mTopCartManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(ScanResultView instance) {
    // Each call asks every provider again, so what is assigned depends on how each provider is
    // scoped.
    injectCartManager(instance, cartManagerProvider.get());
    injectMTopCartManager(instance, mTopCartManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectCartManager(ScanResultView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectMTopCartManager(ScanResultView instance, TopCartManager mTopCartManager) {
    instance.mTopCartManager = mTopCartManager;
  }

  public static void injectTrackerManager(ScanResultView instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }
}
