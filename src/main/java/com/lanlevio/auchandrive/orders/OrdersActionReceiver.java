/*
 * Handles the open.orders broadcast. On each receipt it injects its managers, then either asks a
 * logged-out user about going to login or opens the orders screen. openOrdersIntent builds the
 * matching intent and adds the order only when one is given. On a phone with an order, the details
 * fragment opens directly. On a tablet, or when there is no order, the list fragment opens and is
 * handed the order, which may be null.
 */
package com.lanlevio.auchandrive.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class OrdersActionReceiver extends AbstractFragmentActionReceiver {
    /**
     * IntentFilter matches actions exactly, so this action does not catch
     * OrdersDetailsActionReceiver's open.orders.details broadcast.
     */
    private static final String ORDERS_BROADCAST = "open.orders";
    /**
     * Extra key for the Parcelable order; the extra is absent when openOrdersIntent got null.
     */
    private static final String ORDER = "open.orders.order";

    /**
     * Filled by OrdersActionReceiver_MembersInjector, which assigns the field directly, so it
     * stays package-private.
     */
    @Inject
    TrackerManager trackerManager;
    @Inject
    UserManager userManager;

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(ORDERS_BROADCAST);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injection runs at the start of every receipt, before userManager is read below.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // A logged-out user gets a dialog instead of the orders screen, and the return below skips
        // both tracking and navigation.
        if(!userManager.getUserSession().isLogged()) {
            // Show an alert dialog to ask user for redirection
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(activity.getString(R.string.redirect_login));
            alertDialog.setPositiveButton(activity.getString(R.string.positive_redirect_login),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, Integer.valueOf(which)});
                            // Confirming sends the logout broadcast; declining only closes the
                            // dialog.
                            activity.sendBroadcast(LogoutActionReceiver.logoutIntent());
                        }
                    });
            alertDialog.setNegativeButton(activity.getString(R.string.negative_rediect_login),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, Integer.valueOf(which)});
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
            return;
        }

        // Null when the intent carries no order extra.
        Order order = intent.getParcelableExtra(ORDER);

        trackerManager.sendTrackPageView("/compte/mes commandes", new TrackerDimension(1, "Mes commandes"));

        DeviceEnum device = DeviceEnum.fromResource(activity.getResources());
        // Tablets always get the list fragment with the order passed along; phones go straight to
        // details only when an order is present.
        if(DeviceEnum.tablet.equals(device) || order == null) {
            openFragment(OrdersFragment.newInstance(order), R.id.home_container, ANIM_SLIDE, "OrdersFragment");
        } else {
            openFragment(OrdersDetailsFragment.newInstance(order), R.id.home_container, ANIM_FADE,
                    "OrdersDetailsFragment", "OrdersDetailsFragment");
        }
    }

    /**
     * create the order intent, context is unknown
     */
    public static final Intent openOrdersIntent(Order order){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersActionReceiver", "openOrdersIntent",
                new Object[]{order});
        Intent intent = new Intent(ORDERS_BROADCAST);
        if (order != null) {
            intent.putExtra(ORDER, order);
        }
        return intent;
    }
}
