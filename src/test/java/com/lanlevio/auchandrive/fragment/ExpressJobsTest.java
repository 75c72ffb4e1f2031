/*
 * Logs in, switches to the express tab through AppConsole's text commands and checks the screen
 * dump. It covers the account's counts, the current-order card, and where the card's parts and the
 * orders link lead. Alice's account shows a cancellable order, while a second account with one
 * withdrawn order shows the card without its cancel button.
 */
package com.lanlevio.auchandrive.fragment;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The express shopping tab, from the main screen reached by logging in: the counts of the
 * account's frequent products, lists and orders, and the card of its current order (the stand-in's
 * seeded orders).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressJobsTest {

    @Test
    public void theExpressTabSumsUpTheAccountAndOpensTheCurrentOrder() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Course express");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/CourseExpressFragment"));
        assertThat(screen, containsString("nb_achats_frequents_txtv AppCompatTextView \"5\""));
        assertThat(screen, containsString("mes_listes_txtv AppCompatTextView \"2\""));
        assertThat(screen, containsString("mes_commandes_txtv AppCompatTextView \"3\""));
        // Of alice's three orders, the one still to be withdrawn, which she can cancel.
        assertThat(screen, containsString("express_current_order_num AppCompatTextView \"Commande en cours n°500004\""));
        assertThat(screen, containsString("express_current_order_drive AppCompatTextView \"Drive : Drive Lille Centre\""));
        // The quote is left open so only the start of the price is matched, whatever follows the
        // decimals; the card writes the price with a comma as decimal separator.
        assertThat(screen, containsString("express_order_price AppCompatTextView \"6,48"));
        assertThat(screen, containsString("express_order_cancel AppCompatButton \"Annuler\" [clickable]"));

        // Tapping the card's container opens the details of that same order, as the matching
        // number 500004 shows.
        app.exec("click express_order_container");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("OrdersDetailsFragment"));
        assertThat(screen, containsString("la_commande_txtv AppCompatTextView \"Commande n° 500004 (4 produits)\""));
    }

    @Test
    public void theCancelButtonOfTheOrderCardAsksHowToCancel() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Course express");
        app.exec("wait");
        app.exec("click express_order_cancel");
        app.exec("wait");
        // The cancel tap only has to bring up the cancel dialog; the order itself is not checked
        // here.
        assertThat(app.exec("screen"), containsString("CancelOrderDialogFragment"));
    }

    /** bruno's only order is withdrawn: its card has no cancel button. */
    @Test
    public void aWithdrawnOrderCannotBeCancelledFromItsCard() {
        AppConsole app = MainScreen.as("bruno@example.org", "Secret456");
        app.exec("click Course express");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("mes_commandes_txtv AppCompatTextView \"1\""));
        // Only the withdrawn prefix is matched, not the order number, and the count of 1 above
        // shows this is the account's single order.
        assertThat(screen, containsString("express_current_order_num AppCompatTextView \"Commande retirée n°"));
        assertThat(screen, containsString("express_current_order_drive AppCompatTextView \"Drive : Drive Roubaix\""));
        // Checked against the whole dump, so no view with the cancel id is listed anywhere on this
        // screen.
        assertThat(screen, not(containsString("express_order_cancel")));
    }

    @Test
    public void theOrdersLinkOpensTheOrders() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Course express");
        app.exec("wait");
        // The link is clicked by its view id, and the check only needs the orders list fragment to
        // be present.
        app.exec("click express_commandes");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("OrdersFragment"));
    }
}
