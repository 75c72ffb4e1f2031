/*
 * Declares a T2Sell tracking request that is also its own Volley success and error listener;
 * perform sends form parameters and reports through a callback.
 */
package com.lanlevio.edrive.manager.t2sell;

import com.android.volley.Response;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;
import com.lanlevio.edrive.utils.Callback;

import java.util.Map;

public interface T2SellTrackingAction extends Response.Listener<String> ,Response.ErrorListener{
    void perform(com.lanlevio.edrive.utils.Callback<T2SellTrackingResponse> callback, Map<String, String> params);
}
