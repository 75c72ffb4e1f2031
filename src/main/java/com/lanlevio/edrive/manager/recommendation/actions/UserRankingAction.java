/*
 * Asks the rank endpoint for one user's rank with a GET whose URL is the configured base followed
 * by the user id. The injected parser pulls the rank string out of the reply, and that string goes
 * to a caller's callback. perform stores the callback and registers this object as both Volley
 * listeners, so replies and failures return to it. Constructor injection sets the parser along
 * with the inherited config and queue.
 */
package com.lanlevio.edrive.manager.recommendation.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.recommendation.RecommendationWSRequest;
import com.lanlevio.edrive.manager.recommendation.parser.UserActionParser;
import com.lanlevio.edrive.utils.Callback;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

public class UserRankingAction extends BaseAction
    implements Response.Listener<String>, Response.ErrorListener {

  public static final String TAG = "UserRankingAction";

  @Inject @Named(UserActionParser.NAME) protected Parser<String> parser;
  protected Callback<String> delegate;

  public UserRankingAction() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override public void onResponse(String response) {
    if (TextUtils.isEmpty(response)) {
      delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
    } else {
      try {
        // Any failure from the parser, such as a reply without a rank key, reaches onError instead
        // of escaping to Volley.
        String data = parser.parse(response);
        delegate.onSuccess(data);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        delegate.onError(e);
      } catch (Exception e) {
        delegate.onError(e);
      }
    }
  }

  @Override public void onErrorResponse(VolleyError error) {
    delegate.onError(error);
  }

  public void perform(JSONObject params, String userId, Callback<String> delegate) {
    this.delegate = delegate;
    // No separator is added, so a base ending in "/rank/" with id "42" gives ".../rank/42".
    String url = config.getUSER_RANK() + userId;
    RecommendationWSRequest request = new RecommendationWSRequest(Request.Method.GET, url,
        params.toString(), this, this);
    request.addHeader("Content-Type", "application/json");
    request.addHeader("t2s-customer-id",
        config.getTARGET_TO_SELL_CLIENT_ID());

    Log.d(TAG, "Call to " + url);
    requestQueue.add(request);
  }
}
