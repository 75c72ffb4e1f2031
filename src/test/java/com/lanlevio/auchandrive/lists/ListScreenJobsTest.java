/*
 * Checks the shopping-list flows end to end by driving the app through AppConsole text commands
 * (click, type, wait, screen) and matching the screen dump against expected substrings. It covers
 * opening the lists from the menu, sending a list to the cart, adding a searched product to a
 * list, turning the cart into a named list, and removing a product. Each test starts its own
 * session, signed in or as a visitor. The myLists helper brings the lists overview up from
 * whatever screen the test is on, so later checks can reread list counts after a change.
 */
package com.lanlevio.auchandrive.lists;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The shopping lists, from the menu's "Mes listes", a product's "add to a list" and the
 * cart's "Créer une liste", with alice (lists "Courses de la semaine": Lait demi-écrémé x2, Farine
 * de blé, Jus d'orange; "Petit déjeuner": Café moulu, Confiture de fraises).
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreenJobsTest {

    /**
     * Clicks the back-to-top control before Mes listes so the helper works after a search, a
     * closed cart or a list's details. The wait lets the overview load before the dump is taken,
     * and that dump is returned.
     */
    private static String myLists(AppConsole app) {
        app.exec("click Revenir en haut de la page");
        app.exec("click Mes listes");
        app.exec("wait");
        return app.exec("screen");
    }

    @Test
    public void myListsOpenFromTheMenuAndAListGoesToTheCartAtOnce() {
        AppConsole app = MainScreen.asAlice();
        String screen = myLists(app);
        // The trailing newline pins ListFragment as the last fragment on the line, so the overview
        // is the one on top.
        assertThat(screen, containsString("fragments: NavigationDrawerFragment, ShoppingCartFragment, ListFragment\n"));
        // Row labels carry the product count, 2 and 3 here from the account's fixture. The same
        // text is what a later click must match exactly.
        assertThat(screen, containsString("text1 AppCompatTextView \"Petit déjeuner (2 produits)\""));
        assertThat(screen, containsString("text1 AppCompatTextView \"Courses de la semaine (3 produits)\""));

        // Clicks go by visible text, so the count is part of the target; after a change the label
        // to click changes too.
        app.exec("click Courses de la semaine (3 produits)");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("ListDetailsFragment/OwnSelectionsFragment"));
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Courses de la semaine (3 produits)\""));
        // The expected order puts a suggestions entry first, then the three products in list
        // order.
        assertEquals(Arrays.asList("suggestions", "Lait demi-écrémé", "Farine de blé", "Jus d'orange"), MainScreen.productList(app));

        // Sending the whole list to the cart. The message counts the 3 products sent, while the
        // cart badge shows its own total of 6.
        app.exec("click add_product");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("message_textview AppCompatTextView \"3 produits ajoutés au panier\""));
        assertThat(screen, containsString("widget_picture_count AppCompatTextView \"6\""));
    }

    @Test
    public void aProductsAddToListButtonPutsItInTheListChosen() {
        AppConsole app = MainScreen.asAlice();
        // Search, submit and wait so results are on screen before add_to_list is clicked.
        app.exec("type search_edit_text sucre");
        app.exec("enter search_edit_text");
        app.exec("wait");
        app.exec("click add_to_list");
        String screen = app.exec("screen");
        // The list picker opens as a dialog, offering the account's existing lists.
        assertThat(screen, containsString("dialogs: ListDialogFragment"));
        assertThat(screen, containsString("text1 AppCompatTextView \"Petit déjeuner (2 produits)\""));

        app.exec("click Petit déjeuner (2 produits)");
        app.exec("wait");
        screen = app.exec("screen");
        // Choosing a list closes the dialog. The overview then shows the breakfast list at 3
        // products instead of 2.
        assertThat(screen, not(containsString("ListDialogFragment")));
        assertThat(screen, containsString("message_textview AppCompatTextView \"1 produit(s) ajouté(s) à la liste\""));
        assertThat(myLists(app), containsString("text1 AppCompatTextView \"Petit déjeuner (3 produits)\""));
    }

    @Test
    public void theCartBecomesANewListUnderTheNameGiven() {
        AppConsole app = MainScreen.asAlice();
        // The cart's create-list action opens a chooser. list_create_list then brings up the name
        // form, whose hint is checked before typing.
        app.exec("click Ouvrir le panier");
        app.exec("click cart_create_list");
        app.exec("wait");
        app.exec("click list_create_list");
        assertThat(app.exec("screen"), containsString("list_name EditText hint=\"Nom de la liste\""));
        app.exec("type list_name Pour demain");
        app.exec("click OK");
        app.exec("wait");
        // The two products held in the cart go into the new list, as the final product check
        // confirms.
        assertThat(app.exec("screen"), containsString("message_textview AppCompatTextView \"2 produit(s) ajouté(s) à la liste\""));

        // The cart is closed first so myLists can reach the menu.
        app.exec("click Fermer le panier");
        String screen = myLists(app);
        assertThat(screen, containsString("text1 AppCompatTextView \"Pour demain (2 produits)\""));
        app.exec("click Pour demain (2 produits)");
        app.exec("wait");
        assertEquals(Arrays.asList("suggestions", "Lait demi-écrémé", "Sucre en poudre"), MainScreen.productList(app));
    }

    @Test
    public void aListNameWithAnApostropheShowsAsTyped() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Ouvrir le panier");
        app.exec("click cart_create_list");
        app.exec("wait");
        app.exec("click list_create_list");
        // An apostrophe in the name must come back unchanged both in the overview row and in the
        // details title.
        app.exec("type list_name Pour l'été");
        app.exec("click OK");
        app.exec("wait");
        app.exec("click Fermer le panier");
        assertThat(myLists(app), containsString("text1 AppCompatTextView \"Pour l'été (2 produits)\""));
        app.exec("click Pour l'été (2 produits)");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("tv_product_list_title AppCompatTextView \"Pour l'été (2 produits)\""));
    }

    @Test
    public void aProductRemovedFromAListLeavesIt() {
        AppConsole app = MainScreen.asAlice();
        // The returned dump is unused; the call only navigates to the overview.
        myLists(app);
        app.exec("click Petit déjeuner (2 produits)");
        app.exec("wait");
        app.exec("click Retirer de la liste");
        app.exec("wait");
        String screen = app.exec("screen");
        // The message and the details title both drop to 1 product. The overview is then read
        // again to see that the removal holds beyond the details screen.
        assertThat(screen, containsString("message_textview AppCompatTextView \"1 produits retirés de la liste\""));
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Petit déjeuner (1 produits)\""));
        assertThat(myLists(app), containsString("text1 AppCompatTextView \"Petit déjeuner (1 produits)\""));
    }

    @Test
    public void aVisitorIsAskedToLogInForLists() {
        // A visitor session: the lists entry raises the login question instead of opening
        // ListFragment.
        AppConsole app = MainScreen.discovering();
        String screen = myLists(app);
        assertThat(screen, containsString("Vous devez être connecté pour accéder à ce service. Voulez-vous vous connecter ?"));
        assertThat(screen, not(containsString("ListFragment")));
    }
}
