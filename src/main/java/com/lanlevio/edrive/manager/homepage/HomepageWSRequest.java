package com.lanlevio.edrive.manager.homepage;

import com.android.volley.Response;
import com.lanlevio.edrive.manager.recommendation.RecommendationWSRequest;

/**
 * The same request without a body: headers set through addHeader.
 */
public class HomepageWSRequest extends RecommendationWSRequest {

    public HomepageWSRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
}
