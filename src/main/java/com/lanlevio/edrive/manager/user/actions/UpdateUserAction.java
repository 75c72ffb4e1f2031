/*
 * Refreshes the user's data after a connectivity check. perform registers one progress tag per
 * sync step and starts the stock-out sync for every session. For a logged-in session it also
 * starts the cart, list, order and top-cart syncs. Each callback reports its tag to
 * actionCompleted, which drives progress and the final outcome. The cart sync advances the cart
 * merge status in the default shared preferences, fills the deltas handed to the delegate, and
 * chains the discount step after a successful checkout.
 */
package com.lanlevio.edrive.manager.user.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class UpdateUserAction extends AbstractUpdateUserAction {
    @Inject
    protected CartManager cartManager;
    @Inject
    protected StoreManager storeManager;
    @Inject
    protected TopCartManager topCartManager;
    @Inject
    protected ListsManager listsManager;
    @Inject
    protected OrdersManager ordersManager;
    @Inject
    protected ShelvesManager shelvesManager;
    @Inject
    protected UserManager userManager;
    @Inject
    protected Context context;

    /**
     * Requests injection of the managers and context declared above, which perform and the sync
     * steps rely on.
     */
    public UpdateUserAction() {
        super();
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void perform(ProgressCallback<List<CartDelta>> delegate) {
        // Clears any error from a previous run so it cannot fail this one.
        exception = null;
        this.delegate = delegate;
        // When offline, the delegate, if set, gets a NoConnectionError at once and no tags are
        // registered, so no step runs.
        if (!NetworkUtils.isConnected(context)) {
            if (delegate != null) {
                delegate.onError(new NoConnectionError());
            }
            return;
        }
        putTag("StockoutAction");
        // When only the stock-out step runs, as for a guest session, size is 1, so its single
        // completion reports 100 directly.
        size = actionProgress.size();
        UserSession userSession = userManager.getUserSession();
        if (userSession != null && userSession.isLogged()) {
            putTag("GetCartAction");
            putTag(GetDiscountAction.TAG);
            putTag("GetListOfListsAction");
            putTag("GetListOfOrdersAction");
            putTag("TopCartAction");
            // All six tags are registered before any step starts, so a fast callback cannot empty
            // the list and finish the batch early. With size 6, each completion adds about a sixth
            // to progress.
            size = actionProgress.size();
            synchroCart();
            synchroList();
            synchroOrders();
            synchroTopCart();
        }
        // Runs for every session, after the other steps have been started.
        synchroStockOut();
    }

    protected void synchroStockOut() {
        shelvesManager.getStockOutAction(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                actionCompleted("StockoutAction", null);
            }

            @Override
            public void onError(Exception e) {
                actionCompleted("StockoutAction", e);
            }
        });
    }

    protected void synchroTopCart() {
        topCartManager.getAction(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                actionCompleted("TopCartAction", null);
            }

            @Override
            public void onError(Exception e) {
                actionCompleted("TopCartAction", e);
            }
        });
    }

    protected void synchroOrders() {
        ordersManager.getOrdersAction(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                actionCompleted("GetListOfOrdersAction", null);
            }

            @Override
            public void onError(Exception e) {
                actionCompleted("GetListOfOrdersAction", e);
            }
        });
    }

    protected void synchroList() {
        listsManager.updateLists(new Callback<Collection<ShoppingList>>() {
            @Override
            public void onSuccess(Collection<ShoppingList> shoppingLists) {
                actionCompleted("GetListOfListsAction", null);
            }

            @Override
            public void onError(Exception e) {
                actionCompleted("GetListOfListsAction", e);
            }
        });
    }

    protected void synchroCart() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String status = sharedPreferences.getString("merging_cart_status", "unknown");
        Log.d("CartMerge", "UpdateUserAction --> syncroCart. Status = " + status);
        String newStatus = "initial_syncro";
        // "logged_in_user" and the default "unknown" map to "initial_syncro".
        // "logged_in_user_with_unlogged_cart_items" maps to "initial_syncro_with_unlogged_items".
        // Any other stored value maps to "initial_syncro_from_unlogged_user".
        if (!(status.equals("logged_in_user")) && !(status.equals("unknown"))) {
            if (status.equals("logged_in_user_with_unlogged_cart_items")) {
                newStatus = "initial_syncro_with_unlogged_items";
            } else {
                newStatus = "initial_syncro_from_unlogged_user";
            }
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // readers see the new status before checkout starts.
        sharedPreferences.edit().putString("merging_cart_status", newStatus).apply();
        Log.d("CartMerge", "UpdateUserAction --> syncroCart. NewStatus = " + newStatus);
        cartManager.checkout(new Callback<Collection<CartDelta>>() {
            @Override
            public void onSuccess(Collection<CartDelta> delta) {
                // Replaces rather than appends, so the delegate gets only this checkout's deltas.
                cartDelta.clear();
                cartDelta.addAll(delta);
                // The cart tag is released before discounts start, but the discount tag keeps the
                // batch open until synchroDiscounts reports it.
                actionCompleted("GetCartAction", null);
                synchroDiscounts();
            }

            @Override
            public void onError(Exception e) {
                actionCompleted("GetCartAction", e);
                // Without a cart, discounts are not fetched, so their tag is released without an
                // error to let the batch finish.
                actionCompleted(GetDiscountAction.TAG, null);
            }
        });
    }

    protected void synchroDiscounts() {
        UserSession session = userManager.getUserSession();
        // The mini-basket discount flag of the session's shop decides whether discounts are
        // requested, and it is passed to the cart manager in both cases.
        boolean miniBasketDiscountActivated = storeManager.getStore(session.getShopID())
                .isMiniBasketDiscountActivated();
        cartManager.setMiniBasketDiscountAvailability(miniBasketDiscountActivated);
        if (miniBasketDiscountActivated) {
            cartManager.discounts(new Callback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    actionCompleted(GetDiscountAction.TAG, null);
                }

                @Override
                public void onError(Exception e) {
                    actionCompleted(GetDiscountAction.TAG, e);
                }
            });
        } else {
            // With discounts disabled, the tag is released as a success.
            actionCompleted(GetDiscountAction.TAG, null);
        }
    }
}
