/*
 * Handles push payload broadcasts. openPushAction wraps a JSON string in a PUSH_BROADCAST Intent,
 * getFilter subscribes to that action, and onReceive parses the JSON and routes to one screen by
 * sending a further broadcast from the inherited activity. The keys are tried in the order URL,
 * CATEGORY, PRODUCT, and the first non-empty one wins. Only the product path needs the injected
 * ShelvesManager and WarnManager, which it injects on demand through the app component.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushActionReceiver extends AbstractActionReceiver {

    private static final String TAG = "PushActionReceiver";
    private static final String PUSH_BROADCAST = "PUSH_BROADCAST";

    /**
     * Extra key under which the raw JSON payload travels between openPushAction and onReceive.
     */
    private static final String KEY_DATA = "key.data";

    /**
     * Both fields are filled only when onReceive reaches the product branch; until then they are
     * null.
     */
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    WarnManager warnManager;

    public static final Intent openPushAction(String data) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.PushActionReceiver", "openPushAction", new Object[]{data});
        Intent intent = new Intent(PUSH_BROADCAST);
        intent.putExtra(KEY_DATA, data);
        return intent;
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter filter = new IntentFilter();
        filter.addAction(PUSH_BROADCAST);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // A missing extra gives null and the broadcast is dropped without any message.
        String data = intent.getStringExtra(KEY_DATA);
        if (data != null) {
            try {
                JSONObject row = new JSONObject(data);
                // optString returns an empty string for an absent key, so a missing key counts as
                // empty; e.g. {"CATEGORY":"12","PRODUCT":"5"} opens shelf 12 and the product is
                // ignored.
                String urlLink = row.optString("URL");
                String categoryID = row.optString("CATEGORY");
                String productId = row.optString("PRODUCT");

                if (!urlLink.isEmpty()) {
                    activity.sendBroadcast(WebviewActionReceiver.openWebView(urlLink));
                } else if (!categoryID.isEmpty()) {
                    activity.sendBroadcast(MainActionReceiver.openShelves(categoryID));
                } else if (!productId.isEmpty()) {
                    // Injection happens here, just before first use, so the URL and category paths
                    // never touch the component.
                    DIManagerAuchanDrive.getAppComponent().inject(this);
                    Product product = shelvesManager.getProduct(productId);
                    // A null product makes the user see a long error toast instead of the detail
                    // screen.
                    if (product != null) {
                        activity.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(product, null, ""));
                    } else {
                        warnManager.makeToast(activity, activity.getString(R.string.error_product_not_available),
                            R.style.error_warm, activity.getResources().getInteger(R.integer.toast_long_duration), null);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and otherwise ignored; nothing is broadcast.
                Logger.e(TAG, "JSONException : " + e.getMessage(), e);
            }
        }
    }
}
