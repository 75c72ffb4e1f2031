/*
 * Runs a keyword search for the signed-in user and reports the outcome to a SearchCallback.
 * perform builds a POST AuthRequest from session fields and queues it, and Volley then calls
 * onResponse or onErrorResponse on this same object. Each perform overwrites the callback field,
 * so responses reach the callback of the latest call.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.user.UserSession;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAction extends BaseAction implements Response.ErrorListener, Response.Listener<String> {

    private SearchCallback searchCallback;

    /**
     * Injection must run first, because perform reads the requestQueue, auchanConfig and
     * userManager fields that the component fills.
     */
    public SearchAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    public void perform(String keyword, SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
        final AuthRequest request = new AuthRequest(auchanConfig, Request.Method.POST, auchanConfig.getSEARCH(), this, this);

        try {
            request.addParam("userId", userManager.getUserSession().getID());
            request.addParam("shopId", String.valueOf(userManager.getUserSession().getShopID()));
            request.addParam("token", userManager.getUserSession().getToken());
            // The keyword is percent-encoded as UTF-8; for example "pâtes fraîches" becomes
            // "p%C3%A2tes+fra%C3%AEches".
            request.addParam("keyword", URLEncoder.encode(keyword, "UTF-8"));
            request.addParam("deepLink", Integer.toString(1));

            // The t2sRank param is sent only when the session rank is neither null nor empty, and
            // its value is prefixed with UserSession.RANK.
            if (userManager.getUserSession().getRank() != null && !userManager.getUserSession().getRank().equals("")) {
                request.addParam("t2sRank", UserSession.RANK+ userManager.getUserSession().getRank());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // One attempt with a 2000 ms timeout and no retries, so a slow server ends in
        // onErrorResponse after about two seconds.
        request.setRetryPolicy(
            new DefaultRetryPolicy(
                2000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );

        requestQueue.add(request);
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject o = new JSONObject(response);
            int returnCode = o.getInt("returnCode");

            switch (returnCode) {
                case 0:
                    LinkedHashMap<String, Integer> results = new LinkedHashMap<>();
                    JSONArray jCugs = o.optJSONArray("cugs"); // [ [count, cug], [count, cug], ...]
                    // Each pair becomes an entry keyed by cug with its count as the value, kept in
                    // server order. Malformed pairs are skipped. A repeated cug keeps its first
                    // position but takes the later count. A missing array gives an empty map.
                    // Example: [[12,"A"],[3,"B"]] gives {A=12, B=3}.
                    if (jCugs != null) {
                        for (int i = 0; i < jCugs.length(); i++) {
                            JSONArray jEntry = jCugs.optJSONArray(i);
                            if (jEntry != null && jEntry.length() == 2) {
                                results.put(jEntry.getString(1), jEntry.getInt(0));
                            }
                        }
                    }
                    searchCallback.onSearchResult(results);
                    break;

                case 2:
                    searchCallback.onNoResult();
                    break;

                case 4 : // Deep link
                    // A returnCode of 4 without a deeplink key throws JSONException and ends in
                    // onError.
                    String urlDeepLink = o.getString("deeplink");
                    searchCallback.onSearchDeepLink(urlDeepLink);
                    break;

                // Any other returnCode calls no callback at all, so the caller is never notified.
                default: // We don't handle unexpected result.
                    break;
            }

        } catch (JSONException e) {
            searchCallback.onError(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        searchCallback.onError(volleyError);
    }
}
