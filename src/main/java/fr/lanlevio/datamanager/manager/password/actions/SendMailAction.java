/*
 * Posts an email address to the config's password-mail URL and reports the resulting StatusCode
 * through a Callback. It works like the change-password action. The instance is its own Volley
 * listener pair, perform records the delegate before queueing, and each reply is parsed by a
 * parser fetched from the injected Provider.
 */
package fr.lanlevio.datamanager.manager.password.actions;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.password.PasswordManager;
import fr.lanlevio.datamanager.manager.password.parser.PasswordParser;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.json.JSONObject;

public class SendMailAction implements Response.ErrorListener, Response.Listener<String> {

    @Inject
    AuchanDriveConfig auchanConfig;
    @Inject
    RequestQueue queue;
    @Inject
    @Named(PasswordParser.NAME)
    Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parser;

    protected Callback<PasswordManager.StatusCode> delegate;

    public SendMailAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    @Override
    public void onResponse(String response) {
        // A body that isn't JSON, or an error code the parser rejects, reaches the delegate's
        // onError rather than onSuccess.
        try {
            PasswordManager.StatusCode result = parser.get().parse(new JSONObject(response), null);
            delegate.onSuccess(result);
        } catch (Exception ex) {
            delegate.onError(ex);
        }
    }

    public void perform(String email, Callback<PasswordManager.StatusCode> delegate) {
        // This must be set before queue.add, because onResponse and onErrorResponse both call it.
        this.delegate = delegate;
        AuthRequest request = new AuthRequest(auchanConfig, Request.Method.POST
                , auchanConfig.getEMAIL_PASSWORD(), this, this);
        request.addParam("email", email);
        queue.add(request);
    }
}
