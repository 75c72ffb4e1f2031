package com.lanlevio.edrive.manager.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps a single RequestQueue for the whole process. The first getInstance call creates it, and
 * later calls return the same object.
 */
public class VolleyManagerImpl implements VolleyManager {

    private static VolleyManagerImpl instance = null;
    private RequestQueue requestQueue;

    /**
     * Returns the unique instance of VolleyManager
     *
     * @param context the application context
     * @return the VolleyManager instance
     */
    public static VolleyManagerImpl getInstance(Context context) {
        // Once the instance exists, the context passed to later calls is ignored.
        if (instance == null) {
            instance = new VolleyManagerImpl(context);
        }
        return instance;
    }

    private VolleyManagerImpl(Context context) {
        if (requestQueue == null) {
            // Volley.newRequestQueue builds and starts the queue, so it is done here only once for
            // the instance.
            requestQueue = Volley.newRequestQueue(context);
        }
    }

    /**
     * Returns the {@link RequestQueue}
     *
     * @return the {@link RequestQueue}
     */
    @Override
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
