/*
 * Supplies the shopping tab's entries as a static ten-entry array, built once at class load and
 * returned unchanged by every getData call. The inherited getItemIntent maps a row index to the
 * intent stored at that position.
 */
package com.lanlevio.auchandrive.menu.tab;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.menu.MenuData;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;

import fr.lanlevio.auchandrive.R;

public class TabShopping extends MenuTab {
    public TabShopping() {
        super(R.id.menu_shopping_bt);
    }

    /**
     * Two entries come from openShelves with different arguments: "0" for index 0 and "0N" for
     * index 4. The picture row at index 3 has a null intent, so getItemIntent(3) returns null.
     */
    private static final MenuData[] menuDatas = new MenuData[]{
            new MenuData(R.string.menu_shopping_all, MenuData.DataType.TEXT, MainActionReceiver.openShelves("0")),
            new MenuData(R.string.menu_shopping_promo, MenuData.DataType.TEXT, MainActionReceiver.openPromo()),
            new MenuData(R.string.menu_ecoupon, MenuData.DataType.TEXT, EcouponActionReceiver.openEcouponIntent()),
            new MenuData(R.string.menu_shopping_banner, MenuData.DataType.PICTURE, null),
            new MenuData(R.string.new_think, MenuData.DataType.TEXT, MainActionReceiver.openShelves("0N")),
            new MenuData(R.string.menu_shop_cat, MenuData.DataType.TEXT, MainActionReceiver.openSelections()),
            new MenuData(R.string.menu_shopping_list, MenuData.DataType.TEXT, ListsActionReceiver.openListIntent()),
            new MenuData(R.string.menu_shopping_frequent, MenuData.DataType.TEXT, FrequentProductListActionReceiver.openFrequentProductListIntent()),
            new MenuData(R.string.express_commandes_title, MenuData.DataType.TEXT, OrdersActionReceiver.openOrdersIntent(null)),
            new MenuData(R.string.menu_shopping_scan, MenuData.DataType.TEXT, ScanActionReceiver.openScanIntent())
    };

    @Override
    public MenuData[] getData() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getData", null); /* MELDELIO_CODE_END */
        // Returns the shared array, not a copy.
        return menuDatas;
    }
}
