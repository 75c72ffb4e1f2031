/*
 * Sends cart quantity changes for a logged-in user as one authenticated POST, with the changed
 * elements encoded in the "cugs" parameter. The parsed reply or the error goes to the callback
 * that perform stores in delegate. That field is shared with the Volley listener methods, so a
 * second perform before the first reply redirects that reply. The deltas are also stored as
 * product/difference pairs in the ArrayListManager and announced with a broadcast. This happens
 * after queuing, or for a logged-out user when any delta's product is coupon-associated.
 */
package fr.lanlevio.datamanager.manager.cart.actions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import fr.lanlevio.datamanager.broadcast.AuchanDriveBroadcastAction;
import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AuchanDriveProductsActionImpl extends AddProductsActionImplV2 {

    public static final String PARCELABLEDELTAPAIR_ARRAYLIST_EXTRA = "PARCELABLEDELTAPAIR_ARRAYLIST_EXTRA";
    @Inject
    AuchanDriveConfig config;
    @Inject
    UserManager userManager;
    @Inject
    RequestQueue requestQueue;
    @Inject
    Context context;
    @Inject
    @Named("AddProductsParser")
    Parser<Map<String,Integer>> parser;
    @Inject
    AuchanDriveOriginManager originManager;
    @Inject
    ArrayListManager arrayListManager;

    /**
     * Set by perform and read by onResponse and onErrorResponse; it is null until perform has run.
     */
    private Callback<Map<String,Integer>> delegate;

    public AuchanDriveProductsActionImpl()
    {
        // Injection happens here, so every @Inject field is null until the component has run.
        DIManagerDataManager.getComponent().inject(this);
    }


    //--- INNER CLASSES ---

    private Function<CartElement, String> cartElementToString = new Function<CartElement, String>()
    {
        // Each element becomes "android,<split identifier>,<quantity>"; for example, a quantity of
        // 3 gives "android,<id>,3".
        @Override public String apply(CartElement input) { return "android," + input.getProduct().getSplitedIdentifier() + "," + input.getQuantity(); }
    };

    private Function<CartDelta, CartElement> cartDeltaToCartElement = new Function<CartDelta, CartElement>()
    {
        // Each delta is represented by its remote element, so the quantity sent comes from that
        // element, not from the delta's difference.
        @Override public CartElement apply(CartDelta input) { return input.getRemoteElement(); }
    };


    @Override
    public void onResponse(String response) {
        // TextUtils.isEmpty is true for both null and "", and either case reports a ServerError
        // wrapping an empty NetworkResponse.
        if(TextUtils.isEmpty(response)) {
            delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
        } else {
            try {
                delegate.onSuccess(parser.parse(response));
            } catch (Exception e) {
                delegate.onError(e);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        delegate.onError(volleyError);
    }

    @Override
    public void perform(Callback<Map<String,Integer>> callback, Collection<CartDelta> deltas) {
        delegate = callback;
        final UserSession userSession = userManager.getUserSession();
        if (userSession != null && userSession.isLogged()) {
            // User is logged in
            if (!NetworkUtils.isConnected(context)) {
                // When offline, this returns early: no request is queued, manageDeltas is not
                // called and no broadcast is sent.
                callback.onError(new NoConnectionError());
                return;
            }
            // This object serves as both the success listener and the error listener, which routes
            // the reply to onResponse or onErrorResponse.
            final AuthRequest authRequest = new AuthRequest(config, com.android.volley.Request.Method.POST, config.getCHANGE_QUANTITIES(), this, this);
            authRequest.addParam("userId", userSession.getID());
            // The deltas are mapped to remote elements, and each element to its formatted string,
            // before collectionToString combines them.
            authRequest.addParam("cugs", Collections.collectionToString(Collections2.transform(Collections2.transform(deltas, cartDeltaToCartElement), cartElementToString)));
            authRequest.addParam("shopId", String.format("%d", userSession.getShopID()));
            authRequest.addParam("token", userSession.getToken());
            authRequest.addParam("device", "Android");
            authRequest.addParam("provenance", originManager.getFormattedOrigin());
            requestQueue.add(authRequest);

            // This runs right after queuing, before any reply, so the broadcast does not depend on
            // the server result.
            manageDeltas(deltas);
        } else {
            // Logged out: the deltas are broadcast only if at least one product is
            // coupon-associated, and the callback always gets NotLoggedException.
            if(deltas.size() > 0 && hasCouponProduct(deltas)) {
                manageDeltas(deltas);
            }
            callback.onError(new NotLoggedException());
        }
    }

    /**
     * Builds one pair per delta from its product and difference; an empty collection stores
     * nothing and sends no broadcast.
     */
    public void manageDeltas(Collection<CartDelta> deltas) {
        ArrayList<ParcelableDeltaPair> productIntegerPairs = new ArrayList<>();
        for(CartDelta cartDelta : deltas) {
            productIntegerPairs.add(new ParcelableDeltaPair(cartDelta.getProduct(), cartDelta.getDifference()));
        }
        if(!productIntegerPairs.isEmpty()) {
            // The pairs go into the manager before the intent is sent, because the intent itself
            // carries no extras.
            arrayListManager.setAuchanDriveProductsActionProductIntegerPair(productIntegerPairs);
            final Intent intent = new Intent(AuchanDriveBroadcastAction.ACTION_TRY_TO_ADD_TO_CART);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns true at the first coupon-associated product and false for an empty collection.
     */
    private boolean hasCouponProduct (Collection<CartDelta> deltas) {
        for(CartDelta delta : deltas) {
            if(delta.getProduct().isCouponAssociated()) {
                return true;
            }
        }
        return false;
    }
}
