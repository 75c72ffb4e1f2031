/*
 * Reads a cart reply into a map from barcode to quantity. A "status" of "AuthenticateError"
 * returns an empty map at once. Otherwise each element of "products" is an object whose key is the
 * barcode and whose value is an array that starts with the quantity.
 */
package com.lanlevio.edrive.manager.cart.parsers;

import com.lanlevio.edrive.manager.Parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCartParser implements Parser<Map<String, Integer>> {

    public static final String NAME = "GetCartParser";

    @Override
    public Map<String, Integer> parse(String response) throws Exception {
        Map<String, Integer> results = new HashMap<>();

        JSONObject json = new JSONObject(response);
        // getString throws JSONException when "status" is absent, so it is caught here and replies
        // without a status go straight on to product parsing.
        try {
            String status = json.getString("status");
            if (status != null && status.equals("AuthenticateError")) {
                return results;
            }
        } catch (JSONException e) {
            // nothing to do
        }

        // A missing "products" array throws JSONException out of parse.
        JSONArray produts = json.getJSONArray("products");

        for (int i =0; i < produts.length(); i++) {
            JSONObject jsonProduct = produts.getJSONObject(i);
            // The first of the object's key names is taken as the barcode, so each product object
            // is expected to hold a single key; e.g. {"123":[2]} gives barcode "123" and quantity
            // 2.
            String barcode = jsonProduct.names().getString(0);
            JSONArray jsonExtra = jsonProduct.getJSONArray(barcode);
            int quantity = jsonExtra.getInt(0);

            results.put(barcode, quantity);
        }

        return results;
    }
}
