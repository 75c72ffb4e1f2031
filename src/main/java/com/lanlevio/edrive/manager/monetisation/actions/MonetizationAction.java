/*
 * Sends requests to a fixed endpoint through the inherited Volley request queue and turns JSON
 * replies into a MonetizationResponse for a callback. perform issues a GET whose query string is
 * built from a parameter map. performWithXmlCartAndParam issues a POST with the same query string
 * plus a form body carrying the serialised cart. Both register this object as success and error
 * listener, so onResponse and onErrorResponse handle every reply, parsing with the injected named
 * parser. The delegate and logTag are shared fields overwritten by calls, so replies use whatever
 * the latest call set.
 */
package com.lanlevio.edrive.manager.monetisation.actions;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.monetisation.parser.PostDataCartParser;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NullUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class MonetizationAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    private static final String MONETIZATION_TAG = "DBGMONETIZATION";
    private static final String MONETIZATION_ACTION = "MonetizationAction-";

    /**
     * Only the three-argument perform sets this. The other entry points reuse whatever delegate an
     * earlier call left, and with none set, replies are logged but not delivered.
     */
    private Callback<MonetizationResponse> delegate;

    private String logTag = "";

    private String url = "https://tk.storetail.io/x";

    private final String boundary;

    @Named("HomeAdsBannerParser")
    @Inject
    Parser<MonetizationResponse> parser;

    public MonetizationAction() {
        boundary = "apiclient-" + System.currentTimeMillis();
        // Injection runs in the constructor so that requestQueue and parser are set before any
        // request can be sent or any reply parsed.
        DIManagerEdrive.getComponent().inject(this);
    }

    public void perform(Map<String, String> params, Callback<MonetizationResponse> theDelegate, String logTag) {
        this.delegate = theDelegate;

        perform(params, logTag);
    }

    public void perform(Map<String, String> params, String logTag) {
        this.logTag = logTag;

        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->perform");

        JSONObject json = null;
        try {
            // Only this literal parse can throw JSONException; if it did, no request would be
            // queued and the delegate would hear nothing.
            json = new JSONObject("{}");

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, getUrlWithParams(url, params), json,
                    this, this);

            Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->perform : " + req.getUrl());

            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the cart as a "bk" form field, with the given params in the query string.
     */
    public void performWithXmlCartAndParam(final Map<String, String> params, final Cart cart, final String orderId, final String logTag) {
        this.logTag = logTag;

        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->performWithXmlCartAndParam");

        JSONObject json;
        try {
            json = new JSONObject("{}");

            // The anonymous subclass overrides the content type and the body, so the empty JSON
            // object passed here is replaced on the wire by the form-encoded cart data.
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, getUrlWithParams(url, params), json,
                    this, this) {
                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }

                @Override
                public byte[] getBody() {
                    PostDataCartParser cartParser = new PostDataCartParser(cart, orderId);
                    String postData = "bk=" + cartParser.getPostDataCart();

                    Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + logTag + "->performWithXmlCartAndParam->getBody - postData : " + postData);

                    try {
                        // String.getBytes() encodes with the platform default charset.
                        byte[] bytes = postData == null ? new byte[0] : postData.getBytes();

                        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + logTag + "->performWithXmlCartAndParam->getBody - bytes : " + bytes);

                        return bytes;
                    } catch (final Exception e) {
                        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + logTag + "->performWithXmlCartAndParam->getBody : error encoding postData : " + postData);
                        e.printStackTrace();

                        return null;
                    }
                }
            };

            Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->performWithXmlCart : " + req.getUrl());

            requestQueue.add(req);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->onErrorResponse : " + error.getMessage());

        error.printStackTrace();

        if (delegate != null) {
            delegate.onError(error);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // The emptiness test runs on the JSON text, and an empty result is reported as an
        // EmptyResponseException.
        if (NullUtils.isNullOrEmpty(response.toString())) {
            Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + " error");

            if (delegate != null) {
                delegate.onError(new EmptyResponseException("No response for GetHomeBannerAds action."));
            }
        } else {
            Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->onResponse : " + response);

            try {
                // Parsing happens only when a delegate exists, so the catch below is reached only
                // with a non-null delegate and can call it without a check.
                if (delegate != null) {
                    MonetizationResponse responseObject = parser.parse(response.toString());

                    delegate.onSuccess(responseObject);
                }

            } catch (final Exception exception) {
                Log.e(MONETIZATION_TAG,
                        MONETIZATION_ACTION + this.logTag + "->onResponse->parsing Exception : " + exception.getMessage());

                delegate.onError(exception);
            }

        }
    }

    /**
     * Appends each map entry as a URL-encoded key=value pair, joined by '&' in the map's iteration
     * order. For {q: "a b", n: "1"} in that order, the result is the base URL plus "?q=a+b&n=1".
     * An empty map leaves just the trailing '?'.
     */
    private String getUrlWithParams(String url, Map<String, String> params) {
        String urlWithParams = url + "?";
        Iterator iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();

            urlWithParams += URLEncoder.encode((String) pair.getKey())
                    + "="
                    + URLEncoder.encode((String) pair.getValue());

            if (iterator.hasNext()) {
                urlWithParams += "&";
            }
        }

        Log.e(MONETIZATION_TAG, MONETIZATION_ACTION + this.logTag + "->getUrlWithParams : " + urlWithParams);

        return urlWithParams;
    }

}
