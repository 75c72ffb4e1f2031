package com.lanlevio.auchandrive.login;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loading screen runs the data sync, then the user sync, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingJobsTest {

    @Test
    public void theLoadingSyncsTheStoreDataAndTheAccountThenOpensTheMainScreen() {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("type connection_editText_login alice@example.org");
        app.exec("type connection_editText_password Secret123");
        app.exec("click connection_button_valider");
        app.exec("wait");
        app.exec("click default_store_button");
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragments: LoadingFragment"));

        // Both syncs end; on a first launch the notifications dialog still holds the main screen.
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("LoadingFragment/NotifDialogFragment"));
        assertThat(screen, not(containsString("fragment_loading_loader")));

        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("activity: MainActivity"));
        // a sync reported as a success, and the account's pending order (from the user sync)
        assertTrue(app.activity().getIntent().getBooleanExtra(MainActionReceiver.SYNC_RESULT, false));
        assertThat(screen, containsString("Vous avez 1 commande(s) en cours"));

        // The message is a timed toast: it closes as on a phone.
        app.exec("wait");
        assertThat(app.exec("screen"), not(containsString("Vous avez 1 commande(s) en cours")));
    }
}
