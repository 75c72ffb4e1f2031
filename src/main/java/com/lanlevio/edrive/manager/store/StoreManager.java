package com.lanlevio.edrive.manager.store;

import com.lanlevio.edrive.utils.Callback;

import java.util.List;
import java.util.SortedSet;

public interface StoreManager {

    Store getStore(int id);

    /**
     * @return open stores, sorted with the default comparator
     */
    SortedSet<Store> getAllStores();

    /**
     * Asynchronous: the next slot, or an error, arrives only through the callback.
     */
    void getNextSlotAction(Callback<Long> callback);

    List<Store> searchCities(String query);

}
