/*
 * Tests the menu's account tab with UI commands and, where the screen is not enough, with values
 * taken from the activity: the loyalty card dialog and its barcode bitmap, the personal
 * information WebView and its page, logging out with its confirmation, and logging in from
 * discover mode. Managers are fetched with Injected.field before logging out, so the session and
 * cart can still be checked once LoginActivity has replaced MainActivity.
 */
package com.lanlevio.auchandrive.main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account tab of the menu: the loyalty card, the personal information page, and
 * logging out, or in from discover mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Serves both as the expected WebView url and as the address for the web form submissions.
     */
    private static final String PROFILE = "https://mon-compte.drive.example/profil";

    @Test
    public void theLoyaltyCardShowsHerCustomerNumberAsABarcode() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_account_bt");
        app.exec("click Ma carte");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: MyCardDialogFragment"));
        // The customer number is shown as text, and the barcode image must be a bitmap with a
        // positive width.
        assertThat(screen, containsString("my_card_barcode_tv AppCompatTextView \"1001\""));
        // The dialog's views are looked up in the dialog itself rather than in the activity's
        // views.
        ImageView barcode = (ImageView) findInDialogs(app, "fragment_my_card_iv");
        assertThat(barcode.getDrawable(), instanceOf(BitmapDrawable.class));
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void thePersonalInformationPageShowsHerAccountOnceSignedIn() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_account_bt");
        app.exec("click Mes informations personnelles");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("PersonalInformationsFragment"));
        // The "| " prefix matches the page title as the screen dump renders it.
        assertThat(screen, containsString("personal_informations_wv WebView url=" + PROFILE));
        assertThat(screen, containsString("| Mon profil"));

        // A wrong password returns the error text; the right one returns the account's name and
        // store.
        assertThat(app.exec("web " + PROFILE + " email=alice@example.org password=Wrong"), containsString("Identifiants incorrects."));
        String page = app.exec("web " + PROFILE + " email=alice@example.org password=Secret123");
        assertThat(page, containsString("Mme Alice Dupont"));
        assertThat(page, containsString("Drive Lille Centre"));
    }

    @Test
    public void loggingOutAfterTheConfirmationGoesBackToTheLoginWithHerEmail() {
        AppConsole app = MainScreen.asAlice();
        // Both managers are taken from MainActivity now, so they are still in hand after logout
        // finishes it.
        UserManager userManager = Injected.field(app.activity(), UserManager.class);
        CartManager cartManager = Injected.field(app.activity(), CartManager.class);
        MainScreen.openMenu(app, "menu_account_bt");
        app.exec("click Me déconnecter");
        assertThat(app.exec("screen"), containsString("Voulez-vous vous déconnecter ?"));

        // Cancelling the confirmation keeps MainActivity and the session logged in.
        app.exec("click Annuler");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        assertTrue(userManager.getUserSession().isLogged());

        MainScreen.openMenu(app, "menu_account_bt");
        app.exec("click Me déconnecter");
        app.exec("click OK");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(app.activity(), instanceOf(LoginActivity.class));
        assertThat(screen, containsString("fragments: LoginFragment"));
        // The login field comes back prefilled with the email of the account that logged out.
        assertThat(screen, containsString("connection_editText_login TextInputEditText \"alice@example.org\""));
        assertFalse(userManager.getUserSession().isLogged());
        // Her cart stays on her account, not on the device.
        assertEquals(0, cartManager.getCart().getContent().size());
    }

    @Test
    public void inDiscoverModeTheAccountTabLogsIn() {
        // In discover mode the account tab offers Me connecter and no logout entry.
        AppConsole app = MainScreen.discovering();
        String menu = MainScreen.openMenu(app, "menu_account_bt");
        assertThat(menu, containsString("menu_item_text AppCompatTextView \"Me connecter\""));
        assertThat(menu, not(containsString("Me déconnecter")));

        app.exec("click Me connecter");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("fragments: LoginFragment"));
        app.exec("type connection_editText_login alice@example.org");
        app.exec("type connection_editText_password Secret123");
        app.exec("click connection_button_valider");
        app.exec("wait");
        app.exec("click default_store_button");
        app.exec("wait");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        // The first-start screens are closed before the menu is opened; the greeting then shows
        // the account's last name.
        MainScreen.closeFirstStartScreens(app);
        assertThat(MainScreen.openMenu(app, "menu_account_bt"), containsString("menu_welcome_msg AppCompatTextView \"Bonjour Dupont\""));
    }

    /** A view of the dialogs over the activity, by id name. */
    private static android.view.View findInDialogs(AppConsole app, String idName) {
        // Resolves the id name at run time against the app's package, then looks it up in the most
        // recently shown dialog only.
        int id = app.activity().getResources().getIdentifier(idName, "id", app.activity().getPackageName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }
}
