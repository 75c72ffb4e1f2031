package com.lanlevio.edrive.manager.store.comparators;

import android.location.Location;

import com.lanlevio.edrive.manager.store.Store;

import java.util.Comparator;

/**
 * Orders stores by distance from a location, nearest first. Stores without a location come last.
 */
public class StoreGpsComparator implements Comparator<Store> {
    private final Location location;

    public StoreGpsComparator(Location location) {
        this.location = location;
    }

    @Override
    public int compare(Store store1, Store store2) {
        return Float.compare(distance(store1), distance(store2));
    }

    private float distance(Store store) {
        return store.getLocation() == null ? Float.MAX_VALUE : store.getLocation().distanceTo(location);
    }
}
