/*
 * Opens one order's details in the tablet's detail container when an intent with an "order" extra
 * arrives; without that extra it only logs and stops, tracking no page view.
 */
package com.lanlevio.auchandrive.orders;

import android.content.Context;
import android.content.Intent;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

public class OrdersDetailsTabletActionReceiver extends OrdersDetailsActionReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
		if (!intent.hasExtra("order")) {
			Logger.wtf("order", "missing order in order details event");
			return;
		}

		trackerManager.sendTrackPageView("/compte/mes commandes/details");
		// The order is passed to newInstance, which stores it as the fragment's argument.
		openFragment(OrdersDetailsFragment.newInstance((Order) intent.getParcelableExtra("order")), R.id.orders_detail_containers, null, null);
	}
}
