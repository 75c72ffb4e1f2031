/*
 * Reads the catalogue through the ShelvesManager that the app injects into ShelvesFragment, after
 * DataSync.run has loaded the data of store 101. setUp syncs first and fails at once when the sync
 * returns null; the fragment then serves only as an injection target. The tests compare category
 * identifiers in order, product prices within a tolerance, and the lookup results for identifiers
 * the data lacks.
 */
package com.lanlevio.auchandrive.shelves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.synchro.DataSync;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue as the shelves screen reads it, through the ShelvesManager the app injects into
 * ShelvesFragment, after a data sync with a store chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelvesManagerJobsTest {

    private ShelvesManager shelvesManager;

    @Before
    public void setUp() throws Exception {
        // A null result from the sync fails setUp before any manager is used.
        assertNotNull(DataSync.run("101"));
        ShelvesFragment fragment = new ShelvesFragment();
        DIManagerAuchanDrive.getAppComponent().inject(fragment);
        shelvesManager = fragment.shelvesManager;
    }

    @Test
    public void theRootListsTheTopCategoriesAndACategoryItsSubCategories() {
        // Category "0" is passed as the root; its children come back in this order.
        assertEquals(Arrays.asList("100", "200", "300", "400"), ids(shelvesManager.getSubCategories(new Category("0"))));

        Category dairy = shelvesManager.getCategory("200");
        assertEquals("Crèmerie", dairy.getName());
        // The sub-categories of one category are listed in their stored order.
        assertEquals(Arrays.asList("201", "202", "203"), ids(shelvesManager.getSubCategories(dairy)));
        // getParent of a sub-category gives back its top category.
        assertEquals("200", shelvesManager.getParent(shelvesManager.getCategory("201")).getIdentifier());
    }

    @Test
    public void aCategoryListsItsProductsWithTheStorePrices() {
        // The products are keyed by identifier, so the checks do not depend on the order in which
        // they are returned.
        Map<String, Product> products = new HashMap<>();
        for (Product product : shelvesManager.getProductsByCategory(shelvesManager.getCategory("201"))) {
            products.put(product.getIdentifier(), product);
        }

        assertEquals(3, products.size());
        // Float prices are compared within 1e-4, because values such as 0.95 have no exact binary
        // form.
        assertEquals(0.95f, products.get("100301").getPrice(), 1e-4f);
        Product pack = products.get("100302");
        assertEquals(5.49f, pack.getPrice(), 1e-4f);
        // A promoted product carries a crossed price above its current price.
        assertEquals(5.70f, pack.getCrossedPrice(), 1e-4f);
        assertTrue(pack.isPromo());
        assertEquals(0.5, pack.getJackpotValue(), 1e-9);
    }

    /**
     * The product identifiers passed to getProduct here act as the CUG lookup key.
     */
    @Test
    public void aProductIsReadByCugWithItsVariableWeightAndQuantityLabel() {
        Product bananas = shelvesManager.getProduct("100102");

        assertEquals("Bananes", bananas.getName());
        assertEquals(1.99f, bananas.getPrice(), 1e-4f);
        assertTrue(bananas.isPoidsVariable());
        assertEquals("Environ 1 kg", bananas.getLibelleQuantity());
        assertFalse(shelvesManager.getProduct("100101").isPoidsVariable());
        // Pictograms are looked up by product identifier and returned as file names.
        assertEquals(Arrays.asList("origine_france.gif"), shelvesManager.getProductPictos("100101"));
    }

    @Test
    public void aProductTheDatabasesDoNotHoldIsNotFound() {
        // An unknown identifier gives null for a single product and an empty list for a list
        // lookup.
        assertNull(shelvesManager.getProduct("999999"));
        assertTrue(shelvesManager.getProducts(Arrays.asList("999999")).isEmpty());
        // Held by nat but with no price in the store.
        assertFalse(shelvesManager.getProduct("100703").isAvailableInStore());
    }

    /**
     * Keeps the collection's iteration order, so that assertEquals on the lists checks the order
     * as well.
     */
    private static List<String> ids(Collection<Category> categories) {
        List<String> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.getIdentifier());
        }
        return ids;
    }
}
