/*
 * Reshapes a discount reply into a flat JSONObject with the keys ERROR_CODE, TIMER and products.
 * The values come from "discountResponse": its errorCode, its temporisationTime, and the objects
 * of the nested basketResponse.basketItemsResponse.basketItemsResponse array, copied one by one
 * into a new array. Any missing key or wrong type throws a JSONException out of parse.
 */
package com.lanlevio.edrive.manager.cart.parsers;

import com.lanlevio.edrive.manager.Parser;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDiscountParser implements Parser<JSONObject> {

    public static final String NAME = "GetDiscountParser";

    @Override
    public JSONObject parse(String response) throws Exception {
        JSONObject result = new JSONObject();
        JSONObject discountResp =
                new JSONObject(response).getJSONObject("discountResponse");
        int errorCode = discountResp.getInt("errorCode");
        int temporisationTime = discountResp.getInt("temporisationTime");

        result.put("ERROR_CODE", errorCode);
        result.put("TIMER", temporisationTime);

        JSONArray basketItems = discountResp.getJSONObject("basketResponse")
                .getJSONObject("basketItemsResponse")
                .getJSONArray("basketItemsResponse");

        JSONArray products = new JSONArray();
        int size = basketItems.length();
        for (int i = 0; i < size; i++) {
            // getJSONObject throws on an element that is not an object, so every basket item must
            // be a JSON object.
            products.put(basketItems.getJSONObject(i));
        }

        result.put("products", products);

        return result;
    }
}
