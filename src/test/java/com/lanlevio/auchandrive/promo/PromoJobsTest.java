/*
 * Checks the promotions tab: the full list of the store's promoted products, filtering by one
 * shelf through the category popup, and resetting the filter. It also checks two other ways into
 * the tab, the menu and a tile of the shelves tab. promoProducts reads the promo RecyclerView's
 * adapter rather than the screen dump, so rows that are not laid out still count.
 */
package com.lanlevio.auchandrive.promo;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.CartElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import fr.lanlevio.auchandrive.R;

/**
 * The promotions tab, from the main screen reached by logging in as alice at store 101: the
 * promoted products of the store database, all of them or those of one shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoJobsTest {

    /**
     * Only CartElement items are kept; any other item type in the adapter is skipped. The TreeSet
     * sorts names and drops duplicates, so comparisons ignore order and repeated rows.
     */
    private static Set<String> promoProducts(AppConsole app) {
        RecyclerView list = app.activity().findViewById(R.id.fragment_promo_list);
        Set<String> names = new TreeSet<>();
        for (Object item : ((ProductAdapter) list.getAdapter()).getProductList()) {
            if (item instanceof CartElement) {
                names.add(((CartElement) item).getProduct().getName());
            }
        }
        return names;
    }

    @Test
    public void thePromotionsTabListsTheStorePromotionsAndThoseOfAShelf() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Promos");
        app.exec("wait");
        // The count label must agree with the three names read from the adapter next.
        assertThat(app.exec("screen"), containsString("fragment_promo_category_none AppCompatTextView \"3 produits en promotion\""));
        assertEquals(new TreeSet<>(Arrays.asList("Oranges à jus", "Lait demi-écrémé 6 x 1 L", "Café moulu")), promoProducts(app));

        // The spinner lists the shelves that have promotions.
        app.exec("click fragment_promo_category_choose");
        String screen = app.exec("screen");
        // The popup's entries must come in this exact order: two fixed choices, then the shelves
        // that have promotions.
        assertThat(screen, containsString("window: popup\n  - AppCompatTextView \"E-coupons\"\n  - AppCompatTextView \"Toutes les promotions\"\n"
                + "  - AppCompatTextView \"Fruits et légumes\"\n  - AppCompatTextView \"Crèmerie\"\n  - AppCompatTextView \"Épicerie\"\n"));
        app.exec("click Crèmerie");
        app.exec("wait");
        // The selected-shelf button reads "shelf : n produits en promotion", here with n = 1 for
        // Crèmerie.
        assertThat(app.exec("screen"), containsString("fragment_promo_category_selected AppCompatButton \"Crèmerie : 1 produits en promotion\""));
        assertEquals(new TreeSet<>(Arrays.asList("Lait demi-écrémé 6 x 1 L")), promoProducts(app));

        // The shelf's button brings every promotion back.
        app.exec("click fragment_promo_category_selected");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("\"3 produits en promotion\""));
        // After the reset, the adapter must again hold all three promoted products.
        assertEquals(3, promoProducts(app).size());
    }

    @Test
    public void theMenuAndTheShelvesPromotionsTileOpenThePromotionsTab() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Revenir en haut de la page");
        // A label of the form id=text picks the view with that id and text. The dump path shows
        // the promo fragment nested in the main fragment.
        app.exec("click menu_item_text=Promotions");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("MainFragment/PromoFragment"));

        app.exec("click Rayons");
        app.exec("wait");
        // The shelves tab's tile is picked the same way, by id and text, and must open the same
        // nested fragment.
        app.exec("click categoryNameTv=Promotions");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("MainFragment/PromoFragment"));
    }
}
