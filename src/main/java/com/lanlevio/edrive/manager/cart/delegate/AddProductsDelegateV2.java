/*
 * Applies the per-item results of an add-products reply to the stored cart and records which items
 * were accepted. onSuccess removes refused or zero-stock elements, caps the others, broadcasts an
 * add-to-cart error when something is removed, and saves the cart. It then passes the accepted
 * cugs and the configured pairs to the array list manager, announces a cart change and calls the
 * next callback. onError marks the cart unsynced and forwards the exception.
 */
package com.lanlevio.edrive.manager.cart.delegate;

import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.parsers.AddProductsParser;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddProductsDelegateV2 implements AddProductsDelegate {
  @Inject CartManager cartManager;
  @Inject Context context;
  @Inject ArrayListManager arrayListManager;

  public static final String DELTA_ARRAYLIST_EXTRA = "DELTA_ARRAYLIST_EXTRA";
  public static final String CUG_LIST_EXTRA = "CUG_LIST_EXTRA";

  private Callback<Void> next;
  private ArrayList<ParcelableDeltaPair> pairArrayList;

  public AddProductsDelegateV2() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override
  public void setConfiguration(ArrayList<ParcelableDeltaPair> pairArrayList,
                               Callback<Void> next) {
    this.next = next;
    this.pairArrayList = pairArrayList;
  }

  @Override
  public void onSuccess(Map<String, Integer> response) {
    if (next == null) {
      throw new IllegalArgumentException(
          "call setConfiguration before call this method");
    }
    boolean needToNotify = false;
    List<String> cugList = new ArrayList<>();
    // The cart is loaded only once an entry other than RESULT_OK appears, so an all-OK reply
    // neither reads nor saves it.
    Cart cart = null;
    for (String cug : response.keySet()) {
      int quantity = response.get(cug);

      // Accepted items are only collected and do not touch the cart.
      if (quantity == AddProductsParser.RESULT_OK) {
        cugList.add(cug);
        continue;
      }

      if (cart == null) {
        cart = cartManager.getCart();
      }

      CartElement cartElement = cart.getElement(cug);

      // A refused item raises the error broadcast only if it was actually in the cart.
      if (quantity == AddProductsParser.RESULT_NOK) {
        if (cartElement != null) {
          cart.removeProduct(cartElement.getProduct());
          needToNotify = true;
        }

        continue;
      }

      if (cartElement == null) {
        continue;
      }

      // The maximum is set before the zero check, so a zero result writes 0 to the element just
      // before the element is removed.
      cartElement.setMaxQuantity(quantity);
      if (quantity == 0) {
        needToNotify = true;
        cart.removeProduct(cartElement.getProduct());
      }
    }

    if (needToNotify) {
      context.sendBroadcast(
          new Intent(BroadcastAction.ACTION_ADD_TO_CART_ERROR_BROADCAST));
    }

    if (cart != null) {
      cartManager.saveCart(cart);
    }

    // The lists are stored in the manager before ACTION_CART_MODIFIED is sent, so they are in
    // place when the broadcast goes out; when no item was accepted, neither step happens.
    if (!cugList.isEmpty()) {
      arrayListManager.setAddProductsDelegateDeltaPairList(pairArrayList);
      arrayListManager.setAddProductsDelegageCugList(cugList);
      Intent intent = new Intent(BroadcastAction.ACTION_CART_MODIFIED);
      context.sendBroadcast(intent);
    }

    next.onSuccess(null);
  }

  @Override
  public void onError(Exception exception) {
    cartManager.setCartSync(false);
    next.onError(exception);
  }
}
