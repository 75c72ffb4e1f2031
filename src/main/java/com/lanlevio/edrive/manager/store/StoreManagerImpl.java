/*
 * Implements StoreManager as a thin pass-through. Store lookups, the open-store list and city
 * search go straight to the injected StoreDao, and each next-slot request goes to a NextSlotAction
 * obtained from its Provider.
 */
package com.lanlevio.edrive.manager.store;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;
import java.util.SortedSet;

import javax.inject.Inject;
import javax.inject.Provider;

public class StoreManagerImpl implements StoreManager {

    @Inject
    StoreDao storeDao;

    @Inject
    Provider<NextSlotAction> getNextSlotAction;

    /**
     * Both fields stay null until the DI component is available and inject returns, so
     * construction depends on that component being set up.
     */
    public StoreManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Store getStore(int id) {
        return storeDao.get(id);
    }

    @Override
    public SortedSet<Store> getAllStores() {
        return storeDao.getAll();
    }

    @Override
    public void getNextSlotAction(Callback<Long> callback) {
        getNextSlotAction.get().perform(callback);
    }

    @Override
    public List<Store> searchCities(String query) {
        return storeDao.searchCities(query);
    }
}
