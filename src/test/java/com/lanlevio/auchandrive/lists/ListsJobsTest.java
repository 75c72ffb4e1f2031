/*
 * Tests the lists manager without the UI. setUp signs in and has the app's dependency graph inject
 * a ListFragment, so the test holds the same ListsManager and ShelvesManager the screens get. Each
 * manager call reports into an Outcome whose value() is read before the next step. update() loads
 * the account's lists into the local store, so clearing that store and updating shows what was
 * kept remotely.
 */
package com.lanlevio.auchandrive.lists;

import static org.junit.Assert.assertEquals;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.utils.Outcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The shopping lists as the lists screens change them, through the ListsManager the app injects
 * into ListFragment, with alice logged in; each change is read back from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    private ListsManager listsManager;
    private ShelvesManager shelvesManager;

    @Before
    public void setUp() throws Exception {
        // The fragment is never shown; it only serves as an injection target for the two managers.
        SignIn.asAlice();
        ListFragment fragment = new ListFragment();
        DIManagerAuchanDrive.getAppComponent().inject(fragment);
        listsManager = fragment.listsManager;
        shelvesManager = fragment.shelvesManager;
    }

    @Test
    public void theAccountListsComeDownWithTheirProducts() {
        // Lists are only available after an update has loaded them.
        update();

        ShoppingList week = list("Courses de la semaine");
        // Products are compared as sorted identifier sets, so order does not matter. A product
        // with quantity 2 still appears once.
        assertEquals(cugs("100301", "100601", "101001"), cugs(listsManager.getProductsOfList(week)));
        assertEquals(2, listsManager.getProductsNumberOfList(list("Petit déjeuner")));
    }

    @Test
    public void aListIsCreatedEditedAndDeletedOnTheServer() {
        update();
        Outcome<ShoppingList> created = new Outcome<>();
        // Creates the list from two products; the created ShoppingList comes back through the
        // Outcome.
        listsManager.saveAsListAction(created, "Apéro", products("100901", "101001"));
        ShoppingList list = created.value();
        assertEquals("Apéro", list.getName());
        assertEquals(cugs("100901", "101001"), cugs(listsManager.getProductsOfList(list)));

        Outcome<ShoppingList> added = new Outcome<>();
        listsManager.addInList(added, list, products("100801"));
        // The values are read only so each change has finished before the next one starts.
        added.value();
        Outcome<ShoppingList> removed = new Outcome<>();
        listsManager.removeFromList(removed, list, products("100901"));
        removed.value();

        // What the server holds, read into an emptied local store.
        listsManager.removeAllLists();
        // After clearing the store, 3 lists are expected: the two from the fixture plus the new
        // one. Its content reflects the add of 100801 and the removal of 100901, leaving 100801
        // and 101001.
        update();
        assertEquals(3, listsManager.getLists().size());
        // The list is looked up again by name because the store was rebuilt, rather than reusing
        // the earlier object.
        assertEquals(cugs("100801", "101001"), cugs(listsManager.getProductsOfList(list("Apéro"))));

        Outcome<Void> deleted = new Outcome<>();
        // Deletion drops the local count to 2 at once. Clearing and updating still yields 2, so
        // the deletion reached the server too.
        listsManager.deletesListAction(deleted, Collections.singletonList(list("Apéro")));
        deleted.value();
        assertEquals(2, listsManager.getLists().size());
        listsManager.removeAllLists();
        update();
        assertEquals(2, listsManager.getLists().size());
    }

    private void update() {
        Outcome<Collection<ShoppingList>> update = new Outcome<>();
        listsManager.updateLists(update);
        update.value();
    }

    /**
     * Returns the first list with exactly this name. If none matches, it fails with an
     * AssertionError listing what the store holds.
     */
    private ShoppingList list(String name) {
        for (ShoppingList list : listsManager.getLists()) {
            if (list.getName().equals(name)) {
                return list;
            }
        }
        throw new AssertionError("no list " + name + " in " + listsManager.getLists());
    }

    private List<Product> products(String... cugs) {
        // Resolves identifiers to products through the shelves manager and copies them into an
        // ArrayList for the lists manager calls.
        return new ArrayList<>(shelvesManager.getProducts(Arrays.asList(cugs)));
    }

    /**
     * Both cugs overloads return a TreeSet, so an expected literal and a product collection
     * compare equal regardless of order.
     */
    private static Set<String> cugs(String... cugs) {
        return new TreeSet<>(Arrays.asList(cugs));
    }

    /**
     * Collects product identifiers; duplicates collapse into one entry.
     */
    private static Set<String> cugs(Collection<Product> products) {
        Set<String> cugs = new TreeSet<>();
        for (Product product : products) {
            cugs.add(product.getIdentifier());
        }
        return cugs;
    }
}
