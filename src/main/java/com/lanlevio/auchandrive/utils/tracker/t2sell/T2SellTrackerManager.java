/*
 * Declares the T2Sell tracking events the app can send, one method per screen or user action, each
 * carrying its own data such as product lists, a cart or a search keyword.
 */
package com.lanlevio.auchandrive.utils.tracker.t2sell;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.List;

public interface T2SellTrackerManager {

  final String TAG = "T2SellTrackerManager";

  void trackProductDetails(String cug);
  void trackProductList(List<Product> productList, String amID);
  void trackCart();
  void trackStartBuy();
  void trackPostBuy(Cart cart, String orderId);

  void trackSearchResult(String keyword, List<Product> productList);
  void trackAddToCart(Product product);
  void trackClick(Product product, T2SellTrackerHelper.EnumT2SellPageView pageView);
  void trackShoppingList();

}
