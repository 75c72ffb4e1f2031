/*
 * Fills the dependency fields of a ButterflyViewHolder from nine javax.inject providers, as a
 * Dagger MembersInjector. The constructor and create only store the providers. Each injectMembers
 * call asks every provider for a value and writes it into the holder: four fields go through
 * ProductRecycler_MembersInjector's static methods, and the remaining six go through this class's
 * static inject methods, including one for a CartManager. The shelves provider feeds two fields.
 * Every method except the constructor first passes its receiver or class name, method name and
 * arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.productlist.viewholder.monetization;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class ButterflyViewHolder_MembersInjector implements MembersInjector<ButterflyViewHolder> {
  /**
   * The providers are stored rather than their values, so each injectMembers call fetches fresh
   * values from all nine.
   */
  private final Provider<EcouponingManager> mEcouponingManagerProvider;

  private final Provider<SubstitutionManager> substitutionManagerProvider;

  private final Provider<DriveWinManager> mDriveWinManagerProvider;

  /**
   * This one provider serves both mShelvesManager, written through
   * ProductRecycler_MembersInjector, and the holder's own shelvesManager field.
   */
  private final Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider;

  /**
   * This provider is not used by the ProductViewHolder injector; only this holder receives a
   * CartManager.
   */
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Its value is written to a field named trackerManager, not mTrackerManager as in
   * ProductViewHolder.
   */
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<ProductImageManager> productImageManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only when
   * injectMembers calls get on it.
   */
  public ButterflyViewHolder_MembersInjector(
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<DriveWinManager> mDriveWinManagerProvider,
      Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<ProductImageManager> productImageManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
    this.substitutionManagerProvider = substitutionManagerProvider;
    this.mDriveWinManagerProvider = mDriveWinManagerProvider;
    this.mShelvesManagerAndShelvesManagerProvider = mShelvesManagerAndShelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.productImageManagerProvider = productImageManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. The Meldelio call receives
   * all nine providers before the injector is built.
   */
  public static MembersInjector<ButterflyViewHolder> create(
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<DriveWinManager> mDriveWinManagerProvider,
      Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<ProductImageManager> productImageManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "create",
        new Object[]{mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerAndShelvesManagerProvider, cartManagerProvider, configProvider, trackerManagerProvider, productImageManagerProvider, arrayListManagerProvider});
    // Each call builds a new injector; nothing is cached.
    return new ButterflyViewHolder_MembersInjector(mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerAndShelvesManagerProvider, cartManagerProvider, configProvider, trackerManagerProvider, productImageManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(ButterflyViewHolder instance) {
    // This runs before any field is written, so the holder it receives has none of this call's
    // values yet.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

    // The first four fields are written through ProductRecycler_MembersInjector, which takes this
    // holder as its instance argument; the holder's own fields come after them.
    ProductRecycler_MembersInjector.injectMEcouponingManager(instance, mEcouponingManagerProvider.get());


    ProductRecycler_MembersInjector.injectSubstitutionManager(instance, substitutionManagerProvider.get());


    ProductRecycler_MembersInjector.injectMDriveWinManager(instance, mDriveWinManagerProvider.get());


    // get is called twice on the shelves provider. The two fields share one object only if that
    // provider returns the same instance on each call, which depends on its binding scope.
    ProductRecycler_MembersInjector.injectMShelvesManager(instance, mShelvesManagerAndShelvesManagerProvider.get());
    injectShelvesManager(instance, mShelvesManagerAndShelvesManagerProvider.get());
    // The cart field is written between shelves and config, and its provider is called once per
    // injectMembers call.
    injectCartManager(instance, cartManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectProductImageManager(instance, productImageManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Being public and static, this can set the field from any value without an injector. The direct
   * assignment needs shelvesManager to be visible to this class. A null instance throws
   * NullPointerException only after the evaluateEvent call, and a null value is stored as it is.
   */
  public static void injectShelvesManager(ButterflyViewHolder instance,
      ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectShelvesManager", new Object[]{instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  /**
   * Reports the call, then assigns cartManager with no null check, in the same way as the other
   * static inject methods.
   */
  public static void injectCartManager(ButterflyViewHolder instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  /**
   * Assigns config directly; a null value is stored without complaint.
   */
  public static void injectConfig(ButterflyViewHolder instance, AuchanDriveConfig config) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectConfig", new Object[]{instance, config});
    instance.config = config;
  }

  /**
   * Writes trackerManager, the field name this holder uses for its TrackerManager.
   */
  public static void injectTrackerManager(ButterflyViewHolder instance,
      TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  /**
   * Assigns productImageManager directly after reporting the call.
   */
  public static void injectProductImageManager(ButterflyViewHolder instance,
      ProductImageManager productImageManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectProductImageManager", new Object[]{instance, productImageManager});
    instance.productImageManager = productImageManager;
  }

  /**
   * This is the last field injectMembers writes, so once it returns all ten fields are set.
   */
  public static void injectArrayListManager(ButterflyViewHolder instance,
      ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder_MembersInjector",
        "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
