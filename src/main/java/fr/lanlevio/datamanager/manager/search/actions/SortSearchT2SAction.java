/*
 * Asks a sorting service to reorder a list of product ids and hands back the new order through a
 * SortSearchCallback. perform posts a JSON body with the ids, the session shop id and the email,
 * and adds a client-id header. Volley answers on onResponse or onErrorResponse of this object. The
 * callback field is overwritten by each perform, so only the latest caller is answered.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use url from AuchanDriveConfig.getUSER_SORT_SEARCH() and add cugCode at the end
 */
public class SortSearchT2SAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    private static final String TAG = "SortSearchT2SAction";

    protected SortSearchCallback sortSearchCallback;

    public SortSearchT2SAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    public void perform(List<String> productIds, String cugCode, SortSearchCallback sortSearchCallback) {
        this.sortSearchCallback = sortSearchCallback;

        // The cug code is concatenated with no separator or encoding, so the configured URL must
        // already end where the code belongs.
        String url = auchanConfig.getUSER_SORT_SEARCH()+cugCode;


        JSONObject body = new JSONObject();
        try {
            JSONArray productIdsJson = new JSONArray();
            // Ids keep their input order, and an empty list sends an empty array.
            for(String p : productIds) {
                productIdsJson.put(p);
            }
            body.put("productIds", productIdsJson);
            body.put("setID", String.valueOf(userManager.getUserSession().getShopID()));
            // An absent email is sent as "" so that the uEM key is always present, since org.json
            // drops a key whose value is null.
            body.put("uEM", TextUtils.isEmpty(userManager.getUserSession().getEmail()) ? "" : userManager.getUserSession().getEmail());

        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with whatever fields were
            // already set.
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
            url, body, this, this) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // This value is read when Volley builds the request headers, not when perform
                // runs.
                headers.put("t2s-customer-id", auchanConfig.getTARGET_TO_SELL_CLIENT_ID());
                return headers;
            }
        };

        Log.d(TAG, "Call to "+url);

        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        sortSearchCallback.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing productIds array throws and ends in onError; otherwise the ids are
            // returned in response order.
            JSONArray responseProductIds = response.getJSONArray("productIds");

            List<String> productIds = new ArrayList<>();

            for(int i = 0; i < responseProductIds.length(); i++) {
                productIds.add(responseProductIds.getString(i));
            }

            sortSearchCallback.onSortSearchResult(productIds);



        } catch (JSONException e) {
            sortSearchCallback.onError(e);
        }

    }
}
