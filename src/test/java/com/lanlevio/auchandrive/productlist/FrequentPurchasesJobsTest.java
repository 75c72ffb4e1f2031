/*
 * Reaches the signed-in account's frequent products from two entries, the menu and the express
 * tab. It also checks that a visitor who is not logged in gets a login prompt instead. Each test
 * starts from a fresh main screen built by MainScreen and reads the console's screen dump.
 */
package com.lanlevio.auchandrive.productlist;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The frequent purchases (the account's usual products), from the menu and the express tab. */
@RunWith(RobolectricTestRunner.class)
public class FrequentPurchasesJobsTest {

    @Test
    public void theMenuOpensTheUsualProductsOfTheAccount() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Revenir en haut de la page");
        app.exec("click Mes produits fréquents");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("FrequentProductListFragment"));
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Mes produits fréquents (5 produits)\""));
        List<String> products = MainScreen.productList(app);
        // The list's text is passed as the assertion message, so a failure shows what was listed.
        // The five rows must agree with the "(5 produits)" in the title.
        assertEquals(products.toString(), 5, products.size());
        assertThat(products.toString(), containsString("Café moulu"));

        // The button is found by its accessible label. Adding the coffee must bring the cart badge
        // to 4, counting what the account's cart already held.
        app.exec("click Ajouter au panier Café moulu");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("widget_picture_count AppCompatTextView \"4\""));
    }

    @Test
    public void theExpressTabOpensThemToo() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Course express");
        app.exec("wait");
        app.exec("click express_frequent_products");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("tv_product_list_title AppCompatTextView \"Mes produits fréquents (5 produits)\""));
    }

    @Test
    public void aVisitorIsAskedToLogInFirst() {
        AppConsole app = MainScreen.discovering();
        app.exec("click Revenir en haut de la page");
        app.exec("click Mes produits fréquents");
        // No wait after the click: the prompt shows at once and the frequent-products list never
        // opens.
        String screen = app.exec("screen");
        assertThat(screen, containsString("Vous devez être connecté pour accéder à ce service. Voulez-vous vous connecter ?"));
        assertThat(screen, not(containsString("FrequentProductListFragment")));
    }
}
