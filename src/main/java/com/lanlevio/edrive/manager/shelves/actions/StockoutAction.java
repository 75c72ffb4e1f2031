/*
 * Fetches the stock-out map for the current user's shop with an authenticated GET and reports it
 * through a Callback. perform must run first: it stores the delegate used later by onResponse and
 * onErrorResponse, then queues an AuthRequest with this object as both the success and the error
 * listener. A non-empty body goes through the named parser, and an empty body or a parse exception
 * ends in onError.
 */
package com.lanlevio.edrive.manager.shelves.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.utils.Callback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class StockoutAction  extends BaseAction
        implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "StockoutAction";

    @Inject
    @Named("StockOutParser")
    protected Parser<Map<String, Integer>> parser;

    protected Callback<Map<String, Integer>> delegate;

    public StockoutAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                delegate.onSuccess(parser.parse(response));
            } catch (Exception e) {
                delegate.onError(e);
            }
        } else {
            // An empty body becomes a ServerError around an empty NetworkResponse, so callers get
            // a VolleyError subtype, as onErrorResponse delivers.
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    public void perform(Callback<Map<String, Integer>> delegate) {
        // Kept on the instance, so each perform call needs its own action for its response to
        // reach the right delegate.
        this.delegate = delegate;
        // The shop id selects the URL through config.getSTOCKOUT and is also sent as the shopId
        // parameter.
        int shopID = userManager.getUserSession().getShopID();
        AuthRequest authRequest = new AuthRequest(config, Request.Method.GET, config.getSTOCKOUT(shopID),
                this, this);
        authRequest.addParam("shopId",""+shopID);
        requestQueue.add(authRequest);
    }

}
