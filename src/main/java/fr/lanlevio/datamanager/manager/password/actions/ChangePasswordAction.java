/*
 * Sends a POST to the change-password URL from the injected config, carrying the email, the
 * temporary password and the new password twice, and reports the result through a Callback. The
 * instance acts as its own Volley success and error listener. For that reason perform stores the
 * delegate before the request is queued. Each reply is turned into a StatusCode by a parser taken
 * from the injected Provider.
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

public class ChangePasswordAction implements Response.ErrorListener, Response.Listener<String> {

    @Inject
    AuchanDriveConfig auchanConfig;
    @Inject
    RequestQueue queue;
    @Inject
    @Named(PasswordParser.NAME)
    Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parser;

    protected Callback<PasswordManager.StatusCode> delegate;

    /**
     * The DI component fills the injected fields here, so the queue, config and parser Provider
     * are set before perform can be called.
     */
    public ChangePasswordAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley network or HTTP failures go straight to the delegate, without any parsing.
        delegate.onError(error);
    }

    @Override
    public void onResponse(String response) {
        // Building the JSONObject and running the parser both throw inside this try. So a body
        // that isn't JSON and an unknown or missing error code both end in onError, never in
        // onSuccess.
        try {
            // A parser is fetched from the Provider for each reply. null is passed as the starting
            // result because the parser overwrites it.
            PasswordManager.StatusCode result = parser.get().parse(new JSONObject(response), null);
            delegate.onSuccess(result);
        } catch (Exception ex) {
            delegate.onError(ex);
        }
    }

    public void perform(String email, String mdp_temp, String new_mdp, String confirm_new_mdp
            , Callback<PasswordManager.StatusCode> delegate) {
        // Both listener methods read this field. A second perform on the same instance therefore
        // sends any pending reply to the newer delegate.
        this.delegate = delegate;
        AuthRequest request = new AuthRequest(auchanConfig, Request.Method.POST
                , auchanConfig.getCHANGE_PASSWORD(), this, this);
        request.addParam("email", email);
        request.addParam("tmpPwd", mdp_temp);
        request.addParam("newPwd", new_mdp);
        request.addParam("confirmPwd", confirm_new_mdp);
        queue.add(request);
    }
}
