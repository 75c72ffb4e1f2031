/*
 * Handles the open.orders.details broadcast: it records a page view, then opens the order details
 * fragment in the home container with a fade animation. openOrderIntent builds the intent and
 * always stores the order under the order extra key. The tracker is injected at construction and
 * again on each receipt.
 */
package com.lanlevio.auchandrive.orders;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class OrdersDetailsActionReceiver extends AbstractFragmentActionReceiver {
    public static final String ORDERS_BROADCAST = "open.orders.details";
    protected static final String ORDER_CONTENT = "order";
    @Inject TrackerManager trackerManager;

    public OrdersDetailsActionReceiver() {
        super();
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(ORDERS_BROADCAST);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Without the order extra, the event is logged with the extra's key as the tag and dropped
        // before injection and tracking.
        if(!intent.hasExtra(ORDER_CONTENT)) {
            Logger.wtf(ORDER_CONTENT, "missing order in order details event");
            return;
        }

        DIManagerAuchanDrive.getAppComponent().inject(this);

        trackerManager.sendTrackPageView("/compte/mes commandes/details");

        // The literal key "order" here equals ORDER_CONTENT, so the two must change together.
        openFragment(OrdersDetailsFragment.newInstance((Order) intent.getParcelableExtra("order")), R.id.home_container,
                ANIM_FADE, "OrdersDetailsFragment", "OrdersDetailsFragment");
    }

    /**
     * create the order intent, context is unknown
     */
    public static final Intent openOrderIntent(Order order){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver", "openOrderIntent",
                new Object[]{order});
        Intent intent = new Intent(ORDERS_BROADCAST);
        // The extra is put even when order is null, so hasExtra in onReceive still finds the key.
        intent.putExtra(ORDER_CONTENT, order);
        return intent;
    }
}
