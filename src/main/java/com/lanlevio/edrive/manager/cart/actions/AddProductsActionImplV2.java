/*
 * Sends the cart's remote quantities to the change-quantities endpoint and delivers the parsed
 * result to a callback. perform saves the callback, rejects a missing or logged-out session and an
 * offline device, then queues an AuthRequest with this object as both listeners. The two Function
 * fields turn each CartDelta into its remote CartElement, and that element into one entry of the
 * cugs parameter.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;
import com.lanlevio.edrive.utils.NetworkUtils;

import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AddProductsActionImplV2 extends BaseAction implements AddProductsAction {

    @Inject
    Context context;
    @Inject
    @Named("AddProductsParser")
    Parser<Map<String, Integer>> parser;
    /**
     * Replaced on each perform call and read later by onResponse and onErrorResponse; the callback
     * passed to perform must not be null.
     */
    private Callback<Map<String, Integer>> delegate;

    public AddProductsActionImplV2() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is reported as a ServerError with an empty NetworkResponse.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
            return;
        }

        try {
            // Any parse failure reaches the callback through onError.
            delegate.onSuccess(parser.parse(response));
        } catch (Exception e) {
            delegate.onError(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void perform(Callback<Map<String, Integer>> delegate, Collection<CartDelta> cartDeltas) {
        this.delegate = delegate;

        UserSession session = userManager.getUserSession();
        if (session == null || !session.isLogged()) {
            delegate.onError(new NotLoggedException());
            return;
        }

        if (!NetworkUtils.isConnected(context)) {
            delegate.onError(new NoConnectionError());
            return;
        }

        AuthRequest request = new AuthRequest(config, AuthRequest.Method.POST, config.getCHANGE_QUANTITIES(), this, this);

        request.addParam("userId", session.getID());
        // Two chained lazy views map each delta to its remote element and then to a string,
        // evaluated while collectionToString iterates. Every delta must have a remote element,
        // since its product and quantity are read without a null check.
        request.addParam("cugs", Collections.collectionToString(
                Collections2.transform(
                        Collections2.transform(cartDeltas, cartDeltaToCartElement),
                        cartElementToString)
        ));
        request.addParam("shopId", String.format("%d", session.getShopID()));
        request.addParam("token", session.getToken());

        requestQueue.add(request);
    }

    /**
     * Field initializers run before the constructor body, so both functions exist before perform
     * can use them.
     */
    private Function<CartElement, String> cartElementToString = new Function<CartElement, String>() {
        @Override
        public String apply(CartElement cartElement) {
            // Builds "android,<split identifier>,<quantity>"; an element with quantity 4 yields
            // "android,<id>,4", which is the element's quantity rather than a difference.
            return "android," + cartElement.getProduct()
                    .getSplitedIdentifier() + "," + cartElement.getQuantity();
        }
    };

    private Function<CartDelta, CartElement> cartDeltaToCartElement = new Function<CartDelta, CartElement>() {
        @Override
        public CartElement apply(CartDelta delta) {
            return delta.getRemoteElement();
        }
    };
}
