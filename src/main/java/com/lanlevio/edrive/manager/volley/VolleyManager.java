package com.lanlevio.edrive.manager.volley;

import com.android.volley.RequestQueue;

/**
 * Gives access to the Volley request queue shared by the actions.
 */
public interface VolleyManager {

    /**
     * Returns the {@link RequestQueue}
     * @return the {@link RequestQueue}
     */
    RequestQueue getRequestQueue();
}
