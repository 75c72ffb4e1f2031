/*
 * Supplies the info tab's entries as one static five-entry array built when the class loads: two
 * web views, a store-rating link, tutorials and parameters. getData returns that same array on
 * every call, and the inherited getItemIntent indexes into it.
 */
package com.lanlevio.auchandrive.menu.tab;

import android.content.Intent;
import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ParametersActionReceiver;
import com.lanlevio.auchandrive.menu.MenuData;
import com.lanlevio.auchandrive.tuto.TutosActionReceiver;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;

import fr.lanlevio.auchandrive.R;

public class TabInfo extends MenuTab {
    public TabInfo() {
        super(R.id.menu_info_bt);
    }

    /**
     * The rating entry passes an ACTION_VIEW intent for a market: URI to
     * NavigationActionReceiver.openActivityIntent and stores what that returns. getItemIntent(2)
     * therefore yields that result, not the view intent itself.
     */
    private static final MenuData[] menuDatas = new MenuData[]{
            new MenuData(R.string.menu_info_faq_cgv, MenuData.DataType.TEXT, WebviewActionReceiver.openFaqWebView()),
            new MenuData(R.string.menu_info_avis, MenuData.DataType.TEXT, WebviewActionReceiver.openAvisWebView()),
            new MenuData(R.string.menu_info_rate, MenuData.DataType.TEXT, NavigationActionReceiver.openActivityIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fr.lanlevio.auchandrive")))),
            new MenuData(R.string.menu_info_tuto, MenuData.DataType.TEXT, TutosActionReceiver.openTutoIntent()),
            new MenuData(R.string.menu_account_param, MenuData.DataType.TEXT, ParametersActionReceiver.openParameters()),
    };

    private static final MenuData[] menuDatasDebug = new MenuData[]{
            new MenuData(R.string.menu_info_faq_cgv, MenuData.DataType.TEXT, WebviewActionReceiver.openFaqWebView()),
            new MenuData(R.string.menu_info_avis, MenuData.DataType.TEXT, WebviewActionReceiver.openAvisWebView()),
            new MenuData(R.string.menu_info_rate, MenuData.DataType.TEXT, NavigationActionReceiver.openActivityIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fr.lanlevio.auchandrive")))),
            new MenuData(R.string.menu_info_tuto, MenuData.DataType.TEXT, TutosActionReceiver.openTutoIntent()),
            new MenuData(R.string.menu_account_param, MenuData.DataType.TEXT, ParametersActionReceiver.openParameters()),
            new MenuData(R.string.menu_info_send_logcat, MenuData.DataType.TEXT, NavigationActionReceiver.sendLogcat()),
    };

    @Override
    public MenuData[] getData() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getData", null); /* MELDELIO_CODE_END */
        // Returns the shared array itself, so a caller that writes into it changes the menu for
        // every TabInfo.
        return menuDatas;
    }

}
