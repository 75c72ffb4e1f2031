/*
 * Opens a product sheet from the shelves tab and checks what it shows. sheetOf signs in, then
 * clicks the Rayons tab, a shelf, a sub-shelf and a product by their visible labels, and returns
 * the console on the sheet. The tests read the console's screen dump, which lists views with their
 * id, class, label and flags such as [checked]. They cover the details and reviews toggles with
 * their web-view URLs, the photos dialog, and the shelves dialog that leads to a product list.
 */
package com.lanlevio.auchandrive.productdetail;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A product's sheet, opened from a shelf's product list on the main screen reached by
 * logging in as alice at store 101: its details and reviews pages (the stand-in's
 * CaracteristiquesArticle and AvisArticle), its photos and its shelves.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {

    /**
     * A wait follows every click so that the next label is looked up on the screen the previous
     * click opened. Labels must match the displayed text exactly.
     */
    private static AppConsole sheetOf(String shelf, String subShelf, String product) {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        app.exec("click " + shelf);
        app.exec("wait");
        app.exec("click " + subShelf);
        app.exec("wait");
        app.exec("click " + product);
        app.exec("wait");
        return app;
    }

    @Test
    public void aProductOfAShelfOpensItsSheetWithItsDetailsAndReviews() {
        AppConsole app = sheetOf("Fruits et légumes", "Fruits", "Pommes Gala");
        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("btn_details ToggleButton \"Détails\" [checked]"));
        // Both web-view URLs carry the product's cug 100101 and the shop id 101 as query
        // parameters.
        assertThat(screen, containsString("webview_details_recettes WebView url=https://mobile1.qlf-shop.example/CaracteristiquesArticle?cug=100101&shopId=101"));
        assertThat(screen, containsString("| Pommes Gala, catégorie 1\n"));
        assertThat(screen, containsString("| Le sachet de 1 kg\n"));

        app.exec("click btn_reviews");
        app.exec("wait");
        screen = app.exec("screen");
        assertThat(screen, containsString("btn_reviews ToggleButton \"Avis\" [checked]"));
        assertThat(screen, containsString("webview_details_reviews WebView url=https://mobile1.qlf-shop.example/AvisArticle?cug=100101&shopId=101"));
        assertThat(screen, containsString("| Avis : Pommes Gala\n"));
        // After switching to reviews, the details web view must be absent from the dump entirely.
        assertThat(screen, not(containsString("webview_details_recettes")));
    }

    @Test
    public void thePictureOpensThePhotosDialog() {
        AppConsole app = sheetOf("Crèmerie", "Lait", "Lait entier bio");
        app.exec("click product_list_item_picture_iv");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("dialogs: ProductDetailFragment/PhotosProductDialog"));
        assertThat(screen, containsString("dialog_photo_vp_images"));
    }

    @Test
    public void theShelvesButtonListsTheProductShelvesAndOpensOne() {
        AppConsole app = sheetOf("Crèmerie", "Lait", "Lait entier bio");
        // The button's label ends with the number of shelves holding the product, here (1).
        assertThat(app.exec("screen"), containsString("product_detail_cat AppCompatTextView \"Voir les rayons (1)\""));
        app.exec("click product_detail_cat");
        // No wait after this click: the shelves dialog is expected on the very next dump.
        String screen = app.exec("screen");
        assertThat(screen, containsString("window: dialog"));
        assertThat(screen, containsString("\"Lait\""));

        app.exec("click Lait");
        app.exec("wait");
        screen = app.exec("screen");
        // Choosing a shelf replaces the sheet with that shelf's product list.
        assertThat(screen, not(containsString("ProductDetailFragment")));
        assertThat(screen, containsString("ProductListFragment"));
    }
}
