/*
 * Drives the app through its text console to cover the forgotten-password flow from start to
 * finish. The forgotPassword helper boots a fresh app, types an address on the login screen, asks
 * for a reset and waits, then returns the console. Each test reads what followed: the confirmation
 * or error on screen, and the mail the console holds for that address. For a known account, the
 * link in that mail is then opened to set a new password.
 */
package com.lanlevio.auchandrive.password;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.lanlevio.auchandrive.R;

/** Forgotten password, the mailed temporary password and its change through the app's link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    /**
     * Each call boots its own console, so the two tests share no state. The final wait lets the
     * reset request finish before the caller reads the screen.
     */
    private static AppConsole forgotPassword(String email) {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("type connection_editText_login " + email);
        app.exec("click login_forgot_password");
        app.exec("click forgot_password_validation_btn");
        app.exec("wait");
        return app;
    }

    @Test
    public void aResetMailsATemporaryPasswordWhoseLinkChangesThePasswordAndLogsIn() {
        AppConsole app = forgotPassword("bruno@example.org");
        assertThat(app.exec("screen"), containsString("Un e-mail a été envoyé à bruno@example.org."));

        // The link is taken from the mail body by pattern: the custom scheme, then every character
        // up to the first whitespace, so the whole query string stays part of the link.
        Matcher link = Pattern.compile("auchandrive://ModifyPassword\\S+").matcher(app.exec("mail bruno@example.org"));
        assertThat(link.find(), org.hamcrest.CoreMatchers.is(true));
        // The extracted text is opened as a deep link, which must route to the change-password
        // fragment checked next.
        app.exec("open " + link.group());
        assertThat(app.exec("screen"), containsString("PasswordChangePasswordFragment"));
        app.exec("type forgot_password_new_password NewSecret1");
        app.exec("type forgot_password_confirm_password NewSecret1");
        app.exec("click forgot_password_validation_btn");
        app.exec("wait");

        String screen = app.exec("screen");
        // The success text is read from the app's string resources, so the check follows the
        // resource rather than a copied literal.
        assertThat(screen, containsString(app.activity().getString(R.string.fragment_password_reinit_ok)));
        assertThat(screen, containsString("DefaultStoreDialogFragment"));
    }

    @Test
    public void anUnknownEmailIsNotSentAMail() {
        AppConsole app = forgotPassword("nobody@example.org");
        String screen = app.exec("screen");
        assertThat(screen, containsString("PasswordSendMailFragment"));
        assertThat(screen, containsString(app.activity().getString(R.string.unknown_error)));
        // The console's mail command must report that nothing was delivered to the unknown
        // address.
        assertThat(app.exec("mail nobody@example.org"), containsString("no mail"));
    }
}
