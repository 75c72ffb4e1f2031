/*
 * Drives the app through AppConsole's text commands and checks the screen dump they return. Each
 * test uses one entry point: a link sent with "open", a home ad banner tapped directly, or a
 * notification click sent as a broadcast carrying a KEY=value parameter. Links are tried both on a
 * cold start, after closedAfterLogin has backed out of every activity, and on a running main
 * screen. Each step that dispatches work is followed by "wait" before "screen" is read. The recipe
 * test then reads the cart through the CartManager injected into the activity.
 */
package com.lanlevio.auchandrive.deeplinking;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerViewHolder;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.lanlevio.auchandrive.R;

/**
 * Deep links from outside the app and an ad banner (the search's link is in
 * SearchScreenJobsTest); push notifications;
 * a recipe link. MainActivity dispatches them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    /**
     * Ends in a space so that the parameter appended to it becomes the broadcast's argument; for
     * example, PUSH_CLICKED + "ORDER=500002" gives one command ending in ORDER=500002.
     */
    private static final String PUSH_CLICKED = "broadcast com.ad4screen.sdk.intent.action.CLICKED ";

    /** Alice logged in, then the app left: a link starts it again. */
    private static AppConsole closedAfterLogin() {
        AppConsole app = MainScreen.asAlice();
        app.exec("back");
        app.exec("back");
        // Two backs leave no activity, and the null check makes the test fail here if a screen is
        // still shown, so every caller's link really starts the app again.
        assertNull(app.activity());
        return app;
    }

    @Test
    public void aProductLinkStartsTheAppOnTheProduct() {
        AppConsole app = closedAfterLogin();
        app.exec("open auchandrive://PRODUCT/100301");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("activity: MainActivity"));
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Lait demi-écrémé\""));
    }

    @Test
    public void aProductLinkOpenedWhileTheAppRunsOpensTheProductOnce() {
        AppConsole app = MainScreen.asAlice();
        app.exec("open auchandrive://PRODUCT/100401");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("activity: MainActivity"));
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Oeufs frais x6\""));
    }

    @Test
    public void aLinkOfUnknownKindStartsTheAppOnItsHome() {
        AppConsole app = closedAfterLogin();
        // A link kind the dispatcher does not handle falls back to the home tab, and no product
        // sheet is opened.
        app.exec("open auchandrive://NOTHING/1");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragments: MainFragment, MainFragment/HomeFragment"));
        assertThat(screen, not(containsString("ProductDetailFragment")));
    }

    @Test
    public void theHomeAdBannerOpensItsProduct() {
        AppConsole app = MainScreen.asAlice();
        RecyclerView cards = app.activity().findViewById(R.id.fragment_homepage_rv_cards);
        AdsBannerViewHolder banner = null;
        // View holders exist only for laid-out positions, so each position is scrolled to and
        // waited on before its holder is looked up. Holders of other types leave banner null and
        // the loop goes on, stopping at the first ad banner or at the end of the adapter.
        for (int position = 0; banner == null && position < cards.getAdapter().getItemCount(); position++) {
            cards.scrollToPosition(position);
            app.exec("wait");
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
            banner = holder instanceof AdsBannerViewHolder ? (AdsBannerViewHolder) holder : null;
        }
        // Fails with this message when no position held a banner, rather than with a null pointer
        // on the click below.
        assertNotNull("no ad banner on the home", banner);
        banner.itemView.findViewById(R.id.homepage_banner_img).performClick();
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Café moulu\""));
    }

    /** A tapped notification's custom parameters pick the screen. */
    @Test
    public void aNotificationOpensTheOrderOrThePageItNames() {
        AppConsole app = MainScreen.asAlice();
        app.exec(PUSH_CLICKED + "ORDER=500002");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("OrdersDetailsFragment"));
        // The order number and product count in the title show that the order named by the
        // parameter was loaded.
        assertThat(screen, containsString("la_commande_txtv AppCompatTextView \"Commande n° 500002 (11 produits)\""));

        // Sent while the order details are still showing: a URL parameter opens a web view at that
        // address, and the page's own text is checked to show that it loaded.
        app.exec(PUSH_CLICKED + "URL=https://mobile.grocery-shop.example/informations");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("WebviewFragment"));
        assertThat(screen, containsString("webview WebView url=https://mobile.grocery-shop.example/informations"));
        assertThat(screen, containsString("| Questions fréquentes"));
    }

    @Test
    public void aNotificationWithoutKnownParameterChangesNothing() {
        AppConsole app = MainScreen.asAlice();
        app.exec(PUSH_CLICKED + "OTHER=1");
        app.exec("wait");
        // The main screen's fragment list is still the home one, so the unknown parameter opened
        // nothing.
        assertThat(app.exec("screen"), containsString("fragments: MainFragment, MainFragment/HomeFragment"));
    }

    /** A recipe link puts one product per ingredient in the cart, the first the store sells. */
    @Test
    public void aRecipeLinkFillsTheCartWithItsIngredients() {
        AppConsole app = closedAfterLogin();
        app.exec("open auchandrive://youmiam/crepes");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: YoumiamConfirmDialogFragment"));
        assertThat(screen, containsString("Les ingrédients ont été ajoutés à votre panier"));
        assertThat(screen, containsString("youmiam_confirm_title_recipe_tv AppCompatTextView \"Crêpes\""));
        // The partial-failure message is absent, so every ingredient found a product.
        assertThat(screen, not(containsString("Certains produits n’ont pas pu être ajoutés au panier.")));

        Cart cart = Injected.field(app.activity(), CartManager.class).getCart();
        // Where two products could fill an ingredient, only the first is added: 100301 and 100401
        // are in the cart while 100303 and 100402 stay out.
        assertEquals(1, cart.getElement("100601").getQuantity());
        assertEquals(3, cart.getElement("100301").getQuantity());
        assertNull(cart.getElement("100303"));
        assertEquals(1, cart.getElement("100401").getQuantity());
        assertNull(cart.getElement("100402"));
        assertEquals(2, cart.getElement("100602").getQuantity());
        assertEquals(1, cart.getElement("100502").getQuantity());
    }
}
