/*
 * Reads stores through the data manager's StoreManager after a data sync with no store chosen,
 * which installs the national base and its store list. The tests cover listing every store in
 * stored order and reading one store by numeric id, with a placeholder store for an unknown id.
 * They also cover searching by zip prefix or by name, including a zip the base holds without its
 * leading zero.
 */
package com.lanlevio.edrive.manager.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.synchro.DataSync;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

/**
 * Choosing a store (ChooseStoreFragment): the stores of the shipped nat base after a first data
 * sync, with no store chosen yet.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

    private StoreManager storeManager;

    @Before
    public void setUp() throws Exception {
        // Null means the sync timed out. Passing null chooses no store, so only the national base
        // is there to read.
        assertNotNull(DataSync.run(null));
        storeManager = DIManagerDataManager.getComponent().getStoreManager();
    }

    @Test
    public void allStoresAreListedInTheirOrder() {
        List<String> ids = new ArrayList<>();
        for (Store store : storeManager.getAllStores()) {
            ids.add(store.getIdentifier());
        }
        assertEquals(Arrays.asList("101", "102", "201", "202"), ids);
    }

    @Test
    public void aStoreIsReadById() {
        Store store = storeManager.getStore(201);

        assertEquals("Drive Roubaix", store.getName());
        assertEquals("59100", store.getZipCode());
        assertEquals("Roubaix", store.getCity());
        // The latitude is a double, so it is compared with a tolerance of 1e-6.
        assertEquals(50.69, store.getLocation().getLatitude(), 1e-6);
        assertTrue(store.isOpen());
        assertTrue(store.isMiniBasketDiscountActivated());
        assertFalse(storeManager.getStore(202).isOpen());
    }

    @Test
    public void aStoreTheBaseDoesNotHoldGivesThePlaceholder() {
        Store store = storeManager.getStore(999);

        // An unknown id such as 999 gives a store with identifier "0" that is not open, rather
        // than null.
        assertEquals("0", store.getIdentifier());
        assertFalse(store.isOpen());
    }

    @Test
    public void storesAreSearchedByZipPrefixThenByCityName() {
        // Digits are matched as a zip prefix: "591" finds two stores, the first with zip 59100.
        List<Store> byZip = storeManager.searchCities("591");
        assertEquals(2, byZip.size());
        assertEquals("59100", byZip.get(0).getZipCode());

        // Letters are matched against names: "Lil" finds two stores, the first named Lille.
        List<Store> byName = storeManager.searchCities("Lil");
        assertEquals(2, byName.size());
        assertEquals("Lille", byName.get(0).getName());

        // The base holds a zip code of departments 01 to 09 without its leading zero.
        DIManagerDataManager.getComponent().getDatabaseManager().execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // The row is written with zip "1000". The search for "01" below still finds it,
                // and getZipCode pads it back to five digits, "01000".
                sqlExecutor.execSQL("INSERT INTO ListeMag (ordre, id, nommag, avad, code_postal, ville) VALUES (?,?,?,?,?,?)",
                        "5", "301", "Drive Bourg", "46.2,5.2", "1000", "Bourg-en-Bresse");
                return null;
            }
        });
        List<Store> byLeadingZero = storeManager.searchCities("01");
        assertEquals(1, byLeadingZero.size());
        assertEquals("01000", byLeadingZero.get(0).getZipCode());
    }
}
