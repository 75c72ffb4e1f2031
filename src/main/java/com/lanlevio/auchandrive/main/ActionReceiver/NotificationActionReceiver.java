/*
 * Turns cart, order, discount and app-start broadcasts into toasts, an alert dialog, a
 * quantity-change fragment, or relayed broadcasts on LocalBroadcastManager. The static factories
 * build the intents it listens for, and getFilter registers those actions plus several shared
 * BroadcastAction ones. onReceive injects the managers on every call and then branches on the
 * intent's action. The waaoh, economise and discount-error intents are re-sent locally with fixed
 * extra keys (QTT, ERROR_DISCOUNT) for in-app listeners. It relies on activity and fragmentManager
 * from AbstractActionReceiver, and the toast listeners share the orderToast field.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.meldelio.Meldelio;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.orders.OrdersFragment;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.broadcast.AuchanDriveBroadcastAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

public class NotificationActionReceiver extends AbstractActionReceiver {
    private static final String TAG = NotificationActionReceiver.class.getSimpleName();
    /**
     * Key of a counter in the "MainActivity" shared preferences, which goes up by one on each
     * main-activity-launched broadcast.
     */
    public static final String START_COUNT = "START_COUNT";

    public static final String SHOW_IMMEDIATELY_COUPON_EXTRA = "SHOW_IMMEDIATELY_COUPON_EXTRA";

    // tuto ecoupon extras
    public static final String IS_TUTO_ECOUPON_LAUNCH_ONCE = "IS_TUTO_ECOUPON_LAUNCH_ONCE";

    // broadcast
    public static final String DISPLAY_ECOUPON_BROADCAST = "DISPLAY_ECOUPON_BROADCAST";

    public static final String USABLE_COUPON_EXTRA = "usable_coupon";

    private static final String ACTION_ADD_WAAOH = "ACTION_ADD_WAAOH";
    /**
     * Extra key is the action plus a suffix, giving "ACTION_ADD_WAAOH.WAAOH"; onReceive reads the
     * quantity back under this same key.
     */
    private static final String WAAOH = ACTION_ADD_WAAOH + ".WAAOH";
    /**
     * Local action on which the waaoh quantity is re-sent under the QTT key.
     */
    public static final String WAOOH_BROADCAST = "WAOOH_BROADCAST";

    private static final String ACTION_ADD_ECONOMISE = "ACTION_ADD_ECONOMISE";
    private static final String ECONOMISE = ACTION_ADD_ECONOMISE + ".ECONOMISE";
    public static final String ECONOMISE_BROADCAST = "ECONOMISE_BROADCAST";


    public static final String ACTION_ERROR_DISCOUNT = "ACTION_ERROR_DISCOUNT";
    /**
     * Used as the extra key both in incoming discount-error intents (local or shared action) and
     * in the relayed DISCOUNT_ERROR_BROADCAST.
     */
    public static final String ERROR_DISCOUNT = ACTION_ERROR_DISCOUNT + ".ERROR_DISCOUNT";
    public static final String DISCOUNT_ERROR_BROADCAST = "DISCOUNT_ERROR_BROADCAST";

    /**
     * Extra key for the quantity in both relayed broadcasts, WAOOH_BROADCAST and
     * ECONOMISE_BROADCAST.
     */
    public static final String QTT = "QTT";
    /**
     * Becomes true on an add-to-cart error broadcast; no code in this class sets it back to false.
     */
    private boolean addProductError = false;

    /**
     * Prefixed with the fully qualified class name and no separator, so the action is
     * "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiverCHANGED_CART_FRAGMENT_BROADCAST".
     */
    private static final String CHANGED_CART_FRAGMENT_BROADCAST = NotificationActionReceiver.class.getName() + "CHANGED_CART_FRAGMENT_BROADCAST";
    private static final String CHANGED_CART_FRAGMENT_DELTAS = CHANGED_CART_FRAGMENT_BROADCAST + ".deltas";
    private static final String CHANGED_CART_FRAGMENT_CHECKOUT = CHANGED_CART_FRAGMENT_BROADCAST + ".checkout";

    /**
     * These managers are assigned by the inject call at the top of onReceive, so they are only set
     * once a broadcast has arrived.
     */
    @Inject
    WarnManager warnManager;
    @Inject
    OrdersManager ordersManager;
    @Inject
    CartManager cartManager;
    @Inject
    ArrayListManager arrayListManager;

    /**
     * Holds the most recent toast from the pending-order branch or showErrorToast. The listeners
     * read this field when clicked, so they dismiss whichever toast was stored last.
     */
    private WarnManager.ToastNotifier orderToast;


    /**
     * The quantity is stored as a double under WAAOH; onReceive relays it as QTT on
     * WAOOH_BROADCAST.
     */
    public static final Intent showWaaohToast(double qtt) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver", "showWaaohToast", new Object[]{qtt});
        Intent intent = new Intent(ACTION_ADD_WAAOH);
        intent.putExtra(WAAOH, qtt);
        return intent;
    }

    public static final Intent showEconomiseToast(double qtt) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver", "showEconomiseToast", new Object[]{qtt});
        Intent intent = new Intent(ACTION_ADD_ECONOMISE);
        intent.putExtra(ECONOMISE, qtt);
        return intent;
    }

    /**
     * The message travels under ERROR_DISCOUNT and is relayed unchanged on
     * DISCOUNT_ERROR_BROADCAST.
     */
    public static final Intent showDiscountException(String message) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver", "showDiscountException", new Object[]{message});
        Intent intent = new Intent(ACTION_ERROR_DISCOUNT);
        intent.putExtra(ERROR_DISCOUNT, message);
        return intent;
    }

    /**
     * Uses the shared BroadcastAction action, which makes onReceive show both the error toast and
     * the alert dialog.
     */
    public static final Intent addToCartErrorIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver", "addToCartErrorIntent", null);
        return new Intent(BroadcastAction.ACTION_ADD_TO_CART_ERROR_BROADCAST);
    }

    /**
     * Carries only the checkout flag. The deltas are read from arrayListManager when the broadcast
     * arrives, so the sender must store them there first or no fragment is shown.
     */
    public static final Intent openCartQuantityChange(boolean checkout) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver", "openCartQuantityChange", new Object[]{checkout});
        Intent intent = new Intent(CHANGED_CART_FRAGMENT_BROADCAST);
        intent.putExtra(CHANGED_CART_FRAGMENT_CHECKOUT, checkout);
        return intent;
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        // Eight actions are registered. ACTION_TRY_TO_ADD_TO_CART is accepted but does nothing in
        // onReceive, and the local and shared discount-error actions are handled the same way.
        IntentFilter filter = new IntentFilter(BroadcastAction.ACTION_ADD_TO_CART_ERROR_BROADCAST);
        filter.addAction(AuchanDriveBroadcastAction.ACTION_TRY_TO_ADD_TO_CART);
        filter.addAction(BroadcastAction.ACTION_ERROR_DISCOUNT);
        filter.addAction(CHANGED_CART_FRAGMENT_BROADCAST);
        filter.addAction(BroadcastAction.ACTION_MAIN_ACTIVITY_LAUNCHED);
        filter.addAction(ACTION_ADD_WAAOH);
        filter.addAction(ACTION_ADD_ECONOMISE);
        filter.addAction(ACTION_ERROR_DISCOUNT);

        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injection runs before the action checks because every branch uses the injected managers.
        // It reassigns the fields on each broadcast.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        if (BroadcastAction.ACTION_ADD_TO_CART_ERROR_BROADCAST.equals(intent.getAction())) {
            addProductError = true;
            // Error toast whose "cart" action sends NavigationActionReceiver.openCartMenu()
            // through the activity to open the cart menu; the text and dismiss callbacks do
            // nothing.
            warnManager
                    .makeActionToast(
                            activity,
                            context.getString(R.string.error_add_product),
                            R.style.error_warm,
                            context.getResources().getInteger(R.integer.toast_long_duration),
                            context.getString(R.string.cart),
                            R.drawable.ic_arrow_black_right, new WarnManager.ToastListener() {
                                @Override
                                public void onActionClicked() {
                                    Meldelio.evaluateEvent(this, "onActionClicked", null);
                                    activity.sendBroadcast(NavigationActionReceiver.openCartMenu());
                                }

                                @Override
                                public void onTextClicked() {
                                    Meldelio.evaluateEvent(this, "onTextClicked", null);
                                }

                                @Override
                                public void onDismiss() {
                                    Meldelio.evaluateEvent(this, "onDismiss", null);
                                }
                            });

            // The alert dialog is shown in addition to the toast, not as a replacement for it.
            warnManager.makeAlertDialog(activity, activity.getResources().getString(R.string.error_add_product_dialog)).show();
        }
        else if (AuchanDriveBroadcastAction.ACTION_TRY_TO_ADD_TO_CART.equals(intent.getAction())) {
            // No action for this broadcast
        }
        else if (CHANGED_CART_FRAGMENT_BROADCAST.equals(intent.getAction())) {
            // The pending deltas are fetched and then cleared in the manager; only a non-empty
            // list is stored as the fragment's data and opens the dialog.
            ArrayList<CartDelta> deltas = arrayListManager.getOpenCartQuantityChangeCartDelta();
            arrayListManager.clearOpenCartQuantityChangeCartDelta();

            if (!deltas.isEmpty()) {
                arrayListManager.setChangeQuantityFragmentCartDelta(deltas);

                // A missing checkout extra defaults to false. The fragment is shown through the
                // fragmentManager inherited from AbstractActionReceiver.
                ChangeQuantityFragment changeQuantityFragment = ChangeQuantityFragment.newInstance(intent.getBooleanExtra(CHANGED_CART_FRAGMENT_CHECKOUT, false));
                changeQuantityFragment.show(fragmentManager, ChangeQuantityFragment.TAG);
            }
        }
        else if (BroadcastAction.ACTION_MAIN_ACTIVITY_LAUNCHED.equals(intent.getAction())) {
            // Collections2.filter returns a live filtered view, and size() walks the orders
            // through the pending predicate.
            Collection<?> filtered = Collections2.filter(this.ordersManager.getOrders(), OrdersFragment.PENDING_ORDER_PREDICATE);

            if (filtered.size() > 0) {
                // The pending count is formatted into the string resource with the default locale;
                // for example, two pending orders pass 2 into the format.
                String msg = String.format(Locale.getDefault(), context.getString(R.string.current_order_msg), filtered.size());

                // The toast has an empty action label and a close icon. The action button only
                // dismisses it, while tapping the text opens the orders screen and then dismisses.
                orderToast = warnManager
                        .makeActionToast(
                                activity,
                                msg,
                                R.style.normal_warm,
                                context.getResources().getInteger(R.integer.toast_long_duration),
                                "",
                                R.drawable.btn_close, new WarnManager.ToastListener() {
                                    @Override
                                    public void onActionClicked() {
                                        Meldelio.evaluateEvent(this, "onActionClicked", null);
                                        orderToast.dismiss();
                                    }

                                    @Override
                                    public void onTextClicked() {
                                        Meldelio.evaluateEvent(this, "onTextClicked", null);
                                        activity.sendBroadcast(OrdersActionReceiver.openOrdersIntent(null));
                                        orderToast.dismiss();
                                    }

                                    @Override
                                    public void onDismiss() {
                                        Meldelio.evaluateEvent(this, "onDismiss", null);
                                    }
                                });
            }

            // The offline toast is shown on its own, whether or not the pending-order toast was
            // shown.
            if (!NetworkUtils.isConnected(activity)) {
                warnManager
                        .makeToast(
                                activity,
                                activity.getString(R.string.toast_not_connected),
                                R.style.error_warm,
                                activity.getResources().getInteger(R.integer.toast_long_duration),
                                null);
            }

            SharedPreferences sharedPreferences = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
            // A missing counter reads as 0, so the first launch stores 1.
            int nb = sharedPreferences.getInt(START_COUNT, 0);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // showShopWarnMessage runs only when the hosting activity is a MainActivity. The
            // editor opened just above does not depend on it.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showShopWarnMessage();
            }

            editor.putInt(START_COUNT, nb + 1);
            // apply() commits the increment asynchronously and does not report failure.
            editor.apply();
        }
        else if (ACTION_ADD_WAAOH.equals(intent.getAction())) {
            // Relays the waaoh quantity as QTT on WAOOH_BROADCAST.
            sendEconomiseBroadcast(context, intent, WAOOH_BROADCAST, WAAOH);
        }
        else if (ACTION_ADD_ECONOMISE.equals(intent.getAction())) {
            // Relays the economise quantity as QTT on ECONOMISE_BROADCAST.
            sendEconomiseBroadcast(context, intent, ECONOMISE_BROADCAST, ECONOMISE);
        }
        else if (ACTION_ERROR_DISCOUNT.equals(intent.getAction()) || BroadcastAction.ACTION_ERROR_DISCOUNT.equals(intent.getAction())) {
            Intent discountErrorIntent = new Intent(DISCOUNT_ERROR_BROADCAST);
            // If the incoming intent has no ERROR_DISCOUNT extra, the relayed extra is null.
            discountErrorIntent.putExtra(ERROR_DISCOUNT, intent.getStringExtra(ERROR_DISCOUNT));
            LocalBroadcastManager.getInstance(context).sendBroadcast(discountErrorIntent);
        }
    }

    /**
     * Copies the double stored under the given extra key into QTT of a new local broadcast with
     * the given action; a missing extra becomes 0. For example, showWaaohToast(3.5) ends as
     * WAOOH_BROADCAST with QTT 3.5.
     */
    public void sendEconomiseBroadcast(Context context, Intent intent, String broadcast, String extra) {
        Meldelio.evaluateEvent(this, "sendEconomiseBroadcast", new Object[]{context, intent, broadcast, extra});
        Intent i = new Intent(broadcast);
        i.putExtra(QTT, intent.getDoubleExtra(extra, 0));
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * Shows a generic error toast with a close icon and stores it in orderToast so the action
     * button can dismiss it; the text and dismiss callbacks do nothing.
     */
    public void showErrorToast(Context context) {
        Meldelio.evaluateEvent(this, "showErrorToast", new Object[]{context});
        orderToast = warnManager
                .makeActionToast(
                        activity,
                        context.getString(R.string.error_undefined_error),
                        R.style.error_warm,
                        context.getResources().getInteger(R.integer.toast_long_duration),
                        "",
                        R.drawable.btn_close, new WarnManager.ToastListener() {
                            @Override
                            public void onActionClicked() {
                                Meldelio.evaluateEvent(this, "onActionClicked", null);
                                orderToast.dismiss();
                            }

                            @Override
                            public void onTextClicked() {
                                Meldelio.evaluateEvent(this, "onTextClicked", null);
                            }

                            @Override
                            public void onDismiss() {
                                Meldelio.evaluateEvent(this, "onDismiss", null);
                            }
                        });
    }
}
