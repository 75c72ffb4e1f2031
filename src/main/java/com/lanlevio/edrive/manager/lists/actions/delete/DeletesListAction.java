/*
 * Deletes a collection of shopping lists for the logged-in user with one POST request and reports
 * the outcome through a Callback. perform stores the callback, checks the session, builds an
 * authenticated request carrying the user id, token and list identifiers, and queues it. The
 * action is both the success and the error listener, so the Volley replies reach onResponse or
 * onErrorResponse, which pass them to the stored callback. Only one callback is held, so a second
 * perform before the first reply redirects the first reply to the newer callback.
 */
package com.lanlevio.edrive.manager.lists.actions.delete;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class DeletesListAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {
    private Callback<Void> delegate;
    /**
     * This status parser yields Void, so a success carries no value. Any exception it throws is
     * reported to the callback instead.
     */
    @Inject @Named("StatusParser") Parser<Void> parser;

    public DeletesListAction() {
        // The action injects itself, so parser and the inherited userManager, requestQueue and
        // config are set before perform can be called.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override public void onResponse(String response) {
        // A null or empty body never reaches the parser. It is reported as a ServerError built on
        // an empty-body NetworkResponse.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
            return;
        }

        try {
            delegate.onSuccess(parser.parse(response));
        } catch (Exception e) {
            delegate.onError(e);
        }
    }

    @Override public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    public void perform(Callback<Void> callback, Collection<ShoppingList> lists) {
        delegate = callback;
        UserSession session = userManager.getUserSession();

        // With no session, or a session that is not logged in, the callback gets a
        // NotLoggedException at once and no request is queued.
        if (session != null && session.isLogged()) {
            AuthRequest req = new AuthRequest(config, Request.Method.POST, config.getDELETE_LISTS(), this, this);
            req.addParam("userId", session.getID());
            req.addParam("token", session.getToken());
            // Each list is mapped to its identifier through a lazy Guava view, which is read when
            // collectionToString builds the single listIds parameter.
            req.addParam("listIds", Collections.collectionToString(Collections2.transform(lists, new Function<ShoppingList, String>() {
                @Override
                public String apply(ShoppingList input) {
                    return input.getIdentifier();
                }
            })));

            requestQueue.add(req);
        } else {
            callback.onError(new NotLoggedException());
        }
    }
}
