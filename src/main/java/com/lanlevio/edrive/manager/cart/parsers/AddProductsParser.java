/*
 * Turns the JSON reply to an add-products request into a map from barcode to status code. Each
 * entry of the "infos" array is itself an array: its first element is the barcode and its fourth
 * is the status string. A status of "ok" or "nok" becomes one of the negative constants, and any
 * other status is parsed as an integer.
 */
package com.lanlevio.edrive.manager.cart.parsers;

import com.lanlevio.edrive.manager.Parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddProductsParser implements Parser<Map<String, Integer>> {

    public static final String NAME = "AddProductsParser";
    /**
     * Stored for an "ok" status; RESULT_NOK below is stored for "nok".
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_NOK = -2;

    @Override
    public Map<String, Integer> parse(String response) throws Exception {
        Map<String, Integer> results = new HashMap<>();

        JSONObject json = new JSONObject(response);
        JSONArray infos = json.getJSONArray("infos");
        for (int i = 0; i < infos.length(); i++) {
            JSONArray info = infos.getJSONArray(i);
            String barcode = info.getString(0);
            String status = info.getString(3);

            if (!"ok".equals(status)) {
                if (!"nok".equals(status)) {
                    // Any other status must be an integer string, or parseInt throws
                    // NumberFormatException out of parse. Example: "3" maps to 3. A repeated
                    // barcode keeps the status of its last entry.
                    results.put(barcode, Integer.parseInt(status));
                } else {
                    results.put(barcode, RESULT_NOK);
                }
            } else {
                results.put(barcode, RESULT_OK);
            }
        }

        return results;
    }
}
