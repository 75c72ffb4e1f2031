/*
 * Parses a JSON object such as {"status":"ok","date":42} into 42. A "nok" status throws an
 * Exception whose message is errorCode, and a missing key throws JSONException.
 */
package com.lanlevio.edrive.manager.store.parsers;

import com.lanlevio.edrive.manager.Parser;

import org.json.JSONObject;

public class NextSlotParser implements Parser<Long> {

    public final static String NAME = "NextSlotParser";

    @Override
    public Long parse(String data) throws Exception {
        JSONObject root = new JSONObject(data);
        if ("nok".equals(root.getString("status")))
            throw new Exception(root.getString("errorCode"));
        return root.getLong("date");
    }

}
