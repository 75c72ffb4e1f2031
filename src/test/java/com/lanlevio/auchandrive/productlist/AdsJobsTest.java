/*
 * Checks sponsored content in product lists and the menu through the console. fruitsAd walks to
 * the Fruits shelf, finds the sponsored entry in the product list and scrolls the list's
 * RecyclerView to it, so that its views appear in the screen dump. The tests then check the theme
 * buttons of that block, its legal notice (downloaded after a storage permission), a menu banner
 * that appears only after a search, and a shelf with no campaign.
 */
package com.lanlevio.auchandrive.productlist;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import fr.lanlevio.auchandrive.R;

/**
 * Sponsored content of the product lists and the menu, with alice logged in at store 101:
 * the stand-in's Storetail campaigns, the "butterfly" block of the Fruits shelf (campaign 504) and
 * the menu banner of a search for "lait" (campaign 503). The home card MHC1 is in HomeJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** The Fruits shelf scrolled to its sponsored block. */
    private static AppConsole fruitsAd() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        app.exec("click Fruits et légumes");
        app.exec("wait");
        app.exec("click Fruits");
        app.exec("wait");
        // The list's labels come in adapter order, so the index of the entry labelled "MBF 504" is
        // the position to scroll to.
        int ad = MainScreen.productList(app).indexOf("MBF 504");
        ((RecyclerView) app.activity().findViewById(R.id.rv_product_list)).scrollToPosition(ad);
        app.exec("wait");
        return app;
    }

    @Test
    public void theButterflyButtonsShowTheProductsOfTheirTheme() {
        AppConsole app = fruitsAd();
        String screen = app.exec("screen");
        assertThat(screen, containsString("tv_butterfly_legal AppCompatTextView \"Offre valable dans la limite des stocks disponibles.\""));
        // The first button is chosen: it shows the apples.
        assertThat(screen, containsString("btn_butterfly_button_1 ButtonButterflyCustom \"Les pommes\" [clickable] [disabled]"));
        // The trailing newline pins the end of the line: the second button must carry no
        // [disabled] flag after [clickable].
        assertThat(screen, containsString("btn_butterfly_button_2 ButtonButterflyCustom \"Les oranges\" [clickable]\n"));
        assertThat(screen, containsString("product_cell_content_mbf RelativeLayout desc=\"Pommes Gala"));

        app.exec("click Les oranges");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("btn_butterfly_button_2 ButtonButterflyCustom \"Les oranges\" [clickable] [disabled]"));
        // The search starts at the sponsored cell, so the oranges must appear inside the block
        // rather than anywhere earlier on the screen.
        assertThat(screen.substring(screen.indexOf("product_cell_content_mbf")),
                containsString("product_list_item_text AppCompatTextView \"Oranges à jus\""));
    }

    @Test
    public void theLegalNoticeOfTheButterflyOpensItsPdf() {
        AppConsole app = fruitsAd();
        // The notice is downloaded to the shared storage first: the app asks for the permission.
        assertThat(app.exec("click tv_butterfly_legal"), containsString("permission request: android.permission.WRITE_EXTERNAL_STORAGE"));
        app.exec("allow");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: DialogLegalFragment"));
        assertThat(screen, containsString("legal_pdfView PDFView"));
    }

    @Test
    public void aSearchPutsItsBannerInTheMenuAndTheBannerOpensItsProduct() {
        AppConsole app = MainScreen.asAlice();
        // The home page has no menu banner campaign.
        assertThat(MainScreen.openMenu(app, "menu_shopping_bt"), not(containsString("cell_menu_picture_name AppCompatImageView [clickable]")));
        app.exec("click menu_home_btn");

        app.exec("click search_edit_text");
        // The query is typed and the suggestion labelled "lait" is clicked, which must lead to the
        // search results.
        app.exec("type search_edit_text lait");
        app.exec("wait");
        app.exec("click lait");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("SearchFragment"));

        // The same menu check, now after the search, must find the clickable banner.
        assertThat(MainScreen.openMenu(app, "menu_shopping_bt"), containsString("cell_menu_picture_name AppCompatImageView [clickable]"));
        app.exec("click cell_menu_picture_name");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("cell_product ProductView desc=\"Lait demiécrémé 6 x 1 L"));
    }

    @Test
    public void aShelfWithoutCampaignHasNoSponsoredBlock() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        app.exec("click Crèmerie");
        app.exec("wait");
        app.exec("click Lait");
        app.exec("wait");
        java.util.List<String> items = MainScreen.productList(app);
        // The "suggestions" entry is removed first, so only product rows are compared, in order,
        // and no sponsored entry may be among them.
        items.remove("suggestions");
        assertEquals(Arrays.asList("Lait demi-écrémé", "Lait demi-écrémé 6 x 1 L", "Lait entier bio"), items);
    }
}
