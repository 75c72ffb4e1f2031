/*
 * Posts the items of a basket to the delete-item endpoint and hands the parsed reply to a
 * callback. perform builds the JSON body and queues a Volley request, with this object acting as
 * both success and error listener. The parser injected at construction turns the reply into an
 * unused coupon paired with a list of used coupons. The callback is kept in a field between
 * perform and the reply.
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
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteItemAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    @Inject
    @Named("DeleteItemParser")
    Parser<Pair<UnusedCoupon, List<UsedCoupon>>> parser;

    /**
     * Set by perform and read by both listeners; a second perform on the same instance replaces
     * it, so a reply still pending for the first call reaches the new callback.
     */
    private Callback<Pair<UnusedCoupon, List<UsedCoupon>>> delegate;

    public DeleteItemAction() {
        // The fields config, requestQueue and parser are filled here because perform and
        // onResponse read them.
        DIManagerEdrive.getComponent().inject(this);
    }

    public void perform(boolean isTablet, String basketId, List<Item> items, Callback<Pair<UnusedCoupon, List<UsedCoupon>>> delegate) {
        this.delegate = delegate;

        // Build a JSONArray for items
        JSONArray jsonArray = new JSONArray();
        for (Item item : items) {
            JSONObject object = new JSONObject();
            try {
                object.put("barcode", item.getBarcode());
                object.put("quantity", item.getQuantity());
                object.put("isEligibleForCoupons", item.isEligibleForCoupons());
                // Added last inside the try, so an item whose put throws is left out of the array
                // and the request still goes out with the rest.
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Build a JSONObject for the request's body
        JSONObject jsonObject = new JSONObject();
        try {
            String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
            JSONObject t = new JSONObject();
            t.put("item", jsonArray);
            jsonObject.put("basketId", basketId);
            // The body ends up as
            // {"basketId":"B1","items":{"item":[{"barcode":"...","quantity":2,"isEligibleForCoupons":true}]},"deviceType":"SMARTPHONE"},
            // with the list wrapped in an object under "item".
            jsonObject.put("items", t);
            jsonObject.put("deviceType", deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Execute request with Volley
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                config.getDELETE_ITEM(),
                jsonObject,
                this,
                this
        );
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null && !"".equals(response)) {
            try {
                // A throw from parse, or from onSuccess itself, lands in the catch, so onError can
                // follow an onSuccess that has already started.
                delegate.onSuccess(parser.parse(response.toString()));
            } catch (Exception e) {
                delegate.onError(e);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for getDeleteItem action."));
        }
    }
}
