/*
 * Fetches the next slot for the logged-in user's shop over Volley and reports it through a
 * Callback<Long>. perform stores the callback and checks the session. It then either fails at once
 * with NotLoggedException or queues an authenticated GET. Volley answers on this same object,
 * which parses the body or forwards the error.
 */
package com.lanlevio.edrive.manager.store.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.store.parsers.NextSlotParser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

import javax.inject.Inject;
import javax.inject.Named;

public class NextSlotAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {

    public final static String TAG = "NextSlotAction";

    @Inject
    @Named(NextSlotParser.NAME)
    Parser<Long> parser;
    /**
     * Set by each perform call and read by both listeners, so an instance answers only to its
     * latest callback. Overlapping perform calls on one instance would send both results there.
     */
    private Callback<Long> delegate;

    public NextSlotAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body becomes a ServerError around an empty NetworkResponse and never
        // reaches the parser.
        if (TextUtils.isEmpty(response))
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        else
            try {
                // Any parser exception, including the errorCode exception for a "nok" status, is
                // passed to onError.
                delegate.onSuccess(parser.parse(response));
            } catch (Exception e) {
                delegate.onError(e);
            }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    public void perform(Callback<Long> callback) {
        this.delegate = callback;
        final UserSession session = userManager.getUserSession();
        if (session != null && session.isLogged()) {
            AuthRequest request = new AuthRequest(config, Request.Method.GET, config.getNEXT_SLOT(), this, this);
            // %d formats the shop ID as a decimal string, for example 12 becomes "12".
            request.addParam("shopId", String.format("%d", session.getShopID()));
            requestQueue.add(request);
        } else {
            delegate.onError(new NotLoggedException());
        }
    }
}
