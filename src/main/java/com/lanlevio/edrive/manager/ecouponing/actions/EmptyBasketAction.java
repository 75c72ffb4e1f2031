/*
 * Posts a basket id and a device type to the empty-basket endpoint and passes the raw reply text
 * to a callback. perform stores the callback, builds the JSON body and queues a StringRequest,
 * with this object as the listener for both outcomes.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.utils.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class EmptyBasketAction extends BaseAction implements Response.ErrorListener, Response.Listener<String> {

    /**
     * Shared by perform and both listeners, and replaced on each perform, so one instance serves
     * one pending request at a time.
     */
    private Callback<String> delegate;

    public EmptyBasketAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    public void perform(boolean isTablet,String basketId, Callback<String> delegate) {
        this.delegate = delegate;

        // Build a JSONObject for the request's body
        JSONObject jsonObject = new JSONObject();
        String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
        try {
            jsonObject.put("deviceType", deviceType);
            jsonObject.put("basketId", basketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Execute request with Volley
        final JSONObject finalJsonObject = jsonObject;
        // StringRequest takes no body argument, so this anonymous subclass supplies the JSON text
        // as the body bytes and declares the JSON content type for it.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, config.getEMPTY_BASKET(), this, this) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return finalJsonObject.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    /**
     * Any string, even an empty one, counts as success; only an exception thrown by onSuccess
     * itself is turned into an onError call.
     */
    @Override
    public void onResponse(String response) {
        try {
            delegate.onSuccess(response);
        } catch (Exception e) {
            delegate.onError(e);
        }
    }
}
