/*
 * Opens a map with directions to the user's current store when the "action.go.map" broadcast
 * arrives. onReceive injects userManager and storeManager, resolves the store from the session's
 * shop id, and starts an ACTION_VIEW intent on a Google Maps directions URL. The map is started
 * from the inherited activity, not from the context that received the broadcast.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import java.util.Locale;

import javax.inject.Inject;

public class GoMapActionReceiver extends AbstractActionReceiver {

    private static final String GO_MAP_BROADCAST = "action.go.map";

    public static final Intent goMapIntent() {
        return new Intent(GO_MAP_BROADCAST);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DIManagerAuchanDrive.getAppComponent().inject(this);

        final int storeId = userManager.getUserSession().getShopID();
        final Store store = storeManager.getStore(storeId);

        // Locale.ENGLISH keeps '.' as the decimal separator, so the comma only separates the pair.
        // %f prints six decimals, for example "daddr=48.856613,2.352222"; a French locale would
        // print "48,856613" instead.
        String geoUri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", store.getLocation().getLatitude(),
                store.getLocation().getLongitude());

        Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        activity.startActivity(geoIntent);
    }

    @Override
    public IntentFilter getFilter() {
        return new IntentFilter(GO_MAP_BROADCAST);
    }

    // ===========
    // = Process =
    // ===========

    @Inject
    UserManager userManager;

    @Inject
    StoreManager storeManager;
}
