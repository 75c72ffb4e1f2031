package com.lanlevio.auchandrive.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.monetisation.model.MBF;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import fr.lanlevio.auchandrive.R;

/**
 * The start of the main screen's jobs: the app booted from its launcher, alice logged in on the
 * login screen, her store kept, the loading done, then what the first start shows over the home
 * tab closed (the cart changes dialog, the three coach marks).
 */
public final class MainScreen {

    public static final String ALICE = "alice@example.org";
    public static final String ALICE_PASSWORD = "Secret123";

    private MainScreen() {
    }

    /** The app on MainActivity's home tab, alice logged in at her store. */
    public static AppConsole asAlice() {
        return as(ALICE, ALICE_PASSWORD);
    }

    /** The app on MainActivity's home tab, logged in with this account at its store. */
    public static AppConsole as(String email, String password) {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_login");
        app.exec("type connection_editText_login " + email);
        app.exec("type connection_editText_password " + password);
        app.exec("click connection_button_valider");
        app.exec("wait");
        app.exec("click default_store_button");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        if (!(app.activity() instanceof MainActivity)) {
            throw new AssertionError("no main screen after the login:\n" + app.exec("screen"));
        }
        closeFirstStartScreens(app);
        return app;
    }

    /** Closes the cart changes dialog and the coach marks when the first start shows them. */
    public static void closeFirstStartScreens(AppConsole app) {
        if (app.exec("screen").contains("change_quantity_cancel")) {
            app.exec("click change_quantity_cancel");
        }
        for (int step = 1; step <= 3; step++) {
            if (app.exec("screen").contains("coach_mark_" + step + "_ok_bt")) {
                app.exec("click coach_mark_" + step + "_ok_bt");
            }
        }
    }

    /**
     * The app on MainActivity's home tab in discover mode: "discover" on the onboarding, location
     * refused, the Lille store chosen on the store screen.
     */
    public static AppConsole discovering() {
        AppConsole app = AppConsole.boot();
        app.exec("click fragment_onboarding_btn_discover");
        app.exec("wait");
        app.exec("back");
        app.exec("click need_geoloc_dialog_understood_btn");
        app.exec("type choose_my_store_search lille");
        app.exec("click 59000 - Lille");
        app.exec("click Drive Lille Centre");
        app.exec("click store_infowindow_select_btn");
        app.exec("wait");
        app.exec("click notif_dialog_cancel_btn");
        app.exec("wait");
        if (!(app.activity() instanceof MainActivity)) {
            throw new AssertionError("no main screen after the store choice:\n" + app.exec("screen"));
        }
        closeFirstStartScreens(app);
        return app;
    }

    /** The intent of the activity the app started last (one of another app: dialer, mail, maps...). */
    public static Intent lastStartedActivity() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the menu drawer on one of its tabs (menu_shopping_bt, menu_drive_bt, menu_account_bt, menu_info_bt). */
    public static String openMenu(AppConsole app, String tab) {
        app.exec("click Revenir en haut de la page");
        app.exec("click " + tab);
        return app.exec("screen");
    }

    /**
     * What the product list on the screen holds, also below the fold: each product's name, an ad
     * block as "MBF <campaign>", the recommendations block as "suggestions".
     */
    public static List<String> productList(AppConsole app, int listId) {
        RecyclerView list = app.activity().findViewById(listId);
        List<String> items = new ArrayList<>();
        for (Object item : ((ProductAdapter) list.getAdapter()).getProductList()) {
            if (item instanceof CartElement) {
                items.add(((CartElement) item).getProduct().getName());
            } else if (item instanceof MBF) {
                items.add("MBF " + ((MBF) item).getTb());
            } else {
                items.add("suggestions");
            }
        }
        return items;
    }

    /** The product list of a shelf (ProductListFragment). */
    public static List<String> productList(AppConsole app) {
        return productList(app, R.id.rv_product_list);
    }
}
