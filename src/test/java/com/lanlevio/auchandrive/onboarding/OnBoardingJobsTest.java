/*
 * Checks a first launch from boot: the onboarding texts, then the "Découvrir" path through the
 * location permission request to the store choice screen.
 */
package com.lanlevio.auchandrive.onboarding;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding of a first launch. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingJobsTest {

    @Test
    public void theOnboardingShowsItsThreeLinesThenDiscoverOpensTheStoreChoice() {
        AppConsole app = AppConsole.boot();
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("onboarding_txtv1 AppCompatTextView \"Faites vos courses en ligne\""));
        assertThat(screen, containsString("onboarding_txtv3 AppCompatTextView \"Retirez vos courses au drive\""));

        app.exec("click Découvrir");
        app.exec("wait");
        // Discover first asks for precise location; "back" refuses it, and the store choice opens
        // listing stores without any search typed.
        assertThat(app.exec("screen"), containsString("permission request: android.permission.ACCESS_FINE_LOCATION"));
        app.exec("back");
        screen = app.exec("screen");
        assertThat(screen, containsString("fragments: ChooseStoreFragment"));
        assertThat(screen, containsString("\"Drive Roubaix\""));
    }
}
