package fr.lanlevio.datamanager.gps;

import android.location.Location;

/**
 * Asks the device for a fresh position.
 */
public interface IPositionUpdater {

    interface UpdateLocationDelegate {
        /**
         * Called on the main thread with the new position.
         */
        void currentLocation(Location location);
    }

    /**
     * Requests one position update and hands it to the delegate. The caller must hold a location
     * permission.
     */
    void updateLocation(UpdateLocationDelegate delegate);
}
