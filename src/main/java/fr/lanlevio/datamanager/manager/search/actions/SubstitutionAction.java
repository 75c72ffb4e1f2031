/*
 * Looks up substitute product ids for a product reference in the user's store. perform sends an
 * authenticated GET that carries a caller-supplied bearer token and filters for shop, store and
 * reference, and Volley answers on this object. A 404 is treated as success with no substitutes.
 * Otherwise the ids come from data.base, or from data.equivalents when base is empty.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubstitutionAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {

    /**
     * The endpoint is fixed here rather than read from auchanConfig.
     */
    private final static String URL = "https://merch.toc.io/merch/v1/productreference/substitution/productinstore";
    private final static String VERSION = "v1";
    private final static String SHOP_ID = "1";

    private Callback<List<String>> delegate;

    public SubstitutionAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    public void perform(Callback<List<String>> delegate, String productReferenceId, String token) {
        this.delegate = delegate;

        // Only a null session blocks the call; the delegate then gets NotLoggedException and
        // nothing is queued.
        if (userManager.getUserSession() == null) {
            delegate.onError(new NotLoggedException());
        } else {
            AuthRequest request = new AuthRequest(auchanConfig, Request.Method.GET, URL, this, this);
            request.addHeader("Authorization", "Bearer " + token);
            request.addParam("placement_id", "1237");
            request.addParam("client_id", "YOUR_CLIENT_ID");
            request.addParam("filter_shop_shortid", SHOP_ID);
            request.addParam("filter_store_shortid", Integer.toString(userManager.getUserSession().getShopID()));
            request.addParam("filter_productreference_value", productReferenceId);
            // productReferenceId is sent as an EAN13 reference.
            request.addParam("filter_productreference_type", "EAN13");
            requestQueue.add(request);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A 404 means no substitute exists, so callers get an empty list. Any other failure goes
        // to onError, including one with no network response such as a timeout.
        if (error.networkResponse != null && error.networkResponse.statusCode == 404) {

            // Handle 404 error.
            delegate.onSuccess(new ArrayList<>(0));
            return;
        }
        delegate.onError(error);
    }

    @Override
    public void onResponse(String response) {
        // An empty body counts as an error, not as an empty result.
        if (response == null || "".equals(response)) {
            delegate.onError(new EmptyResponseException("No response for substitution action."));
            return;
        }
        try {
            List<String> result = new ArrayList<>();
            JSONObject responseObject = new JSONObject(response);

            // Search for base products, falling back to equivalents
            JSONObject responseData = responseObject.getJSONObject("data");
            // A missing base key throws even when equivalents exist. Example: base [] with
            // equivalents [{"instantiates":{"shortIdOut":"X"}}] gives ["X"].
            JSONArray responseArray = responseData.getJSONArray("base");
            if (responseArray.length() == 0) {
                responseArray = responseData.getJSONArray("equivalents");
            }
            // One malformed element aborts the loop, so the delegate gets onError and never a
            // partial list.
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject equivalent = responseArray.getJSONObject(i);
                JSONObject instantiates = equivalent.getJSONObject("instantiates");
                String equivalentProductId = instantiates.getString("shortIdOut");
                result.add(equivalentProductId);
            }
            delegate.onSuccess(result);

        } catch (Exception e) {
            delegate.onError(e);
        }
    }
}
