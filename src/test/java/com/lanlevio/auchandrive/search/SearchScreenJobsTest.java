/*
 * Drives the main screen's search field through AppConsole commands and checks the text dump that
 * the screen command returns. Each test boots a fresh app with a signed-in user through
 * MainScreen, then types or enters text and runs wait. It asserts on substrings of the dump, which
 * lists each view as id-name, class and quoted text. The wait must come between the input and the
 * screen command: suggestions and results fetched in the background reach the views only once the
 * looper has settled.
 */
package com.lanlevio.auchandrive.search;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search of the main screen: its field, the suggestions shown while typing, and the
 * results of the drive's search, with alice at her store.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenJobsTest {

    @Test
    public void typedLettersSuggestWordsAndProductsAndAWordOpensItsResults() {
        AppConsole app = MainScreen.asAlice();
        // type sets the field's text, and for an auto-complete field it waits and then opens the
        // drop-down when the field has rows to show.
        app.exec("type search_edit_text lait");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragment_search_suggestion_title_tv AppCompatTextView \"Suggestions\""));
        assertThat(screen, containsString("cell_search_separator_textview AppCompatTextView \"lait demi ecreme\""));
        // The newline and the indentation check that a ProductView is a direct row of the product
        // ListView in the dump.
        assertThat(screen, containsString("lv_product_list ListView\n                - ProductView"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Lait demi-écrémé\""));

        // click tries exact text first, then partial text, so the suggestion row showing these
        // words gets the click.
        app.exec("click lait demi ecreme");
        app.exec("wait");
        screen = app.exec("screen");
        // The trailing newline pins the fragment list to exactly these three names, with the
        // search fragment last.
        assertThat(screen, containsString("fragments: NavigationDrawerFragment, ShoppingCartFragment, SearchFragment\n"));
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Résultats pour « lait demi ecreme » (2)\""));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Lait demi-écrémé\""));
        // Once the results show, the suggestion keyword list is no longer part of the dump.
        assertThat(screen, not(containsString("fragment_search_suggestion_keyword_lv")));
    }

    @Test
    public void theSearchKeySearchesTheTypedWordsWithoutTheStoresStockOuts() {
        AppConsole app = MainScreen.asAlice();
        app.exec("type search_edit_text oeufs");
        // enter fires the field's IME action, the one its imeOptions name, as the keyboard's
        // search key would.
        app.exec("enter search_edit_text");
        app.exec("wait");
        String screen = app.exec("screen");
        // Oeufs plein air x12 is out of stock at alice's store.
        assertThat(screen, containsString("tv_product_list_title AppCompatTextView \"Résultats pour « oeufs » (1)\""));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Oeufs frais x6\""));
        assertThat(screen, not(containsString("Oeufs plein air")));
    }

    @Test
    public void anEmptyFieldShowsTheRecentSearches() {
        AppConsole app = MainScreen.asAlice();
        app.exec("type search_edit_text chocolat");
        app.exec("enter search_edit_text");
        app.exec("wait");
        // A search with nothing found still opens the results, with a count of 0, and this puts
        // the keyword in the recent searches.
        assertThat(app.exec("screen"), containsString("tv_product_list_title AppCompatTextView \"Résultats pour « chocolat » (0)\""));

        // type with no text after the field name clears the field.
        app.exec("type search_edit_text");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragment_search_suggestion_title_tv AppCompatTextView \"Recherches récentes\""));
        assertThat(screen, containsString("cell_search_separator_textview AppCompatTextView \"chocolat\""));
    }

    @Test
    public void aWordTheDriveLinksToAScreenOpensThatScreen() {
        AppConsole app = MainScreen.asAlice();
        app.exec("type search_edit_text mes listes");
        app.exec("enter search_edit_text");
        app.exec("wait");
        String screen = app.exec("screen");
        // The words open the list screen directly, so its list content is what the dump shows.
        assertThat(screen, containsString("ListFragment"));
        assertThat(screen, containsString("text1 AppCompatTextView \"Courses de la semaine (3 produits)\""));
        // The linked screen replaces the search, so no SearchFragment is listed.
        assertThat(screen, not(containsString("SearchFragment")));
    }

    @Test
    public void aTapBesideTheSuggestionsClosesThem() {
        AppConsole app = MainScreen.asAlice();
        app.exec("type search_edit_text lait");
        app.exec("wait");
        // The background layer around the drop-down takes the tap that closes the suggestions.
        app.exec("click search_dropdown_background_layer_fl");
        String screen = app.exec("screen");
        assertThat(screen, not(containsString("fragment_search_suggestion_keyword_lv")));
        // The home fragment is back inside MainFragment once the suggestions close.
        assertThat(screen, containsString("MainFragment/HomeFragment"));
    }
}
