/*
 * Tests reach the orders screen by logging in through MainScreen, opening the drawer's shopping
 * tab and clicking "Mes commandes". They check the screen dump, the list adapter's rows, the
 * activity's injected CartManager, and the mail intents the cancel and move dialogs start. French
 * amounts are formatted with non-breaking spaces, so screen() turns them into plain spaces before
 * any amount is matched. The last test starts in discover mode instead, where the orders row asks
 * the user to log in.
 */
package com.lanlevio.auchandrive.orders;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.lanlevio.auchandrive.R;

/**
 * Alice's orders from the menu drawer, an order's detail (its products back into the cart),
 * and the cancel and move requests that go to her store.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensJobsTest {

    /**
     * Each call boots a new console, so every test starts from the same seeded orders and cart.
     */
    private static AppConsole ordersScreen() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_shopping_bt");
        app.exec("click Mes commandes");
        app.exec("wait");
        return app;
    }

    /** The screen, with the non-breaking spaces of French amounts as plain spaces. */
    private static String screen(AppConsole app) {
        // Both U+00A0 and U+202F can separate the amount from its currency sign; once both are
        // replaced, literals such as "15,95 €" match.
        return app.exec("screen").replace('\u00a0', ' ').replace('\u202f', ' ');
    }

    @Test
    public void theMenuOpensHerOrdersPendingFirstWithTheirActions() {
        AppConsole app = ordersScreen();
        String screen = screen(app);
        // The dump lists fragments in this order, so OrdersFragment is open above the drawer and
        // cart fragments.
        assertThat(screen, containsString("fragments: NavigationDrawerFragment, ShoppingCartFragment, OrdersFragment"));
        assertThat(screen, containsString("\"Commandes en cours\""));
        assertThat(screen, containsString("\"Commande n° 500004 (4 produits) - En cours\""));
        assertThat(screen, containsString("order_move_btn AppCompatButton \"Décaler\""));
        assertThat(screen, containsString("order_cancel_btn AppCompatButton \"Annuler\""));
        assertThat(screen, containsString("cell_order_drive AppCompatTextView \"Drive : Drive Lille Centre\""));
        // The rest of the list, below the fold: the past orders, the latest first.
        ListView list = app.activity().findViewById(R.id.fragment_orders_content);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            rows.add(row instanceof Order ? ((Order) row).getIdentifier() + " " + ((Order) row).getStatusStr() : row.toString());
        }
        // Pending orders come first under their header, then the past ones with the highest number
        // first.
        assertEquals(Arrays.asList("Commandes en cours", "500004 en_cours", "Commandes passées", "500002 retiree", "500001 annulee"), rows);
    }

    @Test
    public void eachOrderShowsTheAmountPaidByCard() {
        AppConsole app = ordersScreen();
        String screens = screen(app);
        // Dumps from before and after the scroll are joined so rows below the fold are included; a
        // row seen twice is harmless because hasItems ignores duplicates.
        app.exec("scroll fragment_orders_content");
        screens += screen(app);
        // A row: its number, its dates and store, then its price.
        Matcher price = Pattern.compile("Commande n° (\\d+).*\n(?:.*\n){3}.*cell_order_price \\S+ \"([^\"]*)\"").matcher(screens);
        List<String> prices = new ArrayList<>();
        while (price.find()) {
            prices.add(price.group(1) + " " + price.group(2));
        }
        // 500002 was paid online, 500004 is to be paid at the drive.
        assertThat(prices, hasItems("500004 0,00 €", "500002 15,95 €"));
    }

    @Test
    public void aPastOrderShowsItsTotalAndItsProductsGoBackIntoTheCart() {
        AppConsole app = ordersScreen();
        // The row is clicked by its full displayed text, which includes the product count and
        // status.
        app.exec("click Commande n° 500002 (11 produits) - Retirée");
        app.exec("wait");
        String screen = screen(app);
        assertThat(screen, containsString("OrdersDetailsFragment"));
        assertThat(screen, containsString("la_commande_txtv AppCompatTextView \"Commande n° 500002 (11 produits)\""));
        assertThat(screen, containsString("total_commande_txtv AppCompatTextView \"15,95 €\""));
        assertThat(screen, containsString("mode_paiement_txtv AppCompatTextView \"CB en ligne\""));

        app.exec("click select_all");
        app.exec("click add_btn");
        // The message counts distinct products (4), not the order's 11 units.
        assertThat(app.exec("screen"), containsString("4 produits ajoutés au panier"));
        // Injected.field returns the CartManager injected into the current activity, so the cart
        // checked is the one the screen updated.
        Cart cart = Injected.field(app.activity(), CartManager.class).getCart();
        // Each product of the order once more: milk was in the cart twice already.
        assertEquals(3, cart.getElement("100301").getQuantity());
        assertEquals(1, cart.getElement("100601").getQuantity());
        assertEquals(1, cart.getElement("100101").getQuantity());
        assertEquals(1, cart.getElement("100801").getQuantity());
    }

    @Test
    public void cancellingAnOrderOffersTheStorePhoneAndAMailNamingTheOrder() {
        AppConsole app = ordersScreen();
        // Only the pending order has a cancel button, so this opens the dialog for order 500004.
        app.exec("click order_cancel_btn");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: CancelOrderDialogFragment"));
        assertThat(screen, containsString("order_cancel_number AppCompatTextView \"500004\""));
        assertThat(screen, containsString("order_cancel_phone AppCompatButton \"03 53 01 00 01\""));

        app.exec("click order_cancel_mail");
        // The mail comes wrapped in a chooser; the recipient is only checked to be present, not
        // compared to any value.
        Intent mail = MainScreen.lastStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Annulation de la commande n° 500004", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertThat(mail.getStringExtra(Intent.EXTRA_TEXT), containsString("Email : alice@example.org"));
        assertNotNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Choosing mail also closes the cancel dialog.
        assertThat(app.exec("screen"), not(containsString("CancelOrderDialogFragment")));
    }

    @Test
    public void movingAnOrderMailsTheStoreTheNewDayAndHourOnceThePhoneIsValid() {
        AppConsole app = ordersScreen();
        app.exec("click order_move_btn");
        assertThat(app.exec("screen"), containsString("move_dialog_tv_order_number AppCompatTextView \"Commande n° 500004\""));
        app.exec("type move_dialog_et_day 21/12/2026");
        app.exec("type move_dialog_et_hours 10:30");
        // A four-digit phone number is too short to pass validation, so validation must refuse it.
        app.exec("type move_dialog_et_phone 0000");
        app.exec("click move_dialog_btn_validate");
        // An invalid number keeps the dialog open with its error.
        String screen = app.exec("screen");
        // The dialog is shown as a child of OrdersFragment, which is why its tag carries that
        // prefix.
        assertThat(screen, containsString("dialogs: OrdersFragment/ShiftOrderDialogFragment"));
        assertThat(screen, containsString("move_dialog_tv_phone_error"));

        // A French mobile number without its country code, as typed on a French phone.
        app.exec("type move_dialog_et_phone 0612345678");
        // With a valid number, validation builds the chooser mail with the day, hour and phone as
        // typed.
        app.exec("click move_dialog_btn_validate");
        Intent mail = MainScreen.lastStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Modification de la commande n° 500004", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertThat(body, containsString("N° de commande à décaler : 500004"));
        assertThat(body, containsString("Numéro de téléphone : 0612345678"));
        assertThat(body, containsString("Nouveau jour : 21/12/2026"));
        assertThat(body, containsString("Nouvelle heure : 10:30"));
    }

    @Test
    public void aMoveWhoseDayIsChosenLastCanBeSent() {
        AppConsole app = ordersScreen();
        app.exec("click order_move_btn");
        app.exec("type move_dialog_et_phone 0612345678");
        app.exec("type move_dialog_et_hours 10:30");
        app.exec("type move_dialog_et_day 21/12/2026");
        // Filling the day last must still enable validation; the click output would say "is
        // disabled" if the button ignored the day being typed last.
        assertThat(app.exec("click move_dialog_btn_validate"), not(containsString("is disabled")));
        Intent mail = MainScreen.lastStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertThat(mail.getStringExtra(Intent.EXTRA_TEXT), containsString("Nouveau jour : 21/12/2026"));
    }

    @Test
    public void theLaunchMessageOfAPendingOrderOpensTheOrders() {
        AppConsole app = MainScreen.asAlice();
        // The launch banner counts pending orders, and the seeded account has one; clicking it
        // opens the orders screen.
        app.exec("click Vous avez 1 commande(s) en cours");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("OrdersFragment"));
    }

    @Test
    public void inDiscoverModeTheOrdersAskToLogInFirst() {
        // Discover mode has no logged-in account, so "Mes commandes" shows a login prompt instead
        // of the orders, and "Me connecter" leads to LoginFragment.
        AppConsole app = MainScreen.discovering();
        MainScreen.openMenu(app, "menu_shopping_bt");
        app.exec("click Mes commandes");
        String screen = app.exec("screen");
        assertThat(screen, containsString("Vous devez être connecté pour accéder à ce service."));
        assertThat(screen, not(containsString("OrdersFragment")));

        app.exec("click Me connecter");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("fragments: LoginFragment"));
    }
}
