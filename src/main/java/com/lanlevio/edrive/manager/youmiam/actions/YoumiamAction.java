package com.lanlevio.edrive.manager.youmiam.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.manager.youmiam.parser.YoumiamParser;
import com.lanlevio.edrive.utils.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action used to get products and recipes
 */
public class YoumiamAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    @Inject
    @Named(YoumiamParser.NAME)
    Parser<YoumiamResponse> parser;

    private Callback<YoumiamResponse> delegate;

    private String lastUrl;

    /**
     * Injection runs in the constructor, so requestQueue, config and parser are set before perform
     * can be called.
     */
    public YoumiamAction() {
        DIManagerEdrive.getComponent().inject(this);
        // This is a relative path with its query string. getUrlWithParams puts the configured base
        // URL in front and adds the id after it.
        lastUrl = "cart.json?apikey=YOUR_API_KEY&version=5.0&locale=fr";
    }

    /**
     * Send a request to a webservice
     *
     * @param id       the eValue param
     * @param delegate the action callback
     */
    public void perform(String id, Callback<YoumiamResponse> delegate) {
        // The delegate is kept in a field. A second perform on the same action replaces it, and
        // any earlier request still in flight then reports to the new delegate.
        this.delegate = delegate;

        try {
            // This object is both the success listener and the error listener for the request.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, getUrlWithParams(lastUrl, id), new JSONObject("{}"), this, this);
            requestQueue.add(jsonRequest);
        } catch (JSONException e) {
            // If this branch is hit, nothing is queued and the delegate is never called.
            e.printStackTrace();
        }
    }

    /**
     * Method called when get a successful response from the server. The response is parsed and send the the previously defined
     * {@link Callback#onSuccess(Object)}
     * <p>
     * Note: this method may be called when the response is empty and still considered as a valid response. In this case an
     * {@link EmptyResponseException} will be notify using the method {@link Callback#onError(Exception)}
     *
     * @param response the server response
     */
    @Override
    public void onResponse(JSONObject response) {
        // A null body is reported as an EmptyResponseException instead of being passed to the
        // parser.
        if (response == null || "".equals(response)) {
            if (delegate != null) delegate.onError(new EmptyResponseException("No response for Youmiam action."));
            return;
        }

        try {
            // The parser takes a string, so the JSONObject is serialised again. Any exception from
            // parsing is sent to onError instead of onSuccess.
            if (delegate != null) delegate.onSuccess(parser.parse(response.toString()));
        } catch (Exception e) {
            if (delegate != null) delegate.onError(e);
        }
    }

    /**
     * Method called when Volley failed to get a response from the server.
     * The errors are notified using the method {@link Callback#onError(Exception)}
     *
     * @param error the error
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // With no delegate, the error is only printed.
        if (delegate != null) {
            delegate.onError(error);
        }
    }

    /**
     * Returns the modified url by adding parameters
     *
     * @param url    the initial url
     * @param params the parameters to be added
     * @return the modified url
     */
    private String getUrlWithParams(String url, String params) {
        return config.getYoumiamUrl() + url + "&id=" + params;
    }
}
