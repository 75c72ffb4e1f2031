/*
 * Dagger members injector for ProductDetailFragment that fills eleven fields: configuration, user,
 * cart, shelves, substitution, two trackers, product images, monetisation parameters, e-couponing
 * and array lists. It keeps one Provider per field, given at construction or through create.
 * injectMembers pulls one value from each provider in a fixed order and hands it to the matching
 * static inject method, which assigns the fragment's field directly. The static inject methods can
 * also be called one at a time to set a single field. Each method first passes its class or
 * instance, its name and its arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.productdetail;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * Each provider field matches exactly one injected field of ProductDetailFragment and one static
   * inject method below; adding a field to the fragment means adding a provider, a constructor
   * parameter, a create parameter, an injectMembers line and an inject method together.
   */
  private final Provider<Config> configProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<SubstitutionManager> substitutionManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<T2SellTrackerManager> t2SellTrackerManagerProvider;
  private final Provider<ProductImageManager> productImageManagerProvider;
  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * The parameter order here must match the order used in create. Two providers of the same type
   * would be easy to swap, but every type here is distinct, so a mix-up fails to compile.
   */
  public ProductDetailFragment_MembersInjector(Provider<Config> configProvider, Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SubstitutionManager> substitutionManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<T2SellTrackerManager> t2SellTrackerManagerProvider, Provider<ProductImageManager> productImageManagerProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<EcouponingManager> ecouponingManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.substitutionManagerProvider = substitutionManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.t2SellTrackerManagerProvider = t2SellTrackerManagerProvider;
    this.productImageManagerProvider = productImageManagerProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
    this.ecouponingManagerProvider = ecouponingManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with the eleven
   * providers in this order.
   */
  public static MembersInjector<ProductDetailFragment> create(Provider<Config> configProvider, Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SubstitutionManager> substitutionManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<T2SellTrackerManager> t2SellTrackerManagerProvider, Provider<ProductImageManager> productImageManagerProvider, Provider<MonetisationParametersManager> monetisationParametersManagerProvider, Provider<EcouponingManager> ecouponingManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
     Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "create", new Object[]{configProvider, userManagerProvider, cartManagerProvider, shelvesManagerProvider, substitutionManagerProvider, trackerManagerProvider, t2SellTrackerManagerProvider, productImageManagerProvider, monetisationParametersManagerProvider, ecouponingManagerProvider, arrayListManagerProvider});
     return new ProductDetailFragment_MembersInjector(configProvider, userManagerProvider, cartManagerProvider, shelvesManagerProvider, substitutionManagerProvider, trackerManagerProvider, t2SellTrackerManagerProvider, productImageManagerProvider, monetisationParametersManagerProvider, ecouponingManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {  
    // Static helpers pass null where this method passes this, because they have no injector
    // instance.
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The order of the calls below sets the order of assignment; no field is read here, so the
    // order only matters if a provider's get has side effects.
    injectConfig(instance, configProvider.get());  
    injectUserManager(instance, userManagerProvider.get());  
    injectCartManager(instance, cartManagerProvider.get());  
    injectShelvesManager(instance, shelvesManagerProvider.get());  
    injectSubstitutionManager(instance, substitutionManagerProvider.get());  
    injectTrackerManager(instance, trackerManagerProvider.get());  
    injectT2SellTrackerManager(instance, t2SellTrackerManagerProvider.get());  
    injectProductImageManager(instance, productImageManagerProvider.get());  
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());  
    injectEcouponingManager(instance, ecouponingManagerProvider.get());  
    injectArrayListManager(instance, arrayListManagerProvider.get());  
  }

  /**
   * Assigns config directly, which requires the fragment's field to stay non-private and in this
   * package.
   */
  public static void injectConfig(ProductDetailFragment instance, Config config) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectConfig", new Object[]{instance, config});
    instance.config = config;
  }

  /**
   * Sets userManager; this is the second assignment in injectMembers.
   */
  public static void injectUserManager(ProductDetailFragment instance, UserManager userManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  /**
   * Sets cartManager from the value passed in, with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectCartManager(ProductDetailFragment instance, CartManager cartManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  /**
   * Sets shelvesManager; like the other helpers, it can be used without an injector instance to
   * set this one field, for example in a test.
   */
  public static void injectShelvesManager(ProductDetailFragment instance, ShelvesManager shelvesManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  /**
   * Sets substitutionManager, an instance of a type from the datamanager search package rather
   * than the edrive managers.
   */
  public static void injectSubstitutionManager(ProductDetailFragment instance, SubstitutionManager substitutionManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectSubstitutionManager", new Object[]{instance, substitutionManager});
    instance.substitutionManager = substitutionManager;
  }

  /**
   * Sets trackerManager. ProductDetailActionReceiver has a field of the same type, injected by its
   * own injector.
   */
  public static void injectTrackerManager(ProductDetailFragment instance, TrackerManager trackerManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  /**
   * Sets t2SellTrackerManager, a separate tracker type from trackerManager, so both fields are
   * filled independently.
   */
  public static void injectT2SellTrackerManager(ProductDetailFragment instance, T2SellTrackerManager t2SellTrackerManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectT2SellTrackerManager", new Object[]{instance, t2SellTrackerManager});
    instance.t2SellTrackerManager = t2SellTrackerManager;
  }

  /**
   * Sets productImageManager from the datamanager productImage package.
   */
  public static void injectProductImageManager(ProductDetailFragment instance, ProductImageManager productImageManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectProductImageManager", new Object[]{instance, productImageManager});
    instance.productImageManager = productImageManager;
  }

  /**
   * Sets monetisationParametersManager; this is the ninth assignment in injectMembers.
   */
  public static void injectMonetisationParametersManager(ProductDetailFragment instance, MonetisationParametersManager monetisationParametersManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});
    instance.monetisationParametersManager = monetisationParametersManager;
  }

  /**
   * Sets ecouponingManager, the field type tied to the coupon id that ProductDetailActionReceiver
   * passes to the fragment.
   */
  public static void injectEcouponingManager(ProductDetailFragment instance, EcouponingManager ecouponingManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectEcouponingManager", new Object[]{instance, ecouponingManager});
    instance.ecouponingManager = ecouponingManager;
  }

  /**
   * Sets arrayListManager, which is the last field assigned by injectMembers.
   */
  public static void injectArrayListManager(ProductDetailFragment instance, ArrayListManager arrayListManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
