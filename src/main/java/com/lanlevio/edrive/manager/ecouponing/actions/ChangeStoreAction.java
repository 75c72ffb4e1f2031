/*
 * Sends the current cart to the change-store endpoint for a given basket and store, and passes the
 * parsed coupon lists to a callback. perform reads the items from the injected CartManager instead
 * of taking them as an argument, builds a POST JSON body and enqueues it with this object as both
 * listeners. The parser shares the CouponParser name with CouponsAction and yields a pair of
 * usable and used coupon lists.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeStoreAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    @Inject
    @Named("CouponParser")
    Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> parser;

    @Inject
    CartManager cartManager;

    /**
     * Replaced by each perform call and read by both listener methods.
     */
    private Callback<Pair<List<UsableCoupon>, List<UsedCoupon>>> delegate;

    /**
     * Constructor
     */
    public ChangeStoreAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * @param isTablet indique si le device est une tablette ou non
     * @param basketId id du panier
     * @param storeId id du magasin
     * @param delegate un callback
     */
    public void perform(
            boolean isTablet, final String basketId, final String storeId, Callback<Pair<List<UsableCoupon>, List<UsedCoupon>>> delegate) {
        this.delegate = delegate;

        // The cart is read when perform runs, so later cart changes are not in this request. An
        // empty cart sends an empty item array.
        Collection<CartElement> cart = cartManager.getCart().getContent();
        final JSONArray itemsJsonArray = new JSONArray();
        for (CartElement cartElement : cart) {
            JSONObject item = new JSONObject();
            try {
                item.put("barcode", cartElement.getProduct().getIdentifier());
                item.put("quantity", cartElement.getQuantity());
                // Eligibility is the inverse of the jackpot flag: a product with hasJackpot true
                // is sent with isEligibleForCoupons false, and one without a jackpot is sent as
                // eligible.
                item.put("isEligibleForCoupons", !cartElement.getProduct().hasJackpot());

                itemsJsonArray.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The body holds basketId, storeId, items wrapping the array under the key item, and
        // deviceType. Unlike the add-item body, it includes storeId and takes its item data from
        // the cart.
        JSONObject jsonBody = new JSONObject();
        try {
            String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
            JSONObject items = new JSONObject();
            items.put("item",itemsJsonArray);
            jsonBody.put("basketId", basketId);
            jsonBody.put("storeId", storeId);
            jsonBody.put("items", items);
            jsonBody.put("deviceType", deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent even if some keys failed to be put. Any Volley error reaches onErrorResponse and
        // then the callback's onError.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, config.getCHANGE_STORE(), jsonBody, this, this);
        requestQueue.add(request);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    /**
     * Callback réponse ok
     *
     * @param response réponse de la requête
     */
    @Override
    public void onResponse(JSONObject response) {
        // A null response becomes EmptyResponseException. A parse failure of any kind is caught
        // and sent to onError rather than onSuccess.
        if (response != null && !"".equals(response)) {
            try {
                delegate.onSuccess(parser.parse(response.toString()));
            } catch (Exception exception) {
                delegate.onError(exception);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for changeStore action."));
        }
    }
}
