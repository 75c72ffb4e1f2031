/*
 * Requests the logged-in user's list of orders from the server and returns the parsed list to a
 * callback. perform stores the callback, checks the session, and enqueues an authenticated POST
 * with the user, shop and token fields. The request queue then calls onResponse or
 * onErrorResponse, and both report to the stored callback. Empty bodies and parser failures are
 * turned into errors.
 */
package com.lanlevio.edrive.manager.orders.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetListOfOrdersAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "GetListOfOrdersAction";

    @Inject
    @Named("GetListOfOrdersParser")
    protected Parser<List<Order>> parser;
    /**
     * Assigned in perform before the request is queued, so the listener methods find the callback
     * given to the most recent perform call.
     */
    protected Callback<List<Order>> delegate;

    public GetListOfOrdersAction() {
        super();
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            // Same empty-body rule as the detail action: the callback gets a ServerError with no
            // data, and the parser is not run.
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            try {
                List<Order> orders = parser.parse(response);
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

    public void perform(Callback<List<Order>> callback) {
        this.delegate = callback;
        UserSession userSession = userManager.getUserSession();
        // Without a logged-in session nothing is queued, and NotLoggedException goes straight to
        // the callback.
        if (userSession != null && userSession.isLogged()) {
            AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getLIST_OF_ORDERS(), this, this);
            request.addParam("userId", userSession.getID());
            request.addParam("shopId", String.format("%d", userSession.getShopID()));
            request.addParam("token", userSession.getToken());
            request.addParam("isnew", "1");
            requestQueue.add(request);
        } else {
            callback.onError(new NotLoggedException());
        }
    }
}
