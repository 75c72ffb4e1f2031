/*
 * Posts the user's cart to the cart-sending endpoint and reports the outcome to a callback.
 * perform stores the callback, checks the session, then queues an authenticated POST whose
 * listener and error listener are this object. The reply comes back through onResponse or
 * onErrorResponse, and both forward to the stored callback. The constructor injects the
 * dependencies that perform needs.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public class SendCartAction extends BaseAction
    implements Response.Listener<String>, Response.ErrorListener {

  /**
   * Qualifier that selects which parser binding is injected into parser.
   */
  public static final String NAME = "SendCartActionStatusParser";

  private Callback<Void> delegate;

  @Inject
  @Named(NAME)
  Parser<Void> parser;

  public SendCartAction() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override
  public void onResponse(String response) {
    // A null or empty body is reported as a server error with an empty payload instead of being
    // parsed.
    if (TextUtils.isEmpty(response)) {
      delegate.onError(new ServerError(new NetworkResponse(new byte[]{})));
      return;
    }

    // An exception from parsing or from the callback's onSuccess is passed to onError and does not
    // escape into the network listener.
    try {
      delegate.onSuccess(parser.parse(response));
    } catch (Exception e) {
      delegate.onError(e);
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    delegate.onError(error);
  }

  public void perform(Callback<Void> delegate, Cart cart) {
    // Each instance holds one callback, so a later perform replaces it and any earlier reply still
    // pending goes to the newer callback.
    this.delegate = delegate;

    UserSession userSession = userManager.getUserSession();
    if (userSession == null || !userSession.isLogged()) {
      delegate.onError(new NotLoggedException());
      return;
    }

    AuthRequest request = new AuthRequest(config,
        Request.Method.POST, config.getSEND_CART(), this, this);

    request.addParam("userId", userSession.getID());
    request.addParam("shopId", String.format("%d", userSession.getShopID()));
    request.addParam("token", userSession.getToken());
    // Each cart element becomes identifier:quantity:android, so product 123 with quantity 2 gives
    // 123:2:android, and collectionToString joins these into one parameter.
    request.addParam("cugs", Collections.collectionToString(
        Collections2.transform(cart.getContent(), new Function<CartElement, String>() {
          @Override
          public String apply(CartElement cartElement) {
            return cartElement.getProduct().getIdentifier() + ":" + cartElement.getQuantity() + ":" + "android";
          }
        })
    ));

    requestQueue.add(request);
  }

}
