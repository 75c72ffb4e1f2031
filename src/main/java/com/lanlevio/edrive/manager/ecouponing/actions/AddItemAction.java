/*
 * Sends the scanned items of a basket to the add-item endpoint as a POST JSON request through
 * Volley, and reports the parsed coupon result to a callback. perform builds the body, stores the
 * callback and enqueues the request. The same object is registered as both the success and the
 * error listener, so onResponse or onErrorResponse later sends the outcome to that stored
 * callback. The parser, injected under the name AddItemParser, turns the response text into a
 * pair: one usable coupon and a list of used coupons.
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
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddItemAction extends BaseAction implements Response.ErrorListener, Response.Listener<JSONObject> {

    @Inject
    @Named("AddItemParser")
    Parser<Pair<UsableCoupon, List<UsedCoupon>>> parser;

    /**
     * Set by each perform call and read by both listener methods. If perform is called again
     * before the first answer arrives, the field is replaced, so both answers go to the newer
     * callback.
     */
    private Callback<Pair<UsableCoupon, List<UsedCoupon>>> delegate;

    /**
     * Constructor
     */
    public AddItemAction() {
        // Fills the parser and the inherited user manager, request queue and config, which perform
        // and onResponse need.
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * Méthode utilisée pour lancer la requête de croisement d'articles avec les coupons
     *
     * @param isTablet   booléen précisant si le device est une tablette ou non
     * @param basketId   id du panier en cours
     * @param items      les articles scannés
     * @param delegate   le délégué à appeler avec le résultat ou l'erreur
     */
    public void perform(boolean isTablet, String basketId, List<Item> items, Callback<Pair<UsableCoupon, List<UsedCoupon>>> delegate) {
        this.delegate = delegate;

        // An item whose fields cannot be written is printed and left out of the array, and the
        // other items are still sent. An empty list gives an empty array, and the request is still
        // made.
        JSONArray itemsJsonArray = new JSONArray();
        for (Item scannedItem : items) {
            JSONObject item = new JSONObject();
            try {
                item.put("barcode", scannedItem.getBarcode());
                item.put("quantity", scannedItem.getQuantity());
                item.put("isEligibleForCoupons", scannedItem.isEligibleForCoupons());
                itemsJsonArray.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The body holds basketId, then items, an object that wraps the array under the key item,
        // then deviceType. For example, isTablet false gives deviceType SMARTPHONE.
        JSONObject jsonBody = new JSONObject();
        try {
            String deviceType = isTablet ? "TABLET" : "SMARTPHONE";
            JSONObject itemsJson = new JSONObject();
            itemsJson.put("item",itemsJsonArray);
            jsonBody.put("basketId", basketId);
            jsonBody.put("items", itemsJson);
            jsonBody.put("deviceType", deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is enqueued even if building the body failed part way, and it carries
        // whatever keys were already put. The endpoint URL comes from the injected config.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, config.getADD_ITEM(), jsonBody, this, this);
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response is reported as EmptyResponseException. Otherwise the JSON is turned back
        // into text for the parser, and any exception the parser throws goes to onError, so
        // onSuccess only receives a parsed result.
        if (response != null && !"".equals(response)) {
            try {
                delegate.onSuccess(parser.parse(response.toString()));
            } catch (Exception exception) {
                delegate.onError(exception);
            }
        } else {
            delegate.onError(new EmptyResponseException("No response for getAddItem action."));
        }
    }
}
