/*
 * Fills a map marker's info window for a store: the marker's snippet is parsed as a store id, the
 * store is fetched from StoreManager, and the layout shows its zip code and name, its opening and
 * closing text, and its distance from the user once a location is known. getInfoWindow returns
 * null so the map keeps its default frame and asks getInfoContents for the inner view. The store
 * and the distance view of the most recently built window are kept in fields, which lets
 * setCurrentUserLocation refresh that window's distance text. Clicks on the select button are sent
 * to this adapter's onClick.
 */
package com.lanlevio.auchandrive.onboarding;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;

import fr.lanlevio.auchandrive.R;

public class StoreInfoWindowAdapter implements GoogleMap.InfoWindowAdapter, View.OnClickListener {

    private static final String TAG = "StoreInfoWindowAdapter";
    private LayoutInflater mLayoutInflater;
    private Location mUserLocation;
    private StoreManager mStoreManager;
    /**
     * Store shown in the most recently built window; getDistanceInKm measures from its location.
     */
    private Store mCurrentStore;
    /**
     * Distance view of the most recently built window, so a later location update can change its
     * text.
     */
    private TextView mtxt_distance;

    public StoreInfoWindowAdapter(LayoutInflater layoutInflater, StoreManager storeManager) {
        this.mLayoutInflater = layoutInflater;
        this.mStoreManager = storeManager;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here makes the map use its default window frame and call getInfoContents
        // for the content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View layout = mLayoutInflater.inflate(R.layout.store_infowindow_custom, null);
        TextView txt_nameAndCP = (TextView) layout.findViewById(R.id.store_infowindow_name_and_cp);
        mtxt_distance = (TextView) layout.findViewById(R.id.store_infowindow_distance_txtv);
        TextView txt_infos = (TextView) layout.findViewById(R.id.store_infowindow_hours);
        Button btn_select = (Button) layout.findViewById(R.id.store_infowindow_select_btn);
        // The snippet must hold a decimal integer store id, or Integer.parseInt throws
        // NumberFormatException.
        mCurrentStore = mStoreManager.getStore(Integer.parseInt(marker.getSnippet()));
        txt_nameAndCP.setText(mCurrentStore.getZipCode() + " - " + mCurrentStore.getName());
        // Without a known user location the distance text keeps its layout value until
        // setCurrentUserLocation is called.
        if (mUserLocation != null) {
            mtxt_distance.setText(getDistanceInKm());
        }
        // Opening text on the first line, then "de " and the closing text on the second.
        txt_infos.setText(mCurrentStore.getOpening() + "\nde " + mCurrentStore.getClosing());
        btn_select.setOnClickListener(this);
        return layout;
    }

    public void setCurrentUserLocation(Location location) {
        mUserLocation = location;
        // This updates only a window that has already been built; if none exists yet, the next
        // getInfoContents shows the distance.
        if (mtxt_distance != null) {
            mtxt_distance.setText("" + getDistanceInKm());
        }
    }

    public String getDistanceInKm() {
        // distanceTo returns metres as a float; for example 1534.6 m divided by 1000 gives 1.5346,
        // formatted as "1.53", or "1,53" in a locale that uses a decimal comma, because
        // String.format uses the default locale.
        float distance = mCurrentStore.getLocation().distanceTo(mUserLocation);
        String distanceInKm = String.format("%.2f", distance / 1000);
        Log.e(TAG, "Distance1 :: " + distance);
        Log.e(TAG, "Distance2 :: " + distanceInKm);
        String result;
        // A distance of exactly 0 hides the distance view and returns "_ km"; any positive
        // distance shows the view with the kilometre text.
        if (distance > 0) {
            mtxt_distance.setVisibility(View.VISIBLE);
            result = distanceInKm + " km";
        } else {
            mtxt_distance.setVisibility(View.GONE);
            result = "_ km";
        }

        return result;
    }

    @Override
    public void onClick(View view) {
    }

}
