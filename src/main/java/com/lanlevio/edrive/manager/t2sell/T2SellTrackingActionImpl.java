/*
 * Posts the given form parameters to the T2Sell tracking address from config with Volley and turns
 * the reply into a T2SellTrackingResponse for the caller. perform stores the callback in delegate
 * and then builds the request, which copies delegate at that moment. The request's delivery
 * overrides put that copy back into delegate just before Volley calls onResponse or
 * onErrorResponse on this same instance. Those two listeners read only delegate, so each reply
 * reaches the callback of the request that produced it, even when perform runs again before an
 * earlier reply comes back.
 */
package com.lanlevio.edrive.manager.t2sell;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.t2sell.parser.T2SellTrackingParser;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.utils.Callback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class T2SellTrackingActionImpl extends BaseAction implements T2SellTrackingAction {

    public static final String TAG="T2SellTrackingAction";
    protected Callback<T2SellTrackingResponse> delegate;
    @Inject
    @Named(T2SellTrackingParser.NAME)
    protected Parser<T2SellTrackingResponse> parser;


    /**
     * Fills parser and the inherited request queue and config from the DI component, so perform
     * can be called right after construction.
     */
    public T2SellTrackingActionImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void perform(final Callback<T2SellTrackingResponse> callback, Map<String, String> params) {
        Log.e(TAG, "perform");
        // Each request keeps the callback it was created with and restores it before delivery.
        this.delegate = callback;
        // Must run after delegate is set, because getRequest captures delegate as this request's
        // own callback.
        requestQueue.add(getRequest(params));
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e(TAG, "onErrorResponse ");
        volleyError.printStackTrace();
        delegate.onError(volleyError);
    }

    @Override
    public void onResponse(String response) {
        Log.e(TAG, "onResponse");
        // An empty or null body is reported as a ServerError wrapping a response with no bytes,
        // and never reaches the parser.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
            return;
        }
        Log.e(TAG, response);

        // The catch also covers exceptions thrown by the callback's own onSuccess, in which case
        // the same callback then receives onError as well.
        try {
            delegate.onSuccess(parser.parse(response));
        } catch (Exception e) {
            delegate.onError(e);
        }
    }

    protected StringRequest getRequest(final Map<String, String> params) {
        Log.e(TAG, "getRequest");

        for (Map.Entry<String, String> e : params.entrySet()) {
            Log.e(TAG, e.getKey() +"/"+ e.getValue());
        }

        // Snapshot of the callback set by perform; later calls to perform change delegate but not
        // this copy.
        final Callback<T2SellTrackingResponse> requestCallback = delegate;
        return new StringRequest(Request.Method.POST,config.getT2SellTracking(),this, this) {
            @Override
            protected void deliverResponse(String response) {
                Log.e("deliverResponse", "" + response);
                delegate = requestCallback;
                super.deliverResponse(response);
            }

            @Override
            public void deliverError(VolleyError error) {
                delegate = requestCallback;
                super.deliverError(error);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A new map on each call carries the form content type and the device's http.agent
                // system property as User-Agent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("User-Agent", System.getProperty("http.agent"));
                Log.e(TAG, "headers/" + headers.toString());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
            }
        };
    }
}
