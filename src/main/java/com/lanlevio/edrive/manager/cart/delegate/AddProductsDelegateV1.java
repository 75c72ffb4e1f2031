/*
 * Applies the per-item results of an add-products reply to the stored cart, then continues with
 * the callback given to setConfiguration. onSuccess walks the reply, removes or caps elements,
 * broadcasts an add-to-cart error when needed, saves the cart and calls the next callback. onError
 * marks the cart unsynced and passes the exception on.
 */
package com.lanlevio.edrive.manager.cart.delegate;

import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.parsers.AddProductsParser;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class AddProductsDelegateV1 implements AddProductsDelegate {

  @Inject CartManager cartManager;
  @Inject Context context;

  private Callback<Void> next;

  public AddProductsDelegateV1() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override
  public void setConfiguration(ArrayList<ParcelableDeltaPair> pairlist,
                               Callback<Void> next) {
    // Must run before onSuccess, which throws IllegalArgumentException when no callback has been
    // set.
    this.next = next;
  }

  @Override
  public void onSuccess(Map<String, Integer> response) {
    if (next == null) {
      throw new IllegalArgumentException(
          "call setConfiguration before call this method");
    }

    // The cart stays null until an entry other than RESULT_OK appears, so an all-OK reply neither
    // reads nor saves the cart.
    Cart cart = null;
    boolean needToNotify = false;
    for (String cug : response.keySet()) {
      int quantity = response.get(cug);

      if (quantity == AddProductsParser.RESULT_OK) {
        continue;
      }

      if (cart == null) {
        cart = cartManager.getCart();
      }

      // A refused item that is not in the cart is skipped without raising the broadcast.
      if (quantity == AddProductsParser.RESULT_NOK) {
        CartElement cartElement = cart.getElement(cug);
        if (cartElement == null) {
          continue;
        }

        cart.removeProduct(cartElement.getProduct());
        needToNotify = true;
        continue;
      }

      // A zero result raises the error broadcast but leaves the element and its maximum unchanged.
      if (quantity == 0) {
        needToNotify = true;
        continue;
      }

      // A result that matches neither constant nor zero becomes the element's maximum quantity.
      CartElement cartElement = cart.getElement(cug);
      if (cartElement != null) {
        cartElement.setMaxQuantity(quantity);
      }
    }

    if (needToNotify) {
      context.sendBroadcast(
          new Intent(BroadcastAction.ACTION_ADD_TO_CART_ERROR_BROADCAST));
    }

    if (cart != null) {
      cartManager.saveCart(cart);
    }

    next.onSuccess(null);
  }

  @Override
  public void onError(Exception exception) {
    cartManager.setCartSync(false);
    next.onError(exception);
  }
}
