/*
 * Holds the page-view codes and request parameter keys for T2Sell tracking, plus static helpers
 * that turn products and cart lines into the pipe-separated strings those requests carry.
 * getPageViewId maps an EnumT2SellPageView to its numeric code as text. The list helpers build one
 * field per product joined by "|", and getSp joins three parts with "-". The class keeps no state
 * beyond its static fields, which T2SellTrackerManagerImpl reads to build its parameter maps.
 */
package com.lanlevio.auchandrive.utils.tracker.t2sell;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.List;

public class T2SellTrackerHelper {

  public static int PAGE_VIEW_ID_PRODUCT_DETAILS = 1201;
  public static int PAGE_VIEW_ID_PRODUCT_LIST = 1402;
  public static int PAGE_VIEW_ID_CART = 1601;
  public static int PAGE_VIEW_ID_START_BUY = 3200;
  public static int PAGE_VIEW_ID_POST_BUY = 2400;


  public static int PAGE_VIEW_ID_SEARCH_RESULT = 2001;
  public static int PAGE_VIEW_ID_SEARCH_NO_RESULT = 3401;

  public static int PAGE_VIEW_ID_RECO = 4001;
  public static int PAGE_VIEW_ID_SHOPPING_LIST = 2201;



  public static String KEY_TID = "tID";
  public static String KEY_CID = "cID";
  public static String KEY_SET_ID = "setID";
  public static String KEY_UEM = "uEM";
  public static String KEY_UID = "uID";
  public static String KEY_EN = "eN";
  public static String KEY_PID = "pID";
  public static String KEY_IID = "iID";
  public static String KEY_PAGE_NBR = "pageNbr";
  public static String KEY_DOMAIN = "domain";

  public static String KEY_PI = "pID"; // same as PID
  public static String KEY_Q = "q";
  public static String KEY_AID = "aID";

  public static String KEY_BS = "bS";
  public static String KEY_QTE = "qTE";
  public static String KEY_OID = "oID";
  public static String KEY_PRICEL = "priceL";

  public static String KEY_KW = "kW";
  public static String KEY_SP = "sp";
  public static String KEY_PO = "po";
  public static String KEY_RU = "ru";




  /**
   * Turns the int code into a string by appending "", so PRODUCT_LIST gives "1402". ADD_TO_CART
   * has no case and falls through to the empty string. A null argument throws NullPointerException
   * from the switch.
   */
  public static String getPageViewId(EnumT2SellPageView pageView) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getPageViewId", new Object[]{pageView});
    switch (pageView) {
      case PRODUCT_DETAILS:
        return PAGE_VIEW_ID_PRODUCT_DETAILS + "";
      case PRODUCT_LIST:
        return PAGE_VIEW_ID_PRODUCT_LIST + "";
      case CART:
        return PAGE_VIEW_ID_CART + "";
      case START_BUY:
        return PAGE_VIEW_ID_START_BUY + "";
      case POST_BUY:
        return PAGE_VIEW_ID_POST_BUY + "";
      case SEARCH_RESULT:
        return PAGE_VIEW_ID_SEARCH_RESULT + "";
      case SEARCH_NO_RESULT:
        return PAGE_VIEW_ID_SEARCH_NO_RESULT + "";
      case RECO:
        return PAGE_VIEW_ID_RECO + "";
      case SHOPPING_LIST:
        return PAGE_VIEW_ID_SHOPPING_LIST + "";
    }

    return "";
  }
  /**
   * Joins each product's identifier in list order, with "|" only between items. For example, [A,
   * B, C] gives "A|B|C", one product gives just its identifier, and an empty list gives "".
   */
  public static String getCug(List<Product> products){
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getCug", new Object[]{products});
    String cug = "";
    for(int i=0;i<products.size();i++){
      cug+=products.get(i).getIdentifier();
      if(i != products.size() - 1){
        cug+="|";
      }
    }
    return cug;

  }

  /**
   * Joins the same way as getCug but reads the product inside each cart element, so an element
   * with a null product throws.
   */
  public static String getCugsFromCart(List<CartElement> cartElementList){
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getCugsFromCart", new Object[]{cartElementList});
    String cugs = "";
    for(int i=0; i<cartElementList.size();i++){
      cugs+=cartElementList.get(i).getProduct().getIdentifier();
      if(i != cartElementList.size() - 1){
        cugs+="|";
      }
    }
    return cugs;

  }

  /**
   * Walks the list in the same order as getCugsFromCart, so position i in both strings refers to
   * the same cart line. For example, quantities 2 and 1 give "2|1".
   */
  public static String getQuantitiesFromCart(List<CartElement> cartElementList){
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getQuantitiesFromCart", new Object[]{cartElementList});
    String quantities = "";
    for(int i=0; i<cartElementList.size();i++){
      quantities+=cartElementList.get(i).getQuantity();
      if(i != cartElementList.size() - 1){
        quantities+="|";
      }
    }
    return quantities;
  }

  public static String getPricesFromCart(List<CartElement> cartElementList) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getPricesFromCart", new Object[]{cartElementList});
    String prices = "";
    for(int i=0; i<cartElementList.size();i++){
      // The reduction is divided by 100 as a float, so a reduction of 50 takes 0.5 off the product
      // price before the result is appended as text.
      float price = cartElementList.get(i).getProduct().getReduction() / 100F;

      prices += cartElementList.get(i).getProduct().getPrice() - price;
      if(i != cartElementList.size() - 1){
        prices+="|";
      }
    }
    return prices;
  }


  /**
   * Builds the sp value as client-pageview-placement, so "C", "1402" and "3" give "C-1402-3". A
   * null part is written as "null".
   */
  public static String getSp(String clientID, String pageviewID, String placementID ){
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper", "getSp", new Object[]{clientID, pageviewID, placementID});
    return clientID + "-" + pageviewID + "-" +  placementID;
  }




  public enum EnumT2SellPageView {
    PRODUCT_DETAILS,
    PRODUCT_LIST,
    CART,
    START_BUY,
    POST_BUY,
    SEARCH_RESULT,
    SEARCH_NO_RESULT,
    ADD_TO_CART,
    RECO,
    SHOPPING_LIST




  }
}
