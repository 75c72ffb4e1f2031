/*
 * Fetches an access token with an OAuth client-credentials grant and passes it to a
 * Callback<String>. perform posts a JSON body to a fixed auth URL, and Volley answers on
 * onResponse or onErrorResponse of this object. Both handlers read the delegate field set by the
 * latest perform.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SubstitutionTokenAction extends BaseAction implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The endpoint is fixed here rather than read from auchanConfig.
     */
    private final static String URL = "https://auth.alkemics.com/auth/v1/token";

    private final static String CLIENT_ID = "YOUR_CLIENT_ID";
    private final static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private Callback<String> delegate;

    public SubstitutionTokenAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    public void perform(Callback<String> delegate) {
        this.delegate = delegate;
        JSONObject body = new JSONObject();
        try {
            body.put("grant_type", "client_credentials");
            body.put("client_id", CLIENT_ID);
            body.put("client_secret", CLIENT_SECRET);
            // The request is built and queued inside the try, so a failure while filling the body
            // queues nothing and reports onError.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, body, this, this);
            requestQueue.add(request);
        } catch (JSONException e) {
            delegate.onError(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response is reported as EmptyResponseException instead of failing in getString.
        if (response == null || "".equals(response)) {
            delegate.onError(new EmptyResponseException("No response for substitution action."));
            return;
        }
        try {
            // A body without access_token throws JSONException and ends in onError.
            String token = response.getString("access_token");
            delegate.onSuccess(token);

        } catch (Exception e) {
            delegate.onError(e);
        }
    }
}
