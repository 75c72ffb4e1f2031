/*
 * Wraps Volley's StringRequest so callers can attach headers and parameters one at a time. For GET
 * the parameters are appended to the URL as a query string; for POST they are sent as a
 * form-encoded body. Every response body is scanned for an authentication error, and when one is
 * found a RefreshTokenEvent is posted on the default EventBus before normal parsing continues.
 */
package com.lanlevio.edrive.manager;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanlevio.edrive.globals.AuchanDriveConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AuthRequest extends StringRequest {

    public static final String TAG = "AuthRequest";
    public static final String INVALID_TOKEN_BROADCAST = "invalidtokenbroadcast";

    /**
     * Carries no data; subscribers react only to its type.
     */
    public static class RefreshTokenEvent { }

    private Map<String, String> params = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();
    /**
     * Filled on the first getCacheKey call and never recomputed.
     */
    private String cacheKey;
    private final AuchanDriveConfig config;

    public AuthRequest(AuchanDriveConfig config, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.config = config;
        // A qlf URL gets 5000 ms and 4 retries; any other gets 2000 ms and 3 retries, both with
        // multiplier 1.2. Volley grows the timeout by itself times the multiplier on each retry,
        // so 2000 becomes 4400, then 9680.
        if (url.contains("qlf")) {
            setRetryPolicy(new DefaultRetryPolicy(5000, MAX_RETRIES + 1, BACKOFF_MULTIPLIER));
        } else {
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULTIPLIER));
        }
    }

    /**
     * This overload sets no retry policy, so Volley's defaults and its GET method apply.
     */
    public AuthRequest(AuchanDriveConfig config, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.config = config;
    }

    @Override
    public String getBodyContentType() {
        if (getMethod() == Method.POST)
            return "application/x-www-form-urlencoded";
        return super.getBodyContentType();
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        Map<String, String> params = getParams();
        // Example: GET with params q = "a b" gives url?q=a+b; several params are joined by & in
        // HashMap order, not insertion order.
        if (getMethod() == Method.GET && params != null && !params.isEmpty()) {
            url += "?";
            for (Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = iterator.next();
                url += URLEncoder.encode((String) entry.getKey()) + "=" + URLEncoder.encode((String) entry.getValue());
                if (iterator.hasNext())
                    url += "&";
            }
        }
        return url;
    }

    @Override
    public String getCacheKey() {
        // Parameters added after the first call do not change the stored key.
        if (cacheKey == null) {
            cacheKey = getUrl();
        }
        return cacheKey;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * The same map serves as query string for GET and as body for POST.
     */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Map<String, String> getPostParams() throws AuthFailureError {
        return getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Lowercasing makes the check case-insensitive; the original response is still passed to
        // super unchanged.
        String toParse = new String(response.data).toLowerCase(Locale.ENGLISH);
        if (toParse.contains("authenticateerror")) {
            Log.w(TAG, "Server responded with - authenticateerror - sending a refresh token event");
            EventBus.getDefault().post(new RefreshTokenEvent());
        }
        return super.parseNetworkResponse(response);
    }

    private static final int TIMEOUT_MS = 2000;
    private static final int MAX_RETRIES = 3;
    private static final float BACKOFF_MULTIPLIER = 1.2f;

}
