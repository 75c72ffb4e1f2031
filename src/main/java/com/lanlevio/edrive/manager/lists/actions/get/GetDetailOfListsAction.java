/*
 * Fetches the contents of chosen shopping lists for the logged-in user and passes the parsed
 * result to a callback, with each list mapped to its cart elements. perform checks the session,
 * builds a POST with user, shop, token and list identifiers, and queues it. The request queue
 * later calls onResponse or onErrorResponse on this same object. Both listeners report through the
 * delegate that perform stored, so perform must run before any reply can be handled.
 */
package com.lanlevio.edrive.manager.lists.actions.get;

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
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GetDetailOfListsAction
        extends BaseAction
        implements Response.Listener<String>,
        Response.ErrorListener {

    protected static final String TAG = "GetDetailOfListsAction";

    /**
     * The named qualifier picks the parser that turns the reply body into the list-to-elements
     * map. It is filled by the injection in the constructor.
     */
    @Inject
    @Named("GetDetailOfListsParser")
    Parser<Map<ShoppingList, List<CartElement>>> parser;

    /**
     * Each perform call replaces this, and both listener methods report only to the most recent
     * one.
     */
    private Callback<Map<ShoppingList, List<CartElement>>> delegate;

    public GetDetailOfListsAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is reported as a ServerError wrapping an empty NetworkResponse, so
        // the parser never sees it.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            // The try also wraps onSuccess, so an exception thrown by the callback itself is
            // passed to onError as well.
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

    public void perform(Callback<Map<ShoppingList, List<CartElement>>> delegate, List<ShoppingList> lists) {
        this.delegate = delegate;

        UserSession session = userManager.getUserSession();
        // With no session or a logged-out one, the error is reported before perform returns and
        // nothing is queued.
        if (session == null || !session.isLogged()) {
            delegate.onError(new NotLoggedException());
            return;
        }

        AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getDETAIL_OF_LISTS(), this, this);
        request.addParam("userId", session.getID());
        // %d needs an integral shop ID, so 42 is sent as "42".
        request.addParam("shopId", String.format("%d", session.getShopID()));
        request.addParam("token", session.getToken());
        // Each list's identifier becomes text through %s, so lists with identifiers 7 and 9 give
        // "7" and "9". Those strings go to collectionToString to form the single lists value.
        request.addParam("lists", Collections.collectionToString(Collections2.transform(lists, new Function<ShoppingList, String>() {
            @Override
            public String apply(ShoppingList input) {
                return String.format("%s", input.getIdentifier());
            }
        })));

        requestQueue.add(request);
    }
}
