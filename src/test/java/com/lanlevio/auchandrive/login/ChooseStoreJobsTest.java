/*
 * Tests the store-choosing screen reached from the login screen's "later" path: finding the
 * nearest store by location, searching a city and picking a marker, and picking from the tablet
 * list. storeScreen brings every test to the same start, with the location permission first
 * declined. Store ids are read from the fragment's own StoreManager before selecting, then
 * compared with the shop id the user session holds once the loading screen has taken over.
 */
package com.lanlevio.auchandrive.login;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fr.lanlevio.auchandrive.R;

/** Choosing a store from the store screen (map stand-in, cities search, tablet list). */
@RunWith(RobolectricTestRunner.class)
public class ChooseStoreJobsTest {

    /**
     * The store screen as "later" on the login screen opens it, once the first data sync is over; the
     * user declines the location permission and the location dialog.
     */
    private static AppConsole storeScreen() {
        // Boots, opens the login screen and chooses to log in later. The wait lets the data sync
        // finish so the store screen is up.
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("click login_later_button");
        app.exec("wait");
        // Checks that the permission is requested; back then declines it, and the following
        // location dialog is acknowledged.
        assertThat(app.exec("screen"), containsString("permission request: android.permission.ACCESS_FINE_LOCATION"));
        app.exec("back");
        app.exec("click need_geoloc_dialog_understood_btn");
        return app;
    }

    private static ChooseStoreFragment fragment(AppConsole app) {
        // Takes the fragment held in main_content; the cast fails if that slot holds anything
        // else.
        return (ChooseStoreFragment) ((FragmentActivity) app.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.main_content);
    }

    /** The store's id, read before the loading's data sync swaps the store base. */
    private static int storeId(ChooseStoreFragment chooser, String name) {
        // Matches the store by exact name and parses its identifier as an int, failing the test if
        // no store has the name.
        for (com.lanlevio.edrive.manager.store.Store store : chooser.storeManager.getAllStores()) {
            if (name.equals(store.getName())) {
                return Integer.parseInt(store.getIdentifier());
            }
        }
        throw new AssertionError("no store " + name);
    }

    /** The location button, with the device's position near Roubaix, goes to the nearest store. */
    @Test
    public void theLocationButtonGoesToTheNearestStoreWithItsDistance() {
        AppConsole app = storeScreen();
        // The position is set before the click, and this time the permission request is allowed.
        app.exec("location 50.6895 3.1790");
        app.exec("click choose_my_store_geoloc_btn");
        app.exec("allow");
        app.exec("wait");
        String screen = app.exec("screen");
        // After the wait the loader is gone. The info window shows the nearest store with its
        // distance written with a decimal comma.
        assertThat(screen, not(containsString("choose_my_store_loading_framelayout")));
        assertThat(screen, containsString("store_infowindow_name_and_cp AppCompatTextView \"59100 - Drive Roubaix\""));
        assertThat(screen, containsString("store_infowindow_distance_txtv AppCompatTextView \"0,09 km\""));
    }

    @Test
    public void aCityFoundBySearchZoomsOnItsStoreAndTheChosenMarkerStartsTheLoading() {
        AppConsole app = storeScreen();
        ChooseStoreFragment chooser = fragment(app);
        // The id is read now, while the store list still matches the one the screen shows.
        int roubaixNord = storeId(chooser, "Drive Roubaix Nord");
        // Typing into the search opens a popup of matching cities.
        app.exec("type choose_my_store_search roubaix");
        String screen = app.exec("screen");
        assertThat(screen, containsString("window: popup"));
        assertThat(screen, containsString("\"59100 - Roubaix\""));

        // Choosing the city shows an info window for a store there. Another marker is then picked
        // before confirming with the select button.
        app.exec("click 59100 - Roubaix");
        assertThat(app.exec("screen"), containsString("store_infowindow_name_and_cp AppCompatTextView \"59100 - Drive Roubaix\""));
        app.exec("click Drive Roubaix Nord");
        app.exec("click store_infowindow_select_btn");

        assertThat(app.exec("screen"), containsString("fragments: LoadingFragment"));
        // Selecting starts the loading screen and sets the session's shop id to the chosen store.
        assertEquals(roubaixNord, chooser.userManager.getUserSession().getShopID());
    }

    @Test
    @Config(qualifiers = "+sw600dp-w800dp-h1280dp")
    public void onATabletTheStoreListOpensTheStoreOnTheMap() {
        AppConsole app = storeScreen();
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragment_choose_store_listview ListView"));
        assertThat(screen, containsString("store_item_name AppCompatTextView \"Drive Lille Sud\""));

        ChooseStoreFragment chooser = fragment(app);
        int lilleSud = storeId(chooser, "Drive Lille Sud");
        // The id=text form clicks the row whose store_item_name reads this text.
        app.exec("click store_item_name=Drive Lille Sud");
        // Only the name part of the info window is matched, after its prefix.
        assertThat(app.exec("screen"), containsString(" - Drive Lille Sud\""));
        app.exec("click store_infowindow_select_btn");

        assertThat(app.exec("screen"), containsString("fragments: LoadingFragment"));
        assertEquals(lilleSud, chooser.userManager.getUserSession().getShopID());
    }
}
