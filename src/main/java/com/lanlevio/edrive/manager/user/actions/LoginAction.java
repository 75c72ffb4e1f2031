/*
 * Contract for the login step: perform takes the callback and credentials, and implementers also
 * serve as the Volley response and error listener.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.android.volley.Response;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

public interface LoginAction extends Response.Listener<String>, Response.ErrorListener {
    /**
     * S'identifie auprès de edrive.
     */
    void perform(Callback<UserSession> delegate, String login, String password);
}
