/*
 * Asks the server for product suggestions matching a search text and returns them as a map from
 * text to number. perform stores the callback and fills the config's URL format with the session
 * shop ID and the encoded text. It then queues an authenticated GET whose success and error both
 * come back to this object, and onResponse parses the body with the injected parser. delegate is
 * replaced by each perform call.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.datamanager.base.BaseAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.search.parser.SuggestProductParser;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.json.JSONObject;

public class SuggestProductAction extends BaseAction implements Response.ErrorListener, Response.Listener<String>{

    @Inject
    @Named(SuggestProductParser.NAME)
    Provider<GenericParser<JSONObject, Map<String, Integer>>> parser;

    protected Callback<Map<String, Integer>> delegate;

    public SuggestProductAction() {
        super();
        DIManagerDataManager.getComponent().inject(this);
    }

    /**
     * override listener response error method
     * @param error : erreur httpRequest
     */
    @Override public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    /**
     * override listener response method
     * @param response : response from server
     */
    @Override public void onResponse(String response) {
        try {
            // A body that is not valid JSON lands in the catch just like a parser failure and goes
            // to onError; null is passed as the extra argument.
            Map<String, Integer> data = parser.get().parse(new JSONObject(response), null);
            delegate.onSuccess(data);
        } catch (Exception pe) {
            delegate.onError(pe);
        }
    }

    /**
     * call httpRequest
     */
    public void perform(String searchValue, Callback<Map<String, Integer>> callback) {
        delegate = callback;

        String mapUrl = String.format(auchanConfig.getSUGGEST_PRODUCT(),
                userManager.getUserSession().getShopID(),
                Uri.encode(searchValue));
        AuthRequest request = new AuthRequest(auchanConfig, Request.Method.GET, mapUrl, this, this);
        // A 2000 ms timeout with zero retries, so the backoff multiplier never applies and a slow
        // server fails after one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }
}
