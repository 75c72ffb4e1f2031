/*
 * Fetches a list of item barcodes from the item-of-coupons endpoint and hands it to a callback as
 * ItemOfCoupon objects that hold only a barcode. perform posts an empty JSON object, and
 * onResponse walks the item array in the reply. The callback is held in a field between the two.
 */
package com.lanlevio.edrive.manager.ecouponing.actions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.manager.ecouponing.model.ItemOfCoupon;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemOfCouponsAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    private Callback<List<ItemOfCoupon>> delegate;

    public ItemOfCouponsAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    public void perform(Callback<List<ItemOfCoupon>> delegate) {
        this.delegate = delegate;

        // The catch is here because the JSONObject(String) constructor declares JSONException; the
        // literal "{}" parses without error.
        try {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    config.getITEM_OF_COUPONS(),
                    new JSONObject("{}"),
                    this,
                    this);
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null && !"".equals(response)) {
            try {
                List<ItemOfCoupon> itemOfCoupons = new ArrayList<>();

                // Expects {"items":{"item":[{"barcode":"..."}]}}. A missing "items" or "item" key
                // throws and reaches onError, while an empty array yields an empty list that is
                // passed to onSuccess.
                JSONArray jsonArray = response.getJSONObject("items").getJSONArray("item");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobject = jsonArray.getJSONObject(i);
                    ItemOfCoupon item = new ItemOfCoupon();
                    // optString gives an empty string when barcode is absent, so such entries
                    // still appear in the list.
                    item.setBarcode(jobject.optString("barcode"));
                    itemOfCoupons.add(item);
                }

                delegate.onSuccess(itemOfCoupons);
            } catch (Exception e) {
                delegate.onError(e);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for getItemOfCoupons action."));
        }
    }
}
