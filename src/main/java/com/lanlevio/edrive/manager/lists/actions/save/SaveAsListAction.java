/*
 * Saves a set of products as a new named shopping list for the logged-in user and reports the
 * outcome to a callback. perform checks the session, posts user, shop, token, the list name and
 * one entry per product, then queues the request. The reply returns to onResponse or
 * onErrorResponse on this object. The status parser turns the body into a Void result, so success
 * carries no data of its own.
 */
package com.lanlevio.edrive.manager.lists.actions.save;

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
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveAsListAction
        extends BaseAction
        implements Response.Listener<String>,
        Response.ErrorListener {

    private static final String TAG = "SaveAsListAction";

    @Inject
    @Named("StatusParser")
    Parser<Void> parser;

    /**
     * Replaced on every perform call; both listener methods report only to the latest value.
     */
    private Callback<Void> delegate;

    public SaveAsListAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is turned into a ServerError with an empty NetworkResponse rather
        // than being parsed.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            // Exceptions from the parser and from the callback's onSuccess are both routed to
            // onError.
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

    public void perform(
            Callback<Void> delegate,
            final String name,
            List<Product> products
    ) {
        this.delegate = delegate;

        UserSession session = userManager.getUserSession();
        // A missing or logged-out session reports NotLoggedException immediately and queues
        // nothing.
        if (session == null || !session.isLogged()) {
            delegate.onError(new NotLoggedException());
            return;
        }

        AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getSAVE_AS_LIST(), this, this);
        request.addParam("userId", session.getID());
        // Concatenating with an empty string turns the shop ID into text, so 42 becomes "42".
        request.addParam("shopId", session.getShopID() + "");
        request.addParam("token", session.getToken());

        // The list name is sent unchanged in the nom parameter.
        request.addParam("nom", name);
        // Each product becomes identifier:quantity with the quantity fixed at 1, so identifier 812
        // is sent as "812:1". The entries then go to collectionToString to form the cugs value.
        request.addParam("cugs", Collections.collectionToString(Collections2.transform(products, new Function<Product, String>() {
            @Override
            public String apply(Product input) {
                return String.format("%s:%d", input.getIdentifier(), 1);
            }
        })));

        requestQueue.add(request);
    }
}
