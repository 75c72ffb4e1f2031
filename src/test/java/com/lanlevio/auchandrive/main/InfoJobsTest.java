/*
 * Tests drive the app through AppConsole text commands (click by label or view id, type, wait,
 * back, open) and check the textual screen dump it returns, as well as the intents Robolectric
 * recorded as started. Most tests start from infoTab, which logs in through MainScreen and opens
 * the drawer's info tab. The survey and store-rating tests read the outgoing intent with
 * MainScreen.lastStartedActivity. The coach-mark test repeats the login steps by hand, because
 * MainScreen.as ends with closeFirstStartScreens, which would dismiss the very marks it checks.
 */
package com.lanlevio.auchandrive.main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import fr.lanlevio.auchandrive.R;

/**
 * The info tab of the menu (FAQ and terms, review policy, rating the app, parameters), the
 * dissatisfaction survey its "no" opens, and the tutorial and coach marks.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /**
     * Shared start for most tests: a new console booted and logged in, with the drawer opened on
     * its info tab, so the first click of each test lands on an info row.
     */
    private static AppConsole infoTab() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_info_bt");
        return app;
    }

    @Test
    public void theFaqOpensTheFaqAndTermsPage() {
        AppConsole app = infoTab();
        app.exec("click FAQ et CGV");
        // The wait lets the page change finish before the dump is read, so the assertions see the
        // web view rather than the menu.
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("WebviewFragment"));
        // The leading "| " is part of the expected dump text, so the title must appear in that
        // form and not just anywhere in the dump.
        assertThat(screen, containsString("| Questions fréquentes"));
        assertThat(screen, containsString("| Conditions générales de vente"));
    }

    @Test
    public void theReviewRowOpensTheReviewPolicy() {
        AppConsole app = infoTab();
        app.exec("click Donner mon avis");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("WebviewFragment"));
        assertThat(screen, containsString("| Politique des avis clients"));
    }

    @Test
    public void ratingTheAppYesOpensItsStorePage() {
        AppConsole app = infoTab();
        app.exec("click Noter l’application");
        // The question dialog is checked with no wait, so it is expected to show straight after
        // the click.
        assertThat(app.exec("screen"), containsString("Recommanderiez-vous l’application à vos proches ?"));
        app.exec("click Oui");
        // An ACTION_VIEW intent whose data is a market URI with the app's id is what opens the
        // app's store page.
        Intent store = MainScreen.lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=fr.lanlevio.auchandrive"), store.getData());
    }

    /** "no" asks what went wrong; the reasons come from the server, one must be chosen. */
    @Test
    public void ratingTheAppNoOpensTheSurveyWhoseReasonGoesIntoTheMail() {
        AppConsole app = infoTab();
        app.exec("click Noter l’application");
        app.exec("click Non");
        // The wait lets the survey dialog and its list of reasons load before they are checked.
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: RatingDialogFragment"));
        assertThat(screen, containsString("rating_cell_text AppCompatTextView \"Le choix des produits\""));
        assertThat(screen, containsString("rating_cell_text AppCompatTextView \"Le retrait au drive\""));

        // Sending with no reason ticked leaves the dialog open and shows a toast instead of
        // building the mail.
        app.exec("click Envoyer");
        assertThat(app.exec("screen"), containsString("toast: Veuillez choisir une raison."));

        // The "#3" suffix picks one occurrence of rating_cell_checkbox; the mail text checked
        // below shows which reason that box stands for.
        app.exec("click rating_cell_checkbox#3");
        String sent = app.exec("click Envoyer");
        // The click's own output reports that the app handed off to another app, before the intent
        // itself is inspected.
        assertThat(sent, containsString("outside the app: "));
        Intent mail = MainScreen.lastStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        // The mailto URI carries the body percent-encoded, so it is decoded before the reason,
        // customer number and version are searched for.
        String text = Uri.decode(mail.getDataString());
        assertThat(text, containsString("Motif d'insatisfaction : Le retrait au drive"));
        assertThat(text, containsString("N° Client : 1001"));
        assertThat(text, containsString("Version de l’application : 3.28"));
        // Sending also dismisses the survey dialog.
        assertThat(app.exec("screen"), not(containsString("RatingDialogFragment")));
    }

    @Test
    public void theParametersShowTheVersionAndTheEnvironment() {
        AppConsole app = infoTab();
        app.exec("click Paramètres");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: ParametersDialogFragment"));
        // The version shown here is the same one the survey mail carries.
        assertThat(screen, containsString("Version : 3.28"));
        assertThat(screen, containsString("Environnement : QLF"));
        assertThat(screen, containsString("Base de données : PROD"));
    }

    /** The tutorial's pages, then "skip" closes it. */
    @Test
    public void theTutorialTurnsItsPagesAndCloses() {
        AppConsole app = infoTab();
        app.exec("click Tutoriel");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: TutoDialogFragment"));
        assertThat(screen, containsString("\"Choisissez vos produits par rayon ou par recherche\""));
        // Two "next" clicks reach the third page, so the page indicator checked is the one at
        // child index 2.
        app.exec("click tuto_next");
        app.exec("click tuto_next");
        // The indicators are CheckBoxes inside tuto_point_container, read straight from the latest
        // dialog so their checked state can be tested.
        ViewGroup points = ShadowDialog.getLatestDialog().findViewById(R.id.tuto_point_container);
        assertEquals(true, ((CheckBox) points.getChildAt(2)).isChecked());

        // Skip closes the tutorial from any page, here the third.
        app.exec("click tuto_skip");
        assertThat(app.exec("screen"), not(containsString("TutoDialogFragment")));
    }

    /** The first start after a store was chosen shows the three coach marks, a later start none. */
    @Test
    public void theCoachMarksShowOnTheFirstStartAtAStoreOnly() {
        // These are the same steps as MainScreen.as, but without closeFirstStartScreens, so the
        // coach marks stay on screen to be checked.
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("type connection_editText_login alice@example.org");
        app.exec("type connection_editText_password Secret123");
        app.exec("click connection_button_valider");
        app.exec("wait");
        app.exec("click default_store_button");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        // The cart changes dialog does not always show, so it is closed only when present;
        // otherwise it would cover the coach marks.
        if (app.exec("screen").contains("change_quantity_cancel")) {
            app.exec("click change_quantity_cancel");
        }
        assertThat(app.exec("screen"), containsString("coach_mark_1_title_tv AppCompatTextView \"Le menu\""));
        // Each mark's ok button reveals the next mark, and after the third the coach_mark_rl
        // container is gone.
        app.exec("click coach_mark_1_ok_bt");
        assertThat(app.exec("screen"), containsString("coach_mark_2_title_tv AppCompatTextView \"La recherche\""));
        app.exec("click coach_mark_2_ok_bt");
        assertThat(app.exec("screen"), containsString("coach_mark_3_ok_bt"));
        app.exec("click coach_mark_3_ok_bt");
        assertThat(app.exec("screen"), not(containsString("coach_mark_rl")));

        // Two backs leave the app and "open" starts it again at the same store; this later start
        // shows no coach mark.
        app.exec("back");
        app.exec("back");
        app.exec("open");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("activity: MainActivity"));
        assertThat(screen, not(containsString("coach_mark_1")));
    }
}
