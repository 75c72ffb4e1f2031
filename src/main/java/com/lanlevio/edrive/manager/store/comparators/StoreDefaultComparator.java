package com.lanlevio.edrive.manager.store.comparators;

import com.lanlevio.edrive.manager.store.Store;

import java.util.Comparator;

/**
 * Orders stores by their ListeMag order (its primary key).
 */
public class StoreDefaultComparator implements Comparator<Store> {

    @Override
    public int compare(Store store1, Store store2) {
        return store1.getOrder() < store2.getOrder() ? -1 : store1.getOrder() == store2.getOrder() ? 0 : 1;
    }
}
