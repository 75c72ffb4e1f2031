/*
 * Fetches product details for a list of orders from the server and hands the result to a callback.
 * perform checks the user session, stores the callback in delegate, builds an authenticated POST
 * carrying the session fields and the order identifiers, and enqueues it. The request queue later
 * calls onResponse or onErrorResponse, and both route to that same delegate. A non-empty body is
 * parsed into a map from each order to its products; empty bodies and parse failures become errors
 * instead.
 */
package com.lanlevio.edrive.manager.orders.actions;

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
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GetDetailOfOrdersAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {

    @Inject
    @Named("GetDetailOfOrdersParser")
    protected Parser<Map<Order, List<OrderProduct>>> parser;
    /**
     * Set by perform and read by both listener methods, so a response reaching this instance must
     * follow a perform call; a second perform before the first response arrives replaces it.
     */
    protected Callback<Map<Order, List<OrderProduct>>> delegate;

    public GetDetailOfOrdersAction() {
        super();
        // Asks the DI component to fill parser and the inherited userManager, requestQueue and
        // config fields that perform and onResponse read.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // An empty or null body is reported as a ServerError over an empty byte array instead of
        // reaching the parser.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            try {
                Map<Order, List<OrderProduct>> orders = parser.parse(response);
                delegate.onSuccess(orders);
            } catch (Exception e) {
                delegate.onError(e);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    public void perform(Callback<Map<Order, List<OrderProduct>>> callback, List<Order> orders) {
        this.delegate = callback;
        UserSession userSession = userManager.getUserSession();
        // A missing or logged-out session fails at once with NotLoggedException, and no request is
        // sent.
        if (userSession != null && userSession.isLogged()) {
            AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getDETAIL_OF_ORDER(), this, this);

            request.addParam("userId", userSession.getID());
            request.addParam("shopId", String.format("%d", userSession.getShopID()));
            request.addParam("token", userSession.getToken());
            request.addParam("isnew", "1");
            // Guava's transform gives a lazy view that maps each Order to its identifier, which
            // collectionToString joins into a single parameter value.
            request.addParam("orders", Collections.collectionToString(Collections2.transform(orders, new Function<Order, String>() {
                @Override
                public String apply(Order order) {
                    return order.getIdentifier();
                }
            })));

            requestQueue.add(request);
        } else {
            callback.onError(new NotLoggedException());
        }
    }
}
