/*
 * Sorts stores with the two store comparators. StoreDefaultComparator orders by the store's order
 * field, and StoreGpsComparator orders by distance from a given location, with stores that have no
 * location placed last.
 */
package com.lanlevio.edrive.manager.store.comparators;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.lanlevio.edrive.manager.store.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreComparatorsTest {

    /**
     * A null latitude leaves the store without a location, the case the GPS comparator has to
     * place last. The longitude is read only when a latitude is given.
     */
    private static Store store(String id, int order, Double latitude, Double longitude) {
        Store store = new Store();
        store.setIdentifier(id);
        store.setOrder(order);
        if (latitude != null) {
            Location location = new Location("test");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            store.setLocation(location);
        }
        return store;
    }

    private static List<String> ids(Iterable<Store> stores) {
        List<String> ids = new ArrayList<>();
        for (Store store : stores) ids.add(store.getIdentifier());
        return ids;
    }

    @Test
    public void defaultOrderIsTheStoreOrder() {
        SortedSet<Store> stores = new TreeSet<>(new StoreDefaultComparator());
        // Added out of order, so the TreeSet's iteration shows the comparator's order and not the
        // insertion order.
        stores.addAll(Arrays.asList(store("c", 3, null, null), store("a", 1, null, null), store("b", 2, null, null)));

        assertEquals(Arrays.asList("a", "b", "c"), ids(stores));
    }

    @Test
    public void gpsOrderIsNearestFirstAndStoresWithoutLocationLast() {
        Location paris = new Location("test");
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        List<Store> stores = new ArrayList<>(Arrays.asList(
                store("lyon", 1, 45.7640, 4.8357),
                store("nowhere", 2, null, null),
                store("versailles", 3, 48.8049, 2.1204),
                store("lille", 4, 50.6292, 3.0573)));

        // From Paris, Versailles is roughly 17 km away, Lille roughly 200 km and Lyon roughly 390
        // km. The store without a location comes last even though its order, 2, is lower than
        // those of two located stores.
        Collections.sort(stores, new StoreGpsComparator(paris));

        assertEquals(Arrays.asList("versailles", "lille", "lyon", "nowhere"), ids(stores));
    }
}
