/*
 * Contract for fetching background images: perform takes the result callback, and implementers
 * also act as the Volley response and error listener.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.android.volley.Response;
import com.lanlevio.edrive.manager.user.parsers.Background;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

public interface BackgroundImageAction extends Response.Listener<String>, Response.ErrorListener {
    void perform(Callback<List<Background>> delegate);
}
