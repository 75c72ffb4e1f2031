/*
 * Runs search jobs on the store bases installed by a data sync with store "101" chosen, reaching
 * the managers through the app's dependency component. A text search returns the three seeded
 * products matching the query, and the query is recorded in a history filtered by prefix that can
 * be cleared. EAN search returns the one matching product, or an empty list for an EAN the bases
 * lack. The substitution manager's EAN search hands its result to a callback and reports the
 * scanned product as substitutable.
 */
package com.lanlevio.edrive.manager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.AppComponent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.synchro.DataSync;
import com.lanlevio.edrive.utils.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import fr.lanlevio.datamanager.manager.search.EANSearchResult;

/**
 * Local search, its history, and the EAN search of the scan screen, after a data sync with a store
 * chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchManagerJobsTest {

    /** Made by build/make_databases.py for cug 100301. */
    private static final String MILK_EAN = "2010030100005";

    /**
     * Set in setUp only after the sync has ended, so every test starts with the bases installed.
     */
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        // A null result means the sync did not end in time, so every test stops here instead of
        // searching bases that were never installed.
        assertNotNull(DataSync.run("101"));
        app = DIManagerAuchanDrive.getAppComponent();
    }

    @Test
    public void aSearchFindsTheMatchingProductsAndIsKeptInTheHistory() {
        List<Product> products = app.getSearchManager().search("Lait");

        Set<String> cugs = new HashSet<>();
        for (Product product : products) {
            cugs.add(product.getIdentifier());
        }
        assertEquals(new HashSet<>(Arrays.asList("100301", "100302", "100303")), cugs);
        // The history filtered by the prefix "La" holds exactly the one query searched above.
        assertEquals(Arrays.asList("Lait"), app.getSearchManager().getHistory("La"));

        app.getSearchManager().clearHistory();
        assertTrue(app.getSearchManager().getHistory("").isEmpty());
    }

    @Test
    public void anEanFindsItsProduct() {
        List<Product> products = app.getSearchManager().searchByEAN(MILK_EAN);

        assertEquals(1, products.size());
        assertEquals("100301", products.get(0).getIdentifier());
        // An EAN the seeded bases do not hold gives an empty list, not null.
        assertTrue(app.getSearchManager().searchByEAN("2000000000008").isEmpty());
    }

    @Test
    public void aScannedProductInStoreIsReturnedWithoutSubstitution() {
        final AtomicReference<EANSearchResult> found = new AtomicReference<>();
        // onError does nothing, so a failure shows up as found still being null and a
        // NullPointerException at the assert below. That assert also needs the callback to have
        // run before searchEanWithSubstitution returns.
        app.getSubstitutionManager().searchEanWithSubstitution(new Callback<EANSearchResult>() {
            @Override
            public void onSuccess(EANSearchResult value) {
                found.set(value);
            }

            @Override
            public void onError(Exception exception) {
            }
        }, MILK_EAN);

        assertEquals("100301", found.get().getProduct().getIdentifier());
        assertTrue(app.getSubstitutionManager().isSubstituable(found.get().getProduct()));
    }
}
