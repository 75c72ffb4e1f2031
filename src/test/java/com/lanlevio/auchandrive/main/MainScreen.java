package com.lanlevio.auchandrive.main;

import com.lanlevio.auchandrive.start.AppConsole;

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

    /** Opens the menu drawer on one of its tabs (menu_shopping_bt, menu_drive_bt, menu_account_bt, menu_info_bt). */
    public static String openMenu(AppConsole app, String tab) {
        app.exec("click Navigate up");
        app.exec("click " + tab);
        return app.exec("screen");
    }
}
