/*
 * Fetches the background image list. perform stores the callback and queues an authenticated GET.
 * Because this object is both the listener and the error listener, Volley's reply comes back to
 * onResponse or onErrorResponse, which parse it or forward it to that callback.
 */
package com.lanlevio.edrive.manager.user.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.parsers.Background;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BackgroundImageActionImpl extends BaseAction implements BackgroundImageAction {
    public static final String TAG = "BackgroundImage";
    @Inject
    @Named("BackgroundImageParser")
    protected Parser<List<Background>> parser;
    /**
     * Set by perform and read by the response handlers; a second perform on the same instance
     * replaces it.
     */
    protected Callback<List<Background>> delegate;

    public BackgroundImageActionImpl() {
        super();
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is reported as a server error with an empty payload instead of
        // being passed to the parser.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse("".getBytes())));
        } else {
            try {
                // Any exception thrown in this block, whether from the parser or from the
                // callback, is handed to onError.
                delegate.onSuccess(parser.parse(response));
            } catch (Exception e) {
                delegate.onError(e);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void perform(Callback<List<Background>> delegate) {
        this.delegate = delegate;
        AuthRequest request = new AuthRequest(config, Request.Method.GET, config.getBACKGROUND_IMAGES(), this, this);
        requestQueue.add(request);
    }
}
