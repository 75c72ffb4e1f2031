/*
 * Asks the server for the logged-in user's shopping lists and passes the parsed collection to a
 * callback. perform checks the session, posts the user ID, shop ID and token to the list-of-lists
 * address from config, and queues the request with this object as both success and error listener.
 * The reply then flows through onResponse, where the named parser builds the collection, or
 * through onErrorResponse. Both report only to the delegate saved by the latest perform call.
 */
package com.lanlevio.edrive.manager.lists.actions.get;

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
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class GetListOfListsAction
        extends
        BaseAction
        implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG = "GetListOfListsAction";

    @Inject
    @Named("GetListOfListsParser")
    Parser<Collection<ShoppingList>> parser;

    /**
     * Set by perform and read by both listeners, so one action instance serves one outstanding
     * request at a time.
     */
    private Callback<Collection<ShoppingList>> delegate;

    public GetListOfListsAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // An empty or null body becomes a ServerError wrapping an empty NetworkResponse instead of
        // reaching the parser.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            // Parser failures and exceptions thrown from inside onSuccess both end up in onError.
            try {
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

    public void perform(Callback<Collection<ShoppingList>> delegate) {
        this.delegate = delegate;

        UserSession session = userManager.getUserSession();
        // Without a logged-in session, onError fires synchronously and no request is sent.
        if (session == null || !session.isLogged()) {
            delegate.onError(new NotLoggedException());
            return;
        }

        AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getLIST_OF_LISTS(), this, this);
        request.addParam("userId", session.getID());
        // %d requires an integral shop ID, so 3 is sent as "3".
        request.addParam("shopId", String.format("%d", session.getShopID()));
        request.addParam("token", session.getToken());

        requestQueue.add(request);
    }
}
