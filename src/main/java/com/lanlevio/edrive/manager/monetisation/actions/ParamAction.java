/*
 * Downloads one of two fixed JSON configuration files, chosen by device type, and hands the
 * decoded object to a callback. perform records the callback and device type in fields, queues a
 * Volley GET on the component's request queue, and registers this object for both outcomes.
 * onResponse reads the stored device type again to choose between MobileResponse and
 * TabletResponse for Gson decoding, then casts the result to T. Because both fields are
 * overwritten by each call, one call should finish before the next starts.
 */
package com.lanlevio.edrive.manager.monetisation.actions;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.EmptyResponseException;
import com.lanlevio.edrive.manager.monetisation.model.MobileResponse;
import com.lanlevio.edrive.manager.monetisation.model.TabletResponse;
import com.lanlevio.edrive.utils.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T must match the device type passed to perform: MobileResponse for MOBILE and TabletResponse for
 * TABLET. The cast in onResponse is unchecked, so a mismatch is not caught in this class.
 */
public class ParamAction<T> implements Response.ErrorListener, Response.Listener<JSONObject> {

    private static final String TAG = "ParamAction";

    private static final String MOBILE_URL = "https://images.example/media/json/10/AD_config_file_preprod.json";
    private static final String TABLET_URL = "https://images.example/media/json/11/AD_config_file_preprod.json";

    public enum DeviceType {
        MOBILE, TABLET
    }

    private Callback<T> delegate;



    private DeviceType selectedDeviceType;

    /**
     * Fetches the monetisation config file for the given device type.
     */
    public void perform(Callback<T> theDelegate, DeviceType deviceType) {

        this.delegate = theDelegate;
        this.selectedDeviceType = deviceType;

        Log.e(TAG, "->perform");

        JSONObject json;
        try {
            json = new JSONObject("{}");
            String url = "";

            // A null device type matches neither branch, so the request goes out with the empty
            // url. A successful reply then ends in the "No param type selected." error.
            if (selectedDeviceType == DeviceType.MOBILE) {
                url = MOBILE_URL;
            } else if (selectedDeviceType == DeviceType.TABLET) {
                url = TABLET_URL;
            }

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, json,
                    this, this);

            Log.e(TAG, "->perform : " + req.getUrl());

            // The queue is fetched from the DI component on each call, since this class has no
            // injected fields.
            DIManagerEdrive.getComponent().getRequestQueue().add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(TAG, "->onErrorResponse : " + error.getMessage());
        error.printStackTrace();

        if (delegate != null) {
            delegate.onError(error);
        }
    }


    @Override
    public void onResponse(JSONObject response) {
        if (response != null && !"".equals(response)) {
            Log.e(TAG, "->onResponse : " + response);

            try {
                if (delegate != null) {
                    // A fresh Gson is built for each reply, and if fromJson throws, the catch
                    // below reports the exception to the delegate.
                    Gson gson = new GsonBuilder().create();
                    if (selectedDeviceType == DeviceType.MOBILE) {
                        MobileResponse responseObject = gson.fromJson(response.toString(), MobileResponse.class);

                        delegate.onSuccess((T) responseObject);
                    } else if (selectedDeviceType == DeviceType.TABLET) {
                        TabletResponse responseObject = gson.fromJson(response.toString(), TabletResponse.class);

                        delegate.onSuccess((T) responseObject);
                    } else {
                        delegate.onError(new Exception("No param type selected."));
                    }
                }

            } catch (final Exception exception) {
                Log.e(TAG, "->onResponse->parsing Exception : " + exception.getMessage());

                if (delegate != null) {
                    delegate.onError(exception);
                }
            }
        } else {
            // A null response lands here and is reported as an EmptyResponseException.
            Log.e(TAG, " error");

            if (delegate != null) {
                delegate.onError(new EmptyResponseException("No response for GetHomeBannerAds action."));
            }
        }
    }

}
