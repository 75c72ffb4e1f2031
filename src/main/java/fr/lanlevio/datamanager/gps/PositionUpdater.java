/*
 * Gets one location fix for a caller. The constructor pulls the Context from the data manager
 * graph. updateLocation picks a provider and registers a one-shot listener whose only active
 * callback forwards the fix to the delegate.
 */
package fr.lanlevio.datamanager.gps;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import javax.inject.Inject;

/**
 * Requests a single update from the best enabled location provider. With no enabled provider
 * nothing is reported; the caller falls back to the last known location after its own delay.
 */
public class PositionUpdater implements IPositionUpdater {

    @Inject
    Context context;

    public PositionUpdater() {
        // Injection runs in the constructor, so the graph must already exist; otherwise
        // getComponent throws IllegalStateException.
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void updateLocation(final UpdateLocationDelegate delegate) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The true flag limits the choice to enabled providers. The empty Criteria places no
        // accuracy or power requirement.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                delegate.currentLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
