/*
 * Logs a user in. perform keeps the callback and the trimmed login, then queues an authenticated
 * POST carrying the login and password as parameters. The reply returns either to onResponse,
 * which parses it into a UserSession, or to onErrorResponse, which turns connection failures into
 * a dedicated error.
 */
package com.lanlevio.edrive.manager.user.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginActionImpl extends BaseAction implements LoginAction {
    @Inject
    @Named("LoginParser")
    protected Parser<UserSession> parser;
    protected Callback<UserSession> delegate;
    /**
     * Kept from perform so getRequest can add it; only the login is trimmed, and the password is
     * sent as given.
     */
    protected String login;

    public LoginActionImpl() {
        super();
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        Log.e("DBGLOGIN", "LoginAction-onResponse :\n" + response);
        if (TextUtils.isEmpty(response)) {
            // A null or empty body becomes a server error with an empty payload instead of
            // reaching the parser.
            delegate.onError(new ServerError(new NetworkResponse("".getBytes())));
        } else {
            try {
                delegate.onSuccess(parser.parse(response));
            } catch (Exception e) {
                delegate.onError(e);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("DBGLOGIN", "LoginAction-onErrorResponse :\n" + error.getMessage());
        // A missing connection is reported as a plain Exception whose message is "OFFLINE", which
        // callers can compare with LoginResultType.OFFLINE.name(). Other Volley errors pass
        // through unchanged.
        if (error instanceof NoConnectionError) {
            delegate.onError(new Exception(LoginResultType.OFFLINE.name()));
        } else {
            delegate.onError(error);
        }
    }

    @Override
    public void perform(Callback<UserSession> delegate, String login, String password) {
        Log.e("DBGLOGIN", "LoginAction-perform");
        this.delegate = delegate;
        // The login must be stored here before getRequest reads it.
        this.login = login.trim();
        requestQueue.add(getRequest(password));
    }

    protected AuthRequest getRequest(String password) {
        Log.e("DBGLOGIN", "LoginAction-getRequest");
        AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getLOGIN(), this, this);
        request.addParam("login", login);
        request.addParam("password", password);
        return request;
    }
}
