/*
 * Volley reads the headers, content type and body from the overrides below when it performs the
 * request, so addHeader calls belong before the request is queued.
 */
package com.lanlevio.edrive.manager.recommendation;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley string request with a JSON text body and headers set through addHeader. Volley sends no
 * body on GET.
 */
public class RecommendationWSRequest extends StringRequest {
    private final String body;
    private final Map<String, String> headers = new HashMap<>();

    public RecommendationWSRequest(int method, String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    public void addHeader(String key, String value) {
        // A second call with the same key replaces the earlier value.
        headers.put(key, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body gives a null byte array, which HomepageWSRequest relies on; otherwise the
        // text is encoded as UTF-8 to match the declared charset.
        return body == null ? null : body.getBytes(Charset.forName("UTF-8"));
    }
}
