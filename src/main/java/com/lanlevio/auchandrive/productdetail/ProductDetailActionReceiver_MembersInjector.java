/*
 * Dagger members injector for ProductDetailActionReceiver. It holds one Provider per injected
 * field, and injectMembers takes a value from each provider and writes it into the receiver's
 * originManager and trackerManager fields. The static inject methods set one field each and can be
 * called on their own. Every entry point first passes its class or instance, its method name and
 * its arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.productdetail;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import javax.inject.Provider;

public final class ProductDetailActionReceiver_MembersInjector implements MembersInjector<ProductDetailActionReceiver> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again for the
   * objects to assign.
   */
  private final Provider<AuchanDriveOriginManager> originManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;

  public ProductDetailActionReceiver_MembersInjector(Provider<AuchanDriveOriginManager> originManagerProvider, Provider<TrackerManager> trackerManagerProvider) {  
    this.originManagerProvider = originManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with these two
   * providers.
   */
  public static MembersInjector<ProductDetailActionReceiver> create(Provider<AuchanDriveOriginManager> originManagerProvider, Provider<TrackerManager> trackerManagerProvider) {  
     Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver_MembersInjector", "create", new Object[]{originManagerProvider, trackerManagerProvider});
     return new ProductDetailActionReceiver_MembersInjector(originManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailActionReceiver instance) {  
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The origin manager is set first, then the tracker manager; each provider's get runs just
    // before its own assignment.
    injectOriginManager(instance, originManagerProvider.get());  
    injectTrackerManager(instance, trackerManagerProvider.get());  
  }

  /**
   * Assigns the field directly, which relies on originManager being non-private and in this same
   * package.
   */
  public static void injectOriginManager(ProductDetailActionReceiver instance, AuchanDriveOriginManager originManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver_MembersInjector", "injectOriginManager", new Object[]{instance, originManager});
    instance.originManager = originManager;
  }

  /**
   * Same pattern as injectOriginManager; onReceive reads this field, so it must be set before a
   * broadcast is handled.
   */
  public static void injectTrackerManager(ProductDetailActionReceiver instance, TrackerManager trackerManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
