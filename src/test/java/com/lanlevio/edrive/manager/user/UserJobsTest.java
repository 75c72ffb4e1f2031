/*
 * Runs login and logout through the app's UserManager against a local drive service, after a data
 * sync of the seeded account's store. A successful login stores a logged session, a user sync
 * fills the cart, and logout clears the session in both the database and the manager, along with
 * the cart. A refused login completes its Outcome with an error whose message is a LoginResultType
 * name. Once the server has expired the account's sessions, a checkout posts
 * AuthRequest.RefreshTokenEvent on the default EventBus, which a registered subscriber records.
 */
package com.lanlevio.edrive.manager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.AppComponent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.actions.LoginResultType;
import com.lanlevio.edrive.synchro.DataSync;
import com.lanlevio.edrive.synchro.UserSync;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.utils.Outcome;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Login and logout through the UserManager that LoginFragment and LogoutActionReceiver call,
 * against the stand-in drive service: the errors the login screen tells apart, and the new login
 * asked (AuthRequest.RefreshTokenEvent) when the server no longer knows the token.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    private AppComponent app;

    @Before
    public void setUp() {
        app = DIManagerAuchanDrive.getAppComponent();
    }

    @Test
    public void aLoginStoresTheSessionAndALogoutClearsItWithTheCart() throws Exception {
        // SignIn syncs the account's store, logs in and waits, then returns the session as read
        // back from the database.
        UserSession session = SignIn.asAlice();

        assertTrue(session.isLogged());
        assertEquals("Dupont", session.getName());
        assertEquals(SignIn.ALICE_SHOP, session.getShopID());
        assertEquals(SignIn.ALICE, session.getLogin());

        // The user sync brings her cart from the server.
        assertEquals(UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED, UserSync.run().getAction());
        assertFalse(app.getCartManager().getCart().getContent().isEmpty());

        // Logout must clear both the stored session and the manager's own copy, checked separately
        // below, and also empty the cart the user sync filled.
        app.getUserManager().logout();

        assertFalse(app.getDatabaseManager().getUserSession().isLogged());
        assertFalse(app.getUserManager().getUserSession().isLogged());
        assertTrue(app.getCartManager().getCart().getContent().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAuthenticationError() throws Exception {
        DataSync.run(String.valueOf(SignIn.ALICE_SHOP));
        Outcome<Void> login = new Outcome<>();
        // login reports through the Outcome. error() gives the failure, and its message is the
        // LoginResultType name.
        app.getUserManager().login(login, SignIn.ALICE, "Wrong123");

        assertEquals(LoginResultType.AUTH_ERROR.name(), login.error().getMessage());
        // A refused login leaves no logged session stored.
        assertFalse(app.getDatabaseManager().getUserSession().isLogged());
    }

    @Test
    public void aBurntAccountIsRefusedWithItsError() throws Exception {
        DataSync.run(String.valueOf(SignIn.ALICE_SHOP));
        Outcome<Void> login = new Outcome<>();
        app.getUserManager().login(login, "carole@example.org", "Secret789");

        assertEquals(LoginResultType.BURNT_ACCOUNT_ERROR.name(), login.error().getMessage());
    }

    @Test
    public void anExpiredTokenAsksForANewLogin() throws Exception {
        SignIn.asAlice();
        // Expired on the server after the login, so the token held locally is no longer known and
        // the next authenticated call is refused.
        expireSessions(SignIn.ALICE);
        TokenEvents events = new TokenEvents();
        // Registered only around the checkout and unregistered in finally, so a failing assert
        // does not leave the subscriber on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            Outcome<Collection<CartDelta>> checkout = new Outcome<>();
            app.getCartManager().checkout(checkout);
            // value() waits for the checkout to finish. The check that follows relies on the event
            // having been posted before the outcome completes.
            checkout.value();

            assertTrue(events.refresh.get());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Stands for CheckoutActivity, the app's subscriber to the event. */
    public static class TokenEvents {
        /**
         * An AtomicBoolean, because the event may be delivered on a thread other than the test's.
         */
        final AtomicBoolean refresh = new AtomicBoolean();

        @Subscribe
        public void onRefreshToken(AuthRequest.RefreshTokenEvent event) {
            refresh.set(true);
        }
    }

    static void expireSessions(String email) throws IOException {
        // Calls the local server's expire endpoint for the given email. Any status other than 200
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost/_standin/expire?email=" + email).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
