package com.lanlevio.auchandrive.cart;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart as the quantity buttons change it, the savings and jackpot badge over the
 * main screen, the cart drawer and the checkout pages of the stand-in, with alice at her store
 * (her cart: 2 Lait demi-écrémé, 1 Sucre en poudre).
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreenJobsTest {

    private static void search(AppConsole app, String words) {
        app.exec("type search_edit_text " + words);
        app.exec("enter search_edit_text");
        app.exec("wait");
    }

    /** The screen once it shows what (the badge stays two seconds; a "wait" may outlast it). */
    private static String untilShown(AppConsole app, String what) throws InterruptedException {
        String screen = app.exec("screen");
        for (int i = 0; i < 200 && !screen.contains(what); i++) {
            Thread.sleep(50);
            screen = app.exec("screen");
        }
        return screen;
    }

    /** A tap on "add" puts one more unit in the cart, which the cart button then counts. */
    @Test
    public void addingAProductRaisesItsQuantityAndTheCartCount() {
        AppConsole app = MainScreen.asAlice();
        search(app, "lait");
        app.exec("click Ajouter au panier Lait entier bio");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("quantity_add AppCompatImageButton desc=\"1 dans le panier.Ajouter au panier Lait entier bio"));
        assertThat(screen, containsString("widget_picture_count AppCompatTextView \"4\""));
    }

    /** A product with a jackpot shows, one second after the tap, the amount won over the screen. */
    @Test
    public void aJackpotProductAddedShowsItsWaaohAmountOverTheScreen() throws Exception {
        AppConsole app = MainScreen.asAlice();
        search(app, "lait");
        app.exec("click Ajouter au panier Lait demiécrémé 6 x 1 L");
        String screen = untilShown(app, "widget_economise EconomiseView");
        assertThat(screen, containsString("tv_amount_waooh AppCompatTextView \"+0,50€\""));
    }

    /**
     * The second coffee fulfils its e-coupon (2 bought, 0.50 € off); the amount saved shows
     * over the screen. (The coffee's immediate discount is left to its coupon: CartManager keeps a
     * coupon product as it is.)
     */
    @Test
    public void theSecondCoffeeUsesItsCouponAndShowsTheAmountSaved() throws Exception {
        AppConsole app = MainScreen.asAlice();
        search(app, "cafe");
        app.exec("click Ajouter au panier Café moulu");
        app.exec("wait");
        assertThat(app.exec("screen"), not(containsString("widget_economise EconomiseView")));

        app.exec("click Ajouter au panier Café moulu");
        String screen = untilShown(app, "widget_economise EconomiseView");
        assertThat(screen, containsString("tv_amount AppCompatTextView \"0,50€\""));
    }

    /** Removing the last unit asks first; "Retirer" takes the product out of the cart. */
    @Test
    public void removingTheLastUnitAsksBeforeTakingTheProductOut() {
        AppConsole app = MainScreen.asAlice();
        search(app, "sucre");
        app.exec("click Retirer du panier Sucre en poudre");
        String screen = app.exec("screen");
        assertThat(screen, containsString("window: dialog"));
        assertThat(screen, containsString("Retirer « Sucre en poudre » du panier ?"));

        app.exec("click Annuler");
        assertThat(app.exec("screen"), containsString("widget_picture_count AppCompatTextView \"3\""));

        app.exec("click Retirer du panier Sucre en poudre");
        app.exec("click Retirer");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("quantity_add AppCompatImageButton desc=\"0 dans le panier.Ajouter au panier Sucre en poudre"));
        assertThat(screen, containsString("widget_picture_count AppCompatTextView \"2\""));
    }

    /**
     * The merge dialog of the first start lists the lines the account's cart brought in, once;
     * at Drive Roubaix her cart's milk is out of stock, so the cart holds none of it.
     */
    @Test
    public void theFirstStartShowsTheCartLinesFoundOnTheAccount() {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("type connection_editText_login " + MainScreen.ALICE);
        app.exec("type connection_editText_password " + MainScreen.ALICE_PASSWORD);
        app.exec("click connection_button_valider");
        app.exec("wait");
        app.exec("click default_store_other");
        app.exec("wait");
        app.exec("back");
        app.exec("click need_geoloc_dialog_understood_btn");
        app.exec("click Drive Roubaix");
        app.exec("click store_infowindow_select_btn");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: ChangeQuantityFragment\n"));
        assertThat(screen, containsString("change_title AppCompatTextView \"1 produits de votre panier ont changé\""));
        assertThat(screen, containsString("quantity_change_txt AppCompatTextView \"Quantité demandée : 0, disponible : 1\""));
        assertThat(screen, not(containsString("Lait demi-écrémé")));
        assertThat(screen, not(containsString("change_quantity_validate")));

        app.exec("click change_quantity_cancel");
        assertThat(app.exec("screen"), not(containsString("ChangeQuantityFragment")));
    }

    /**
     * The cart drawer shows the cart; validating opens the checkout pages, the order placed
     * there empties the cart, and "#home" brings the main screen back with the new order counted.
     */
    @Test
    public void validatingTheCartPlacesTheOrderOnTheCheckoutPages() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Ouvrir le panier");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("cart_drawer FrameLayout"));
        assertThat(screen, containsString("cart_validate AppCompatButton \"Valider mon panier (3 articles)\""));

        app.exec("click cart_validate");
        app.exec("wait");
        assertThat(app.activity(), instanceOf(CheckoutActivity.class));
        screen = app.exec("screen");
        assertThat(screen, containsString("checkout_webview WebView url=https://mobile1.qlf-shop.example/passageDeCommande"));
        assertThat(screen, containsString("| Total : 3,09 €"));

        assertThat(app.exec("web finalisationDeCommande payment=retrait"), containsString("Commande confirmée"));
        app.exec("web #confirm");
        app.exec("wait");
        // The confirmation empties the cart and reads the orders again: alice's three and this one.
        assertEquals(0, Injected.field(app.activity(), CartManager.class).getCart().getTotalElement());
        assertEquals(4, Injected.field(app.activity(), OrdersManager.class).getOrders().size());

        app.exec("web #home");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/HomeFragment"));
        assertThat(screen, not(containsString("cart_drawer FrameLayout")));
        assertThat(screen, not(containsString("widget_picture_count")));
        assertThat(screen, containsString("\"Vous avez 2 commande(s) en cours\""));
    }

    /** "#retour" on the checkout page goes back to the home tab, the cart drawer closed and kept. */
    @Test
    public void backFromTheCheckoutPagesKeepsTheCart() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Ouvrir le panier");
        app.exec("click cart_validate");
        app.exec("wait");
        app.exec("web #retour");
        app.exec("wait");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        String screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/HomeFragment"));
        assertThat(screen, not(containsString("cart_drawer FrameLayout")));
        assertThat(screen, containsString("widget_picture_count AppCompatTextView \"3\""));
    }

    /**
     * When the session has ended on the server meanwhile (its 12 hours), the confirmation's
     * calls are refused; the checkout then sends the user to log in again.
     */
    @Test
    public void aSessionEndedDuringTheCheckoutLeadsToTheLogin() throws Exception {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Ouvrir le panier");
        app.exec("click cart_validate");
        app.exec("wait");
        app.exec("web finalisationDeCommande payment=retrait");
        new java.net.URL("http://localhost/_standin/expire?email=" + MainScreen.ALICE).openStream().close();

        app.exec("web #confirm");
        app.exec("wait");
        assertThat(app.activity(), instanceOf(com.lanlevio.auchandrive.login.LoginActivity.class));
        assertEquals("", Injected.field(app.activity(), com.lanlevio.edrive.manager.user.UserManager.class).getUserSession().getToken());
    }

    /** A visitor (not logged in) is told to log in instead of going to the checkout. */
    @Test
    public void aVisitorIsAskedToLogInToValidateTheCart() {
        AppConsole app = MainScreen.discovering();
        search(app, "lait");
        app.exec("click Ajouter au panier Lait entier bio");
        app.exec("click Ouvrir le panier");
        app.exec("click cart_validate");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        String screen = app.exec("screen");
        assertThat(screen, containsString("main_activity_connexion_msg LinearLayout"));
        assertThat(screen, containsString("\"Connectez-vous pour valider votre panier\""));
    }
}
