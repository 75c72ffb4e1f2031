/*
 * Requests the coupons that apply to the whole current cart for a basket, and passes the parsed
 * usable and used coupon lists to a callback. perform builds a POST JSON body from the CartManager
 * contents and, for a logged-in user, from the session, then enqueues it with this object as both
 * listeners. onResponse parses the answer with the CouponParser and reports the result, or any
 * failure, to the callback stored by the last perform.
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

public class CouponsAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    @Inject
    @Named("CouponParser")
    Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> parser;

    @Inject
    CartManager cartManager;

    /**
     * Set on each perform, so with two overlapping calls both answers reach the second callback.
     */
    private Callback<Pair<List<UsableCoupon>, List<UsedCoupon>>> delegate;

    public CouponsAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * Method used to launch the request
     *
     * @param isTablet boolean specifying if the device is a tablet or not
     */
    public void perform(
            boolean isTablet, String basketId, Callback<Pair<List<UsableCoupon>, List<UsedCoupon>>> delegate) {
        this.delegate = delegate;

        // The cart is read at call time. An empty cart gives an empty item array, and the request
        // is still sent.
        Collection<CartElement> content = cartManager.getCart().getContent();

        JSONArray itemsJsonArray = new JSONArray();

        for (CartElement cartElement : content) {
            JSONObject item = new JSONObject();
            try {
                item.put("barcode", cartElement.getProduct().getIdentifier());
                item.put("quantity", cartElement.getQuantity());
                // As in ChangeStoreAction, eligibility is the inverse of hasJackpot. This action
                // also marks every item with addedOnThisEvent false, because the whole existing
                // cart is sent rather than a newly added item.
                item.put("isEligibleForCoupons", !cartElement.getProduct().hasJackpot());
                item.put("addedOnThisEvent", false);
                itemsJsonArray.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jsonBody = new JSONObject();
        try {
            String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
            JSONObject items = new JSONObject();
            items.put("item", itemsJsonArray);
            // The shopper fields depend on the login. With a non-empty login, shopperId,
            // shopperEmail and storeId are taken from the session, and shopperEmail uses getEmail,
            // not the login. With a null or empty login, all three keys are left out and only the
            // basket, items and device type are sent.
            String login = userManager.getUserSession().getLogin();

            if (login != null && !login.isEmpty()) {
                jsonBody.put("shopperId", userManager.getUserSession().getID());
                jsonBody.put("shopperEmail", userManager.getUserSession().getEmail(
                ));
                jsonBody.put("storeId", userManager.getUserSession().getShopID());
            }

            // basketId is put outside the login check, so it is present for every request, even
            // one for a user who is not logged in.
            jsonBody.put("basketId", basketId);

            jsonBody.put("items", items);
            jsonBody.put("deviceType", deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Enqueued even if building the body threw part way, with the keys already put. The URL
        // comes from the injected config.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, config.getCOUPONS(), jsonBody, this, this);
        requestQueue.add(request);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response gives EmptyResponseException. Otherwise the parser's result goes to
        // onSuccess, and any exception it throws goes to onError.
        if (response != null && !"".equals(response)) {
            try {
                delegate.onSuccess(parser.parse(response.toString()));
            } catch (Exception exception) {
                delegate.onError(exception);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for getItemOfCoupons action."));
        }
    }
}
