/*
 * Supplies the account tab's menu entries by choosing between two fixed arrays according to a flag
 * set at construction. Both arrays are static, so their MenuData objects and intents are built
 * once when the class loads and are shared by every instance. The inherited getItemIntent indexes
 * into whichever array getData returns.
 */
package com.lanlevio.auchandrive.menu.tab;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MyCardActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver;
import com.lanlevio.auchandrive.menu.MenuData;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.personalInformations.PersonalInformationsActionReceiver;

import fr.lanlevio.auchandrive.R;

public class TabAccount extends MenuTab {
    /**
     * Fixed for the tab's lifetime; it decides which array getData returns, and so which index
     * maps to which intent.
     */
    private boolean showPassDrive;

    public TabAccount(boolean showPassDrive) {
        super(R.id.menu_account_bt);
        this.showPassDrive = showPassDrive;
    }

    /**
     * Order matters because getItemIntent looks entries up by position. Index 2 here is the entry
     * built from OrdersActionReceiver, while in the pass-drive array index 2 is the checkout
     * entry. The checkbox row carries a null intent.
     */
    private static final MenuData[] menuDatas = new MenuData[]{
            new MenuData(R.string.menu_my_card, MenuData.DataType.TEXT, MyCardActionReceiver.openMyCard()),
            new MenuData(R.string.menu_account_personal_infos, MenuData.DataType.TEXT, PersonalInformationsActionReceiver.openPersonalInformationsIntent()),
            new MenuData(R.string.express_commandes_title, MenuData.DataType.TEXT, OrdersActionReceiver.openOrdersIntent(null)),
            new MenuData(R.string.menu_account_logout, MenuData.DataType.TEXT, LogoutActionReceiver.logoutIntent()),
            new MenuData(R.string.menu_notification, MenuData.DataType.CHECKBOX, null),
    };

    /**
     * Holds the same entries as menuDatas with the checkout entry inserted at index 2, which
     * shifts orders, logout and notification down by one position.
     */
    private static final MenuData[] menuDatasWithPassDrive = new MenuData[]{
            new MenuData(R.string.menu_my_card, MenuData.DataType.TEXT, MyCardActionReceiver.openMyCard()),
            new MenuData(R.string.menu_account_personal_infos, MenuData.DataType.TEXT, PersonalInformationsActionReceiver.openPersonalInformationsIntent()),
            new MenuData(R.string.beacon_navigation_drawer_fast_drive, MenuData.DataType.TEXT, OpenCheckoutActivityActionReceiver.openCheckoutIntent(true)),
            new MenuData(R.string.express_commandes_title, MenuData.DataType.TEXT, OrdersActionReceiver.openOrdersIntent(null)),
            new MenuData(R.string.menu_account_logout, MenuData.DataType.TEXT, LogoutActionReceiver.logoutIntent()),
            new MenuData(R.string.menu_notification, MenuData.DataType.CHECKBOX, null)
    };


    @Override
    public MenuData[] getData() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getData", null); /* MELDELIO_CODE_END */
        return showPassDrive ? menuDatasWithPassDrive : menuDatas;
    }

}
