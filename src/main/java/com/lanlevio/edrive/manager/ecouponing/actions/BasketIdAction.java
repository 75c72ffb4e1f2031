/*
 * Asks the server for a basket id for a shop with a POST JSON request, and hands the basketId
 * string from the answer to a callback. perform fills the body from its arguments and the user
 * session, then enqueues the request with this object as both listeners. onResponse and
 * onErrorResponse then report to the callback stored by the most recent perform.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.utils.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class BasketIdAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Replaced by each perform call, so an earlier request that is still pending reports to the
     * newer callback.
     */
    private Callback<String> delegate;

    /**
     * Constructor
     */
    public BasketIdAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * Envoi de la requête de demande d'id de panier au serveur
     * @param isTablet booléen indiquant si le device est une tablette ou non
     * @param shopId id du magasin
     * @param delegate callback recevant l'id du panier ou l'erreur
     */
    public void perform(boolean isTablet, int shopId, Callback<String> delegate) {
        this.delegate = delegate;
        // The body holds shopId, deviceType and the session's userId. userEmail, set to the login,
        // is added only when the login is not null and not empty; otherwise the key is simply left
        // out.
        JSONObject jsonBody = new JSONObject();
        try {
            String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
            jsonBody.put("shopId", shopId);
            jsonBody.put("deviceType", deviceType);
            jsonBody.put("userId", userManager.getUserSession().getID());
            String login = userManager.getUserSession().getLogin();

            if(login != null && !login.isEmpty()) {
                jsonBody.put("userEmail", userManager.getUserSession().getLogin());
            }
            // Building and enqueueing the request both sit inside the try, so a JSONException here
            // means nothing is sent and the callback is never called.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, config.getBASKET_ID(), jsonBody, this, this);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing basketId makes getString throw a JSONException, which is caught and reported
        // through onError.
        if (response != null && !"".equals(response)) {
            try {
                String basketId = response.getString("basketId");
                delegate.onSuccess(basketId);
            } catch (Exception exception) {
                delegate.onError(exception);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for getBasketId action."));
        }
    }
}
