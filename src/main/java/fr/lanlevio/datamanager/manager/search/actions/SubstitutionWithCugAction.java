/*
 * Looks up substitute product ids for a product already sold in the user's store, identified by
 * its in-shop id. When the session is logged in, perform sends a GET with shop, store, product,
 * placement and client params, and Volley answers on this object. Only data.equivalents is read,
 * and every network error, 404 included, goes to onError.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubstitutionWithCugAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {

    private final static String URL = "https://merch.toc.io/merch/v1/productinshop/substitution/productinstore";
    private final static String VERSION = "1";
    private final static String SHOP_ID = "1";
    private final static String PLACEMENT_ID = "1237";
    private final static String CLIENT_ID = "YOUR_CLIENT_ID";

    private Callback<List<String>> delegate;

    public SubstitutionWithCugAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    public void perform(Callback<List<String>> delegate, Product product) {
        this.delegate = delegate;

        // The order of the checks matters: isLogged is called only after the null check passes. A
        // missing or logged-out session gives NotLoggedException and sends nothing.
        if ((userManager.getUserSession() == null) || !userManager.getUserSession().isLogged()) {
            delegate.onError(new NotLoggedException());

        } else {
            AuthRequest request = new AuthRequest(auchanConfig, Request.Method.GET, URL, this, this);
            request.addParam("shop_shortid", SHOP_ID);
            request.addParam("store_shortid", Integer.toString(userManager.getUserSession().getShopID()));
            // The product's identifier is the lookup key; a null product throws here rather than
            // reaching the callback.
            request.addParam("productinshop_shortidout", product.getIdentifier());
            request.addParam("placement_id", PLACEMENT_ID);
            request.addParam("client_id", CLIENT_ID);
            requestQueue.add(request);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike SubstitutionAction, a 404 is not turned into an empty list.
        delegate.onError(error);
    }

    @Override
    public void onResponse(String response) {
        // An empty body counts as an error, not as having no substitutes.
        if (response == null || "".equals(response)) {
            delegate.onError(new EmptyResponseException("No response for substitution with cug action."));
            return;
        }
        try {
            List<String> result = new ArrayList<>();
            JSONObject responseObject = new JSONObject(response);

            // Search for equivalents
            JSONObject responseData = responseObject.getJSONObject("data");
            // There is no fallback to data.base, and a missing equivalents key throws. Ids keep
            // response order; for example, equivalents with shortIdOut "A" then "B" give
            // ["A","B"].
            JSONArray responseArray = responseData.getJSONArray("equivalents");
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject equivalent = responseArray.getJSONObject(i);
                JSONObject instantiates = equivalent.getJSONObject("instantiates");
                // Any element lacking instantiates or shortIdOut aborts the parse, so the delegate
                // gets onError and no partial list.
                String equivalentProductId = instantiates.getString("shortIdOut");
                result.add(equivalentProductId);
            }
            delegate.onSuccess(result);

        } catch (Exception e) {
            delegate.onError(e);
        }

    }
}
