/*
 * Fills eleven manager and configuration fields of a ProductView from javax.inject providers. The
 * constructor, or the create factory, stores one Provider per dependency. injectMembers then calls
 * get on each in a fixed order and hands the result to a matching static setter, which writes the
 * field directly. The static setters are public, so a single field can also be set without a
 * provider. Because this class assigns the fields, they must be visible within this package.
 */
package com.lanlevio.auchandrive.ui;

import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class ProductView_MembersInjector implements MembersInjector<ProductView> {
  /**
   * Providers are kept instead of their values, so each injectMembers call asks each one again
   * through get; whether that returns a shared or a new object depends on how the provider is
   * bound.
   */
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<SubstitutionManager> substitutionManagerProvider;
  private final Provider<RecommendationManager> recommendationManagerProvider;
  /**
   * The m-prefixed provider names mirror the ProductView field names that their setters write.
   */
  private final Provider<TrackerManager> mTrackerManagerProvider;
  private final Provider<DriveWinManager> mDriveWinManagerProvider;
  private final Provider<EcouponingManager> mEcouponingManagerProvider;
  private final Provider<ProductImageManager> productImageManagerProvider;
  private final Provider<YoumiamManager> youmiamManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Stores the providers as given and checks none for null, so a null provider only fails once
   * injectMembers calls get on it.
   */
  public ProductView_MembersInjector(
      Provider<CartManager> cartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<DriveWinManager> mDriveWinManagerProvider,
      Provider<EcouponingManager> mEcouponingManagerProvider,
      Provider<ProductImageManager> productImageManagerProvider,
      Provider<YoumiamManager> youmiamManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {  
    this.cartManagerProvider = cartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.configProvider = configProvider;
    this.substitutionManagerProvider = substitutionManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
    this.mDriveWinManagerProvider = mDriveWinManagerProvider;
    this.mEcouponingManagerProvider = mEcouponingManagerProvider;
    this.productImageManagerProvider = productImageManagerProvider;
    this.youmiamManagerProvider = youmiamManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only calls the
   * constructor.
   */
  public static MembersInjector<ProductView> create(
              Provider<CartManager> cartManagerProvider, 
              Provider<ShelvesManager> shelvesManagerProvider, 
              Provider<AuchanDriveConfig> configProvider, 
              Provider<SubstitutionManager> substitutionManagerProvider, 
              Provider<RecommendationManager> recommendationManagerProvider, 
              Provider<TrackerManager> mTrackerManagerProvider, 
              Provider<DriveWinManager> mDriveWinManagerProvider, 
              Provider<EcouponingManager> mEcouponingManagerProvider, 
              Provider<ProductImageManager> productImageManagerProvider, 
              Provider<YoumiamManager> youmiamManagerProvider, 
              Provider<ArrayListManager> arrayListManagerProvider) {  
    return new ProductView_MembersInjector(
        cartManagerProvider, 
        shelvesManagerProvider, 
        configProvider, 
        substitutionManagerProvider, 
        recommendationManagerProvider, 
        mTrackerManagerProvider, 
        mDriveWinManagerProvider, 
        mEcouponingManagerProvider, 
        productImageManagerProvider, 
        youmiamManagerProvider, 
        arrayListManagerProvider);
  }

  /**
   * The gets run once per call, in the order the fields are declared. A provider that throws
   * leaves the earlier fields written and the later ones untouched.
   */
  @Override
  public void injectMembers(ProductView instance) {  
    injectCartManager(instance, cartManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectSubstitutionManager(instance, substitutionManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
    injectMDriveWinManager(instance, mDriveWinManagerProvider.get());
    injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
    injectProductImageManager(instance, productImageManagerProvider.get());
    injectYoumiamManager(instance, youmiamManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Each setter writes the value as given, null included, replacing whatever the field held.
   */
  public static void injectCartManager(ProductView instance, CartManager cartManager) {  
    instance.cartManager = cartManager;
  }

  public static void injectShelvesManager(ProductView instance, ShelvesManager shelvesManager) {  
    instance.shelvesManager = shelvesManager;
  }

  /**
   * config is the only dependency that is not a manager, and it is the third to be injected.
   */
  public static void injectConfig(ProductView instance, AuchanDriveConfig config) {  
    instance.config = config;
  }

  public static void injectSubstitutionManager(ProductView instance, SubstitutionManager substitutionManager) {  
    instance.substitutionManager = substitutionManager;
  }

  public static void injectRecommendationManager(ProductView instance, RecommendationManager recommendationManager) {  
    instance.recommendationManager = recommendationManager;
  }

  /**
   * ProductSuggestView's quantity listener uses this field to send its tracking events.
   */
  public static void injectMTrackerManager(ProductView instance, TrackerManager mTrackerManager) {  
    instance.mTrackerManager = mTrackerManager;
  }

  public static void injectMDriveWinManager(ProductView instance, DriveWinManager mDriveWinManager) {  
    instance.mDriveWinManager = mDriveWinManager;
  }

  public static void injectMEcouponingManager(ProductView instance, EcouponingManager mEcouponingManager) {  
    instance.mEcouponingManager = mEcouponingManager;
  }

  public static void injectProductImageManager(ProductView instance, ProductImageManager productImageManager) {  
    instance.productImageManager = productImageManager;
  }

  public static void injectYoumiamManager(ProductView instance, YoumiamManager youmiamManager) {  
    instance.youmiamManager = youmiamManager;
  }

  /**
   * Last in the injectMembers order, so this field is set only after all ten earlier gets succeed.
   */
  public static void injectArrayListManager(ProductView instance, ArrayListManager arrayListManager) {  
    instance.arrayListManager = arrayListManager;
  }
}
