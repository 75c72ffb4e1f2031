/*
 * Each test logs in through MainScreen.asAlice, opens the drawer's drive tab with openMenu and
 * checks the dump or the intents the rows start. The expected texts describe the seeded store: its
 * name, hours, coordinates and phone number.
 */
package com.lanlevio.auchandrive.main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drive tab of the menu and its header, for alice's store (Drive Lille Centre): the next
 * slot, the way there, a call and a mail to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDriveJobsTest {

    @Test
    public void theDriveTabShowsHerStoreItsHoursAndTheNextSlot() {
        AppConsole app = MainScreen.asAlice();
        // openMenu returns the dump taken after the tab opens, so no separate screen command is
        // needed.
        String menu = MainScreen.openMenu(app, "menu_drive_bt");
        assertThat(menu, containsString("menu_drive_name AppCompatTextView \"Votre drive : Drive Lille Centre\""));
        assertThat(menu, containsString("menu_slot_title AppCompatTextView \"Prochain créneau disponible\""));
        // Only the label and the opening quote are matched, so the slot date itself can be any
        // text.
        assertThat(menu, containsString("menu_slot_date AppCompatTextView \""));
        assertThat(menu, containsString("cell_menu_store_name AppCompatTextView \"Drive Lille Centre\""));
        // The doubled backslash makes the Java string hold a literal backslash-n, which is how the
        // dump writes the line break inside the hours text.
        assertThat(menu, containsString("cell_menu_store_open_hour AppCompatTextView \"Du lundi au samedi\\nde 8h00 à 21h00\""));
        assertThat(menu, containsString("\"Y aller\""));
        assertThat(menu, containsString("\"Appeler le drive\""));
    }

    @Test
    public void goingThereOpensTheMapAtTheStoreAndCallingDialsIt() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_drive_bt");
        // The click's output names the URL opened outside the app: a maps link whose daddr holds
        // the store's latitude and longitude.
        assertThat(app.exec("click Y aller"), containsString("http://maps.google.com/maps?daddr=50.633000,3.058000"));

        MainScreen.openMenu(app, "menu_drive_bt");
        app.exec("click Appeler le drive");
        Intent dial = MainScreen.lastStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, and the tel: data keeps the number as displayed,
        // spaces included.
        assertEquals("tel:03 53 01 00 01", dial.getDataString());
    }

    @Test
    public void theMailTopicsOpenTheOrdersOrAMailWithTheDeviceDetails() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_drive_bt");
        app.exec("click Écrire au drive");
        String screen = app.exec("screen");
        assertThat(screen, containsString("window: dialog"));
        // Picking the orders topic navigates inside the app to OrdersFragment and closes the topic
        // dialog, with no mail started.
        app.exec("click Suivre mes commandes");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("OrdersFragment"));
        assertThat(screen, not(containsString("window: dialog")));

        MainScreen.openMenu(app, "menu_drive_bt");
        app.exec("click Écrire au drive");
        app.exec("click Signaler un problème technique");
        // The technical topic starts a chooser whose EXTRA_INTENT is the mail; its subject joins
        // the store name and the topic, and its body carries the account and version.
        Intent chooser = MainScreen.lastStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Drive Lille Centre - Signaler un problème technique", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertThat(mail.getStringExtra(Intent.EXTRA_TEXT), containsString("Compte: 1001"));
        assertThat(mail.getStringExtra(Intent.EXTRA_TEXT), containsString("Version: 3.28"));
    }
}
