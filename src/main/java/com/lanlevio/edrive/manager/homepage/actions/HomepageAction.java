/*
 * Fetches the homepage cards over HTTP and delivers them, parsed, to a caller's Callback. perform
 * stores the callback and queues a GET to the configured homepage address, registering this object
 * as both success and error listener. Every outcome (success, empty body, parse exception or
 * network error) ends in one onSuccess or onError call on that stored callback.
 */
package com.lanlevio.edrive.manager.homepage.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.HomepageWSRequest;
import com.lanlevio.edrive.utils.Callback;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HomepageAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = HomepageAction.class.getName();

    @Inject
    @Named("HomepageParser")
    protected Parser<List<Card>> parser;

    protected Callback<List<Card>> callback;

    public HomepageAction() {
        // Fills parser and the inherited config and requestQueue fields that perform uses.
        DIManagerEdrive.getComponent().inject(this);
    }

    public void perform(final Callback<List<Card>> callback) {
        this.callback = callback;
        HomepageWSRequest request = new HomepageWSRequest(
                Request.Method.GET,
                config.getHOMEPAGE(),
                this, this);
        request.addHeader("Content-Type", "application/json");

        Log.d(TAG, "Call to " + config.getHOMEPAGE());

        requestQueue.add(request);
    }

    @Override
    public void onResponse(String json) {
        if(TextUtils.isEmpty(json)) {
            // TextUtils.isEmpty also covers null, so a missing or empty body becomes a ServerError
            // with an empty response body rather than an empty card list.
            callback.onError(new ServerError(new NetworkResponse("".getBytes())));
        } else {
            try {
                callback.onSuccess(this.parser.parse(json));
            } catch(UnsupportedEncodingException exc) {
                exc.printStackTrace();
                callback.onError(exc);
            } catch(Exception exc) {
                callback.onError(exc);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onError(error);
    }

}
