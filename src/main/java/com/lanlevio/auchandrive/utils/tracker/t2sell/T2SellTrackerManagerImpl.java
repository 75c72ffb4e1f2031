/*
 * Sends T2Sell tracking requests for screen views, add-to-cart and click events. Every public
 * track method starts from getCommonParams, which fills the session, client, shop, user,
 * event-name and domain keys. The method then adds or overwrites event-specific keys and passes
 * the map to a fresh T2SellTrackingAction from the injected provider. This object is the callback
 * for each request, so onSuccess and onError receive the outcome, and both only log it. The
 * constructor fills the fields from the app component, so that component must exist before an
 * instance is created.
 */
package com.lanlevio.auchandrive.utils.tracker.t2sell;

import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper.EnumT2SellPageView;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class T2SellTrackerManagerImpl implements T2SellTrackerManager, Callback<T2SellTrackingResponse> {

  @Inject
  Config config;
  @Inject
  UserManager userManager;
  @Inject
  RecommendationManager recommendationManager;
  @Inject
  Provider<T2SellTrackingAction> T2SellTrackingProvider;
  @Inject
  CartManager cartManager;

  //<editor-fold desc="Cycle de vie">
  public T2SellTrackerManagerImpl() {
    // Every @Inject field stays null until this call returns.
    DIManagerAuchanDrive.getAppComponent().inject(this);
  }
  //</editor-fold>

  //<editor-fold desc="public methods">
  @Override
  public void trackProductDetails(String iid) {
    Meldelio.evaluateEvent(this, "trackProductDetails", new Object[]{iid});
    Log.e(T2SellTrackerManager.TAG, "trackProductDetails :");
    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.PRODUCT_DETAILS));
    params.put(T2SellTrackerHelper.KEY_IID, iid);
    // Takes a new action from the provider for each event, and passing this routes the response to
    // onSuccess or onError.
    T2SellTrackingProvider.get().perform(this, params);

  }

  @Override
  public void trackProductList(List<Product> productList, String amID) {
    Meldelio.evaluateEvent(this, "trackProductList", new Object[]{productList, amID});
    Log.e(T2SellTrackerManager.TAG, "trackProductList :");
    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.PRODUCT_LIST));
    params.put(T2SellTrackerHelper.KEY_IID, T2SellTrackerHelper.getCug(productList));
    params.put(T2SellTrackerHelper.KEY_AID, amID);
    // The page number is always sent as "1", whichever page of the list is shown.
    params.put(T2SellTrackerHelper.KEY_PAGE_NBR, "1");
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackCart() {
    Meldelio.evaluateEvent(this, "trackCart", null);
    Log.e(T2SellTrackerManager.TAG, "trackCart :");
    Cart cart = cartManager.getCart();
    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.CART));
    // Copies the cart content into an ArrayList because the helpers take a List. IID and QTE are
    // built from the same content in the same order, so their pipe-separated positions line up.
    params.put(T2SellTrackerHelper.KEY_IID, T2SellTrackerHelper.getCugsFromCart(new ArrayList<>(cart.getContent())));
    // The subtraction runs before the string append, so a total of 20 with a discount of 2.5 is
    // sent as "17.5".
    params.put(T2SellTrackerHelper.KEY_BS, cart.getTotalPrice() - cartManager.getTotalDiscount(cart) + "");
    params.put(T2SellTrackerHelper.KEY_QTE, T2SellTrackerHelper.getQuantitiesFromCart(new ArrayList<>(cart.getContent())) + "");
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackStartBuy() {
    Meldelio.evaluateEvent(this, "trackStartBuy", null);
    Log.e(T2SellTrackerManager.TAG, "trackStartBuy :");
    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.START_BUY));
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackPostBuy(Cart cart, String orderId) {
    Meldelio.evaluateEvent(this, "trackPostBuy", new Object[]{cart, orderId});
    Log.e(T2SellTrackerManager.TAG, "trackPostBuy :");


    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.POST_BUY));
    // Reads the cart passed in by the caller, not cartManager.getCart(), although cartManager
    // still computes the discount.
    params.put(T2SellTrackerHelper.KEY_IID, T2SellTrackerHelper.getCugsFromCart(new ArrayList<>(cart.getContent())));
    params.put(T2SellTrackerHelper.KEY_BS, cart.getTotalPrice() - cartManager.getTotalDiscount(cart) + "");
    params.put(T2SellTrackerHelper.KEY_QTE, T2SellTrackerHelper.getQuantitiesFromCart(new ArrayList<>(cart.getContent())) + "");
    params.put(T2SellTrackerHelper.KEY_OID, orderId);
    // priceL carries one price per cart line, each reduced by its reduction divided by 100, in the
    // same order as IID and QTE.
    params.put(T2SellTrackerHelper.KEY_PRICEL, T2SellTrackerHelper.getPricesFromCart(new ArrayList<>(cart.getContent())));
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackSearchResult(String keyword, List<Product> productList) {
    Meldelio.evaluateEvent(this, "trackSearchResult", new Object[]{keyword, productList});
    Log.e(T2SellTrackerManager.TAG, "trackSearchResult :");
    Map<String, String> params = getCommonParams();
    // An empty result list switches the page code to SEARCH_NO_RESULT ("3401") and leaves IID as
    // the empty string that getCug returns.
    String pageID = T2SellTrackerHelper.getPageViewId(productList.isEmpty() ? EnumT2SellPageView.SEARCH_NO_RESULT : EnumT2SellPageView.SEARCH_RESULT);
    params.put(T2SellTrackerHelper.KEY_PID, pageID);
    params.put(T2SellTrackerHelper.KEY_IID, T2SellTrackerHelper.getCug(productList));
    params.put(T2SellTrackerHelper.KEY_KW, keyword);
    T2SellTrackingProvider.get().perform(this, params);

  }

  @Override
  public void trackAddToCart(Product product) {
    Meldelio.evaluateEvent(this, "trackAddToCart", new Object[]{product});
    Log.e(T2SellTrackerManager.TAG, "trackAddToCart :");
    Map<String, String> params = getCommonParams();
    // Overwrites the common TID with the raw session ID, without the lower-casing that
    // getCommonParams applies. CID is written again with the same client ID.
    params.put(T2SellTrackerHelper.KEY_TID, recommendationManager.getSessionID());
    params.put(T2SellTrackerHelper.KEY_CID, config.getTARGET_TO_SELL_CLIENT_ID());
    // sp is the client ID, the product-list code and the product's block index, for example
    // "C-1402-2" for block index 2. The page code here is always PRODUCT_LIST, whichever screen
    // the add came from.
    params.put(T2SellTrackerHelper.KEY_SP, T2SellTrackerHelper.getSp(config.getTARGET_TO_SELL_CLIENT_ID(),
        T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.PRODUCT_LIST), product.getIndexRecommendationBlock() + ""));
    params.put(T2SellTrackerHelper.KEY_IID, product.getIdentifier());
    params.put(T2SellTrackerHelper.KEY_PO, product.getIndexItemInRecommendationBlock() + "");
    params.put(T2SellTrackerHelper.KEY_RU, product.getRecommendationAlgo());
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.PRODUCT_LIST));
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackClick(Product product, EnumT2SellPageView pageView) {
    Meldelio.evaluateEvent(this, "trackClick", new Object[]{product, pageView});
    Log.e(T2SellTrackerManager.TAG, "trackClick :");

    Map<String, String> params = getCommonParams();
    // Accepts any pageView, and ADD_TO_CART maps to an empty pID.
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(pageView));
    params.put(T2SellTrackerHelper.KEY_IID, product.getIdentifier());
    params.put(T2SellTrackerHelper.KEY_PO, product.getIndexItemInRecommendationBlock() + "");
    // Replaces the "view" event name that getCommonParams set.
    params.put(T2SellTrackerHelper.KEY_EN, "click");
    // Unlike trackAddToCart, sp here is the product's block ID as given, not a value built by
    // getSp.
    params.put(T2SellTrackerHelper.KEY_SP, product.getRecommendationBlockId());
    params.put(T2SellTrackerHelper.KEY_RU, product.getRecommendationAlgo());
    T2SellTrackingProvider.get().perform(this, params);
  }

  @Override
  public void trackShoppingList() {
    Meldelio.evaluateEvent(this, "trackShoppingList", null);
    Log.e(T2SellTrackerManager.TAG, "trackShoppingList :");
    Map<String, String> params = getCommonParams();
    params.put(T2SellTrackerHelper.KEY_PID, T2SellTrackerHelper.getPageViewId(EnumT2SellPageView.SHOPPING_LIST));
    T2SellTrackingProvider.get().perform(this, params);
  }

  //</editor-fold>
  //<editor-fold desc="private methods">

  private Map<String, String> getCommonParams() {
    Meldelio.evaluateEvent(this, "getCommonParams", null);
    Map<String, String> params = new HashMap<>();
    // The session ID must be non-null, because toLowerCase is called on it directly.
    String browserId = recommendationManager.getSessionID().toLowerCase();
    String clientId = config.getTARGET_TO_SELL_CLIENT_ID();
    String shopID = "";
    String email = "";
    String userID = "";
    // Without a user session, the shop, email and user ID stay empty strings. Any session supplies
    // the shop ID, but email and ID are filled only for a logged-in session. Concatenating onto ""
    // turns the shop ID into text whatever its type.
    if (userManager.getUserSession() != null) {
      shopID += userManager.getUserSession().getShopID();
      if (userManager.getUserSession().isLogged()) {
        email = userManager.getUserSession().getEmail();
        userID = userManager.getUserSession().getID();
      }
    }

    params.put(T2SellTrackerHelper.KEY_TID, browserId);
    params.put(T2SellTrackerHelper.KEY_CID, clientId);
    params.put(T2SellTrackerHelper.KEY_SET_ID, shopID);
    params.put(T2SellTrackerHelper.KEY_UEM, email);
    params.put(T2SellTrackerHelper.KEY_UID, userID);
    // Every event is sent as a "view" unless the caller overwrites EN, as trackClick does.
    params.put(T2SellTrackerHelper.KEY_EN, "view");
    // This domain is sent unchanged with every event.
    params.put(T2SellTrackerHelper.KEY_DOMAIN, ".grocery.example");
    return params;
  }
  //</editor-fold>

  //<editor-fold desc="Callback<T2SellTrackingResponse>">

  @Override
  public void onSuccess(T2SellTrackingResponse response) {
    Meldelio.evaluateEvent(this, "onSuccess", new Object[]{response});
    // Only logs the response; nothing is stored or passed back to the callers of the track
    // methods.
    Log.e(T2SellTrackerManager.TAG, "success :\n" + response.toString());
    Log.e(T2SellTrackerManager.TAG, "----------------------------------");
  }

  @Override
  public void onError(Exception exception) {
    Meldelio.evaluateEvent(this, "onError", new Object[]{exception});
    // Logs each failure with its stack trace and then drops it, with no retry.
    Log.e(T2SellTrackerManager.TAG, "error :\n" + exception.getMessage());
    exception.printStackTrace();
    Log.e(T2SellTrackerManager.TAG, "----------------------------------");
  }
//</editor-fold>

}
