package com.lanlevio.edrive.manager.store.sql;

import com.lanlevio.edrive.manager.store.Store;

import java.util.List;
import java.util.SortedSet;

/**
 * <p/>
 * DAO pour la table {@link com.lanlevio.edrive.manager.store.sql.StoreDataBase#STORE_TABLE}
 */
public interface StoreDao {

    /**
     * StoreDaoImpl returns a placeholder store instead of null when no row matches the id.
     */
    Store get(int id);

    /**
     * @return open stores, sorted with the default comparator
     */
    SortedSet<Store> getAll();

    List<Store> searchCities(String query);

}
