/*
 * Supplies a fixed three-entry menu under the account button id: a login entry built from the
 * logout intent, a parameters entry, and a notification checkbox.
 */
package com.lanlevio.auchandrive.menu.tab;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ParametersActionReceiver;
import com.lanlevio.auchandrive.menu.MenuData;

import fr.lanlevio.auchandrive.R;

public class TabAccountDiscoverMode extends MenuTab {

    public TabAccountDiscoverMode() {
        super(R.id.menu_account_bt);
    }

    /**
     * Built once at class load and shared by all instances; getItemIntent(2) returns null because
     * the checkbox row has no intent.
     */
    private static final MenuData[] menuDatasDiscoverMode = new MenuData[]{
            new MenuData(R.string.menu_account_login, MenuData.DataType.TEXT, LogoutActionReceiver.logoutIntent()),
            new MenuData(R.string.menu_account_param, MenuData.DataType.TEXT, ParametersActionReceiver.openParameters()),
            new MenuData(R.string.menu_notification, MenuData.DataType.CHECKBOX, null),
    };

    @Override
    public MenuData[] getData() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getData", null); /* MELDELIO_CODE_END */
        return menuDatasDiscoverMode;
    }

}
