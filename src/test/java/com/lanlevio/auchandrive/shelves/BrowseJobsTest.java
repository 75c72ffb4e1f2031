/*
 * Browses the catalogue from the main screen through AppConsole commands. Tabs, tiles, breadcrumbs
 * and menu entries are clicked by their shown text, and the screen dump or the item names from
 * MainScreen.productList are checked. A wait follows each click so that the fragments load and the
 * looper settles before anything is read. One test also scrolls a RecyclerView directly on the
 * activity, so that a row beyond the first screen is bound before the dump is read.
 */
package com.lanlevio.auchandrive.shelves;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import fr.lanlevio.auchandrive.R;

/**
 * Browsing the shelves down to a shelf's products and the sponsored block of a product list,
 * from the main screen reached by logging in as alice at store 101, on the shipped
 * category tree and store database.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Test
    public void theShelvesTabLeadsFromAShelfToItsProductsWithTheShelfAd() {
        AppConsole app = MainScreen.asAlice();
        // The shelves tab is found by its text and clicked.
        app.exec("click Rayons");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/ShelvesFragment"));
        // Every listed tile must appear with its exact quoted name.
        for (String tile : new String[]{"Promotions", "Mes produits fréquents", "Fruits et légumes", "Crèmerie",
                "Épicerie", "Boissons"}) {
            assertThat(screen, containsString("categoryNameTv AppCompatTextView \"" + tile + "\""));
        }

        app.exec("click Fruits et légumes");
        app.exec("wait");
        screen = app.exec("screen");
        // The breadcrumb button names the shelf just opened, above its sub-shelves.
        assertThat(screen, containsString("AppCompatButton \"Fruits et légumes\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Fruits\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Légumes\""));

        app.exec("click Fruits");
        app.exec("wait");
        // The sub-shelf opens the product list fragment.
        assertThat(app.exec("screen"), containsString("ProductListFragment"));
        // The shelf's four products, with the orchard campaign (MBF, pages of the Fruits shelf) at
        // the first ad place of a category list.
        List<String> items = MainScreen.productList(app);
        // List.remove(Object) drops the "suggestions" entry when it is present and leaves the list
        // unchanged otherwise, so only product and ad rows are compared, in order.
        items.remove("suggestions");
        // The ad sits in third place, between the second and third products of the shelf.
        assertEquals(Arrays.asList("Pommes Gala", "Bananes", "MBF 504", "Oranges à jus", "Citrons jaunes bio"), items);
    }

    @Test
    public void theMenuOpensTheNewProductsByShelf() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Revenir en haut de la page");
        // The menu entry opens the shelves screen, filtered to the new products.
        app.exec("click Nouveautés");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/ShelvesFragment"));
        assertThat(screen, containsString("AppCompatButton \"Nouveautés\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Fruits et légumes\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Boissons\""));
        // Only shelves with new products are listed, so a shelf without any is absent.
        assertThat(screen, not(containsString("shelves_category_title AppCompatTextView \"Crèmerie\"")));

        app.exec("click Boissons");
        app.exec("wait");
        // Nothing is removed from this list, so it must hold exactly this one item.
        assertEquals(Arrays.asList("Jus d'orange"), MainScreen.productList(app));
    }

    @Test
    public void aProductTheStoreDoesNotSellIsShownUnavailable() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        app.exec("click Épicerie");
        app.exec("wait");
        app.exec("click Pâtes et riz");
        app.exec("wait");
        List<String> items = MainScreen.productList(app);
        items.remove("suggestions");
        // The third product is listed even though the store does not sell it.
        assertEquals(Arrays.asList("Spaghetti", "Riz long", "Riz basmati"), items);
        // Riz basmati has no price in store 101's database: no quantity button, a replace button.
        ((RecyclerView) app.activity().findViewById(R.id.rv_product_list)).scrollToPosition(items.size() - 1);
        app.exec("wait");
        String screen = app.exec("screen");
        // The content description joins the name and the availability text with no space between
        // them.
        assertThat(screen, containsString("- LinearLayout desc=\"Riz basmatiIndisponible dans votre drive\" [clickable]"));
        assertThat(screen, containsString("product_not_available AppCompatTextView \"Indisponible dans votre drive\""));
        assertThat(screen, containsString("product_suggest ToggleButton \"Remplacer\""));
        // The product offers no add-to-cart control.
        assertThat(screen, not(containsString("Ajouter au panier Riz basmati")));
    }

    @Test
    public void theBreadcrumbGoesBackToAllShelves() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        app.exec("click Crèmerie");
        app.exec("wait");
        // Inside a shelf, its sub-shelves are listed as category titles.
        assertThat(app.exec("screen"), containsString("shelves_category_title AppCompatTextView \"Oeufs\""));

        // The breadcrumb entry leads back to the tile grid of all shelves.
        app.exec("click Tous les rayons");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("categoryNameTv AppCompatTextView \"Crèmerie\""));
        // The tiles return, and the sub-shelf titles of the left shelf are gone.
        assertThat(screen, not(containsString("shelves_category_title AppCompatTextView \"Oeufs\"")));
    }
}
