/*
 * Checks the main screen's voice search through AppConsole commands. The voice button shows only
 * when a boolean preference under UserManagerImpl.KEY_VOICE_USER is true for the signed-in user. A
 * voice search runs in this order: click the button, answer the RECORD_AUDIO request with allow,
 * feed a sentence with say (delivered as the recogniser's result), wait, then confirm the popup.
 * Errors are raised on Robolectric's latest shadow speech recogniser directly, outside the console
 * commands.
 */
package com.lanlevio.auchandrive.search;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.speech.SpeechRecognizer;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The voice search of the main screen, for users that the voice-user list names. At the login
 * GetVoiceClientListTask reads the list from the stand-in's FTP server (the seed's voiceUsers:
 * alice, not bruno) and stores the preference that shows the voice button.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchJobsTest {

    @Test
    public void aUserTheListDoesNotNameGetsNoVoiceButton() {
        // This user is signed in with address and password, and the list gives no voice access to
        // this account.
        AppConsole app = MainScreen.as("bruno@example.org", "Secret456");
        // The preference is read on the console's top activity; false is also the default when the
        // key is absent.
        assertFalse(new SharedPreferencesManager(app.activity()).getBoolean(UserManagerImpl.KEY_VOICE_USER, false));
        assertThat(app.exec("screen"), not(containsString("mainVoiceBtn")));
    }

    @Test
    public void aSpokenSentenceConfirmedInThePopupIsSearched() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click mainVoiceBtn");
        // The console holds the permission request until allow or back answers it.
        assertThat(app.exec("screen"), containsString("permission request: android.permission.RECORD_AUDIO"));
        // allow grants the permission and delivers the result; no "error" text means the app's
        // result handler threw nothing.
        assertThat(app.exec("allow"), not(containsString("error")));
        assertThat(app.exec("screen"), containsString("voiceFullLayout LinearLayout"));

        // say answers "heard" only when a recogniser exists and is not destroyed, so this also
        // shows that listening started after the grant.
        assertThat(app.exec("say je cherche du lait"), containsString("heard"));
        app.exec("wait");
        String screen = app.exec("screen");
        // The recognised sentence is shown in the popup, waiting for confirmation.
        assertThat(screen, containsString("voiceTextView AppCompatTextView \"je cherche du lait\""));
        assertThat(screen, containsString("voicePopupLayout LinearLayout"));

        // The confirm button of the popup runs the search with the recognised sentence as keyword.
        app.exec("click voiceValidPopupButton");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("SearchFragment"));
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Résultats pour « je cherche du lait » (3)\""));
        // The voice overlay closes once the search opens.
        assertThat(screen, not(containsString("voiceFullLayout")));
    }

    @Test
    public void aRecogniserErrorShowsTheVoiceErrorAndNoSearch() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click mainVoiceBtn");
        assertThat(app.exec("allow"), not(containsString("error")));
        // ERROR_AUDIO is raised on the recogniser the app created last, as a recording failure
        // would be reported to the app.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_AUDIO);
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("tv_voice_error AppCompatTextView \"Speech recognition engine error: Audio recording error.\""));
        // After an error no confirmation popup shows, so nothing can be searched.
        assertThat(screen, not(containsString("voicePopupLayout")));

        // A tap beside the popup closes the voice search.
        app.exec("click voiceFullLayout");
        screen = app.exec("screen");
        assertThat(screen, not(containsString("voiceFullLayout")));
        // Closing the overlay after an error opens no search results.
        assertThat(screen, not(containsString("SearchFragment")));
    }

    @Test
    public void aRefusedMicrophoneStartsNoListening() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click mainVoiceBtn");
        // back while the permission dialog is up denies the permission.
        app.exec("back");
        assertThat(app.exec("screen"), not(containsString("voiceFullLayout")));
        // No live recogniser exists, so say finds none listening.
        assertThat(app.exec("say lait"), containsString("no speech recogniser listens"));
    }
}
