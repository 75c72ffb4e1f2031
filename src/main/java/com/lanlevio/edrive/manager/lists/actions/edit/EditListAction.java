/*
 * Adds products to a shopping list or removes them, for the logged-in user, with one POST request,
 * and reports the outcome through a Callback. perform stores the callback, checks the session, and
 * sends the user id, token, list id, shop id and one identifier:quantity entry per product. The
 * action listens for both outcomes, so Volley replies reach onResponse or onErrorResponse, which
 * pass them to the single stored callback. A second perform before the first reply therefore
 * redirects that reply to the newer callback.
 */
package com.lanlevio.edrive.manager.lists.actions.edit;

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
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class EditListAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener {
    @Inject @Named("StatusParser") Parser<Void> parser;

    private Callback<Void> delegate;

    public EditListAction() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * The mode only sets the sign of the per-product quantity sent to the server.
     */
    public enum EditMode {
        ADD, REMOVE
    }

    @Override public void onResponse(String response) {
        // A null or empty body is reported as a ServerError with an empty-body NetworkResponse,
        // without calling the parser.
        if (TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
            return;
        }

        // Parse failures of any kind go to the callback's onError instead of escaping into Volley.
        try {
            delegate.onSuccess(parser.parse(response));
        } catch (Exception e) {
            delegate.onError(e);
        }
    }

    @Override public void onErrorResponse(VolleyError error) {
        delegate.onError(error);
    }

    public void perform(Callback<Void> callback, EditMode mode, ShoppingList list, List<Product> products) {
        delegate = callback;
        UserSession session = userManager.getUserSession();

        // Without a logged-in session the callback gets a NotLoggedException at once and nothing
        // is queued.
        if (session != null && session.isLogged()) {
            // The value is final so the anonymous Function below can capture it. ADD gives 1, and
            // any other mode gives -1.
            final int value = (mode == EditMode.ADD) ? 1 : -1;

            AuthRequest req = new AuthRequest(config, Request.Method.POST, config.getEDIT_LIST(), this, this);
            req.addParam("userId", session.getID());
            req.addParam("token", session.getToken());
            req.addParam("listId", list.getIdentifier());
            // "%d" needs an integral shop id, so a non-integer return type would throw
            // IllegalFormatConversionException here.
            req.addParam("shopId", String.format("%d", session.getShopID()));
            // Each product becomes "identifier:value". For example, ADD with products A and B
            // yields the entries "A:1" and "B:1", and REMOVE yields "A:-1" and "B:-1". These
            // entries are then joined into the single cugs parameter.
            req.addParam("cugs", Collections.collectionToString(Collections2.transform(products, new Function<Product, String>() {
                @Override public String apply(Product input) {
                    return String.format("%s:%d",input.getIdentifier(),value);
                }
            })));

            requestQueue.add(req);
        } else {
            callback.onError(new NotLoggedException());
        }
    }

}
