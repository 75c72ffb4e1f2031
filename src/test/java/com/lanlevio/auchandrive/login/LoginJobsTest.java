/*
 * Tests the login screen as a user would meet it from a fresh boot. It covers the launch route
 * through onboarding, a successful login up to the home tab, the empty-field and wrong-password
 * checks, account creation through the account web page and its return links, and the environment
 * spinners. loginScreen and logIn are reused to reach the form and submit it. After logIn, the
 * screen dump shows where the app went: the default-store dialog for an account that has a store,
 * and the store screen with its location request for one that has none.
 */
package com.lanlevio.auchandrive.login;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.lanlevio.auchandrive.R;

/** The login screen's jobs and its checks, from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Boots the app and passes the onboarding into the login form.
     */
    private static AppConsole loginScreen() {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        return app;
    }

    /**
     * Types both fields, submits and waits, returning the screen shown after the attempt.
     */
    private static String logIn(AppConsole app, String email, String password) {
        app.exec("type connection_editText_login " + email);
        app.exec("type connection_editText_password " + password);
        app.exec("click connection_button_valider");
        app.exec("wait");
        return app.exec("screen");
    }

    /** A first launch shows the onboarding; once logged in with a store, a launch goes to the main screen. */
    @Test
    public void launchRoutesToOnboardingFirstAndToTheMainScreenOnceLoggedInWithAStore() {
        // A first boot lands on the onboarding.
        AppConsole app = AppConsole.boot();
        assertThat(app.exec("screen"), containsString("fragments: OnBoardingFragment"));

        app.exec("click fragment_onboarding_btn_login");
        logIn(app, "alice@example.org", "Secret123");
        // Keeps the account's store, lets loading finish and dismisses the notifications dialog.
        // Two backs then leave no activity open.
        app.exec("click default_store_button");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        app.exec("back");
        app.exec("back");
        assertThat(app.exec("screen"), containsString("no activity"));

        // Relaunching goes through loading straight to MainActivity, skipping onboarding and
        // login.
        app.exec("open");
        assertThat(app.exec("screen"), containsString("fragments: LoadingFragment"));
        app.exec("wait");
        assertThat(app.activity(), instanceOf(MainActivity.class));
    }

    /** A stand-in account logs in, keeps its store, loads, and the main screen opens on its home tab. */
    @Test
    public void loggingInWithAnAccountReachesTheHomeTab() {
        AppConsole app = loginScreen();
        String screen = logIn(app, "alice@example.org", "Secret123");
        assertThat(screen, containsString("DefaultStoreDialogFragment"));
        assertThat(screen, containsString("default_store_button AppCompatButton \"59 - Drive Lille Centre\""));

        app.exec("click default_store_button");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("activity: MainActivity"));
        assertThat(screen, containsString("MainFragment/HomeFragment"));
        assertThat(screen, containsString("\"Accueil\""));
    }

    @Test
    public void anEmptyEmailOrPasswordIsRefusedOnTheScreen() {
        AppConsole app = loginScreen();
        // The required-fields message is read from resources, so the test follows the app's own
        // string.
        String required = app.activity().getString(R.string.fill_login_N_mdp);
        app.exec("type connection_editText_login alice@example.org");
        // With the password still empty, the message appears and no "Connexion en cours" progress
        // starts.
        app.exec("click connection_button_valider");
        String screen = app.exec("screen");
        assertThat(screen, containsString(required));
        assertThat(screen, not(containsString("Connexion en cours")));

        // A type command with no text clears the email field. Submitting with the email empty
        // leaves the app on LoginFragment even after the wait.
        app.exec("type connection_editText_login");
        app.exec("type connection_editText_password Secret123");
        app.exec("click connection_button_valider");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("fragments: LoginFragment"));
    }

    @Test
    public void aWrongPasswordShowsTheLoginErrorAndStaysOnTheForm() {
        AppConsole app = loginScreen();
        String screen = logIn(app, "alice@example.org", "Wrong123");
        assertThat(screen, containsString(app.activity().getString(R.string.fragment_login_error_content)));
        assertThat(screen, containsString("fragments: LoginFragment"));
        // The trailing newline checks that the button line ends at [clickable], so the form can be
        // submitted again.
        assertThat(screen, containsString("connection_button_valider AppCompatButton \"Se connecter\" [clickable]\n"));
    }

    /** The account page creates the account; its return link brings the login screen back. */
    @Test
    public void creatingAnAccountOnItsPageLeadsBackToTheLogin() {
        AppConsole app = loginScreen();
        app.exec("click connection_creer_compte");
        assertThat(app.activity(), instanceOf(CreateAccountActivity.class));
        String screen = app.exec("screen");
        assertThat(screen, containsString("Création de compte"));

        // Submits the account page's form with these fields and returns the resulting page text.
        String page = app.exec("web /creation-compte/ title=Mme surname=Eve name=Martin email=eve@example.org password=Secret999");
        assertThat(page, containsString("Votre compte eve@example.org est créé."));
        // Its "Se connecter" link goes where the form's redirect_uri says: the app's "#connexion" anchor.
        app.exec("web " + page.replaceAll("(?s).*\\[Se connecter -> (\\S+)\\].*", "$1"));

        screen = app.exec("screen");
        assertThat(screen, containsString("activity: LoginActivity"));
        assertThat(screen, containsString("fragments: LoginFragment"));
        assertThat(screen, containsString(app.activity().getString(R.string.fragment_login_create_account_success)));
        // a new account has no store yet: the store screen, which asks for the location first
        assertThat(logIn(app, "eve@example.org", "Secret999"), containsString("permission request"));
        // Back declines the location request, leaving the store chooser on screen.
        app.exec("back");
        assertThat(app.exec("screen"), containsString("fragments: ChooseStoreFragment"));
    }

    /** The page's own login anchor logs the new account in at once, underscores in its password too. */
    @Test
    public void theAccountPagesLoginAnchorLogsTheNewAccountIn() {
        AppConsole app = loginScreen();
        app.exec("click connection_creer_compte");
        app.exec("web /creation-compte/ title=Mme surname=Eve name=Martin email=eve@example.org password=Secret_999");
        // The anchor carries the email and the password separated by underscores. The test expects
        // the password's own underscore to survive, with everything after the email taken as the
        // password.
        app.exec("web #connexion_eve@example.org_Secret_999");
        app.exec("wait");
        // logged in: the store comes next
        assertThat(app.exec("screen"), containsString("fragments: DefaultStoreFragment"));
    }

    /** The environment spinners switch the web services and the database before the login. */
    @Test
    public void theEnvironmentChosenOnTheLoginScreenIsTheOneLoggedInto() {
        AppConsole app = loginScreen();
        // Typing into a spinner selects the entry with that text.
        app.exec("type spinner_webservices QLF2");
        app.exec("type spinner_database QLF");
        assertThat(logIn(app, "alice@example.org", "Secret123"), containsString("DefaultStoreDialogFragment"));

        LoginActivity login = (LoginActivity) app.activity();
        // The chosen entries show up in the config's base URL, a non-production database flag, and
        // the PREFS_WS entry saved in the MainActivity preferences. The session also holds the
        // login used.
        assertThat(login.config.getBASE_URL(), containsString("mobile2.qlf-shop.example"));
        assertFalse(login.config.isProdDatabase());
        assertEquals("QLF2", login.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString(LoginActivity.PREFS_WS, null));
        assertEquals("alice@example.org", login.userManager.getUserSession().getLogin());
    }
}
