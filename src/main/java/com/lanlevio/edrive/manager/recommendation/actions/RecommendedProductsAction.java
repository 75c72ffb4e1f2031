/*
 * Posts a JSON body to the configured recommendation endpoint through the shared Volley queue and
 * hands the reply, parsed by Gson into a RecommendationResponse, to a caller's callback. perform
 * stores that callback and registers this object as both listeners, so success and failure both
 * come back to it. The constructor's injection sets the inherited config and requestQueue that
 * perform reads.
 */
package com.lanlevio.edrive.manager.recommendation.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.recommendation.RecommendationWSRequest;
import com.lanlevio.edrive.manager.recommendation.network.RecommendationResponse;
import com.lanlevio.edrive.utils.Callback;

import org.json.JSONObject;

public class RecommendedProductsAction extends BaseAction
    implements Response.Listener<String>, Response.ErrorListener {
  /**
   * Written by perform and read by both listeners; calling perform again before a reply arrives
   * sends the earlier reply to the newer callback.
   */
  protected Callback<RecommendationResponse> delegate;

  public static final String TAG = "RecommendedProductsAct";

  public RecommendedProductsAction() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override public void onResponse(String response) {
    // A null or empty body never reaches Gson; it is reported as a server error wrapping a
    // zero-length response.
    if (TextUtils.isEmpty(response)) {
      delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
    } else {
      Log.e("Recommended", response);
      try {
        Gson gson = new Gson();
        RecommendationResponse data = gson.fromJson(response, RecommendationResponse.class);
        delegate.onSuccess(data);
      } catch (JsonSyntaxException e) {
        delegate.onError(e);
      }
    }
  }

  @Override public void onErrorResponse(VolleyError error) {
    delegate.onError(error);
  }

  public void perform(JSONObject params, Callback<RecommendationResponse> delegate) {
    this.delegate = delegate;
    RecommendationWSRequest request =
        new RecommendationWSRequest(Request.Method.POST, config.getRECOMMENDED(),
            params.toString(), this, this);
    request.addHeader("Content-Type", "application/json");
    Log.d(TAG, "Call to " + config.getRECOMMENDED() + " with params: " + params.toString());
    requestQueue.add(request);
  }
}
