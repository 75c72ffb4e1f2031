/*
 * Fills the dependency fields of a ProductViewHolder from eight javax.inject providers, as a
 * Dagger MembersInjector. The constructor and create only store the providers. Each injectMembers
 * call then asks every provider for a value and writes it into the holder: four fields go through
 * ProductRecycler_MembersInjector's static methods, and the rest go through this class's own
 * static inject methods. One shelves provider feeds two fields. Every method except the
 * constructor first passes its receiver or class name, method name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class ProductViewHolder_MembersInjector implements MembersInjector<ProductViewHolder> {
  /**
   * The providers are stored rather than their values, so nothing is resolved until injectMembers
   * runs, and each later call fetches all the values again.
   */
  private final Provider<EcouponingManager> mEcouponingManagerProvider;

  private final Provider<SubstitutionManager> substitutionManagerProvider;

  private final Provider<DriveWinManager> mDriveWinManagerProvider;

  /**
   * This one provider serves both the mShelvesManager field, written through
   * ProductRecycler_MembersInjector, and the holder's own shelvesManager field.
   */
  private final Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<TrackerManager> mTrackerManagerProvider;

  private final Provider<ProductImageManager> productImageManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only when
   * injectMembers calls get on it.
   */
  public ProductViewHolder_MembersInjector(
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<DriveWinManager> mDriveWinManagerProvider,
      Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<ProductImageManager> productImageManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
    this.substitutionManagerProvider = substitutionManagerProvider;
    this.mDriveWinManagerProvider = mDriveWinManagerProvider;
    this.mShelvesManagerAndShelvesManagerProvider = mShelvesManagerAndShelvesManagerProvider;
    this.configProvider = configProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
    this.productImageManagerProvider = productImageManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. The Meldelio call receives
   * every provider before the injector is built.
   */
  public static MembersInjector<ProductViewHolder> create(
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<DriveWinManager> mDriveWinManagerProvider,
      Provider<ShelvesManager> mShelvesManagerAndShelvesManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<ProductImageManager> productImageManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector", "create",
        new Object[]{mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerAndShelvesManagerProvider, configProvider, mTrackerManagerProvider, productImageManagerProvider, arrayListManagerProvider});
    // Each call builds a new injector; no instance is cached or shared between callers.
    return new ProductViewHolder_MembersInjector(mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerAndShelvesManagerProvider, configProvider, mTrackerManagerProvider, productImageManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(ProductViewHolder instance) {
    // This runs before any field is written, so the holder it receives has none of this call's
    // values yet.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

    // The first four fields are written through ProductRecycler_MembersInjector, which takes this
    // holder as its instance argument; the holder's own fields are written after them.
    ProductRecycler_MembersInjector.injectMEcouponingManager(instance, mEcouponingManagerProvider.get());


    ProductRecycler_MembersInjector.injectSubstitutionManager(instance, substitutionManagerProvider.get());


    ProductRecycler_MembersInjector.injectMDriveWinManager(instance, mDriveWinManagerProvider.get());


    // get is called twice on the same provider. The two fields hold one object only if that
    // provider returns the same instance on each call, which depends on its binding scope.
    ProductRecycler_MembersInjector.injectMShelvesManager(instance, mShelvesManagerAndShelvesManagerProvider.get());
    injectShelvesManager(instance, mShelvesManagerAndShelvesManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
    injectProductImageManager(instance, productImageManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Being public and static, this can set the field from any value without an injector or
   * provider. The direct assignment needs shelvesManager to be visible to this class. A null
   * instance throws NullPointerException only after the evaluateEvent call, and a null
   * shelvesManager is stored as it is.
   */
  public static void injectShelvesManager(ProductViewHolder instance, ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector",
        "injectShelvesManager", new Object[]{instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  /**
   * Works like injectShelvesManager: the call is reported, then config is assigned with no null
   * check.
   */
  public static void injectConfig(ProductViewHolder instance, AuchanDriveConfig config) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector",
        "injectConfig", new Object[]{instance, config});
    instance.config = config;
  }

  /**
   * Writes the holder's mTrackerManager field, the name this holder uses; the Butterfly injector
   * writes a field named trackerManager instead.
   */
  public static void injectMTrackerManager(ProductViewHolder instance, TrackerManager mTrackerManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector",
        "injectMTrackerManager", new Object[]{instance, mTrackerManager});
    instance.mTrackerManager = mTrackerManager;
  }

  /**
   * Assigns productImageManager directly, in the same way as the other static inject methods.
   */
  public static void injectProductImageManager(ProductViewHolder instance,
      ProductImageManager productImageManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector",
        "injectProductImageManager", new Object[]{instance, productImageManager});
    instance.productImageManager = productImageManager;
  }

  /**
   * This is the last field injectMembers writes, so once it returns all eight values are in place.
   */
  public static void injectArrayListManager(ProductViewHolder instance,
      ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null,
        "com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder_MembersInjector",
        "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
