/*
 * Turns a JSON reply into a T2SellTrackingResponse with a new Gson instance on each call.
 */
package com.lanlevio.edrive.manager.t2sell.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;

public class T2SellTrackingParser implements Parser<T2SellTrackingResponse> {
    public static final String NAME = "T2SellTrackingParser";


    @Override
    public T2SellTrackingResponse parse(String response) throws Exception {
        Log.e(NAME, response);
        T2SellTrackingResponse res = null;
        // A failing parse is printed and leaves res null, so the caller receives null rather than
        // an exception.
        try {
            res = new Gson().fromJson(response, T2SellTrackingResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
