package com.lanlevio.auchandrive.home;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlevio.auchandrive.main.MainFragment;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.monetisation.model.MHC1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.lanlevio.auchandrive.R;

/**
 * The home tab and its sponsored card, from the main screen reached by logging in as
 * alice at store 101: the stand-in's homepage cards and Storetail campaigns.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static HomeFragment home(AppConsole app) {
        MainFragment main = (MainFragment) ((FragmentActivity) app.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.home_container);
        return (HomeFragment) main.getVisibleNestedFragment();
    }

    /** Each card as its type and campaign, each ad as its placement and campaign id. */
    private static List<String> cards(HomeFragment home) {
        List<String> cards = new ArrayList<>();
        for (Object item : ((com.lanlevio.auchandrive.home.adapter.HomeAdapter) home.rvCards.getAdapter()).getCardList()) {
            if (item instanceof MHC1) {
                cards.add("MHC1 " + ((MHC1) item).getTb());
            } else {
                Card card = (Card) item;
                cards.add(card.getType() + " " + card.getFirstBanner().getCampaignText());
            }
        }
        return cards;
    }

    /** Clicks the image of the card at that position, once the list has scrolled to it. */
    private static void clickCard(AppConsole app, HomeFragment home, int position, int imageId) {
        home.rvCards.scrollToPosition(position);
        app.exec("wait");
        RecyclerView.ViewHolder holder = home.rvCards.findViewHolderForAdapterPosition(position);
        View image = holder.itemView.findViewById(imageId);
        image.performClick();
        app.exec("wait");
    }

    @Test
    public void theHomeTabShowsTheStoreCardsAndTheHomeAdInFourthPlace() {
        AppConsole app = MainScreen.asAlice();
        String screen = app.exec("screen");
        assertThat(screen, containsString("fragments: MainFragment, MainFragment/HomeFragment"));

        // The cards of store 101 in force today (not the minor banner of the Roubaix stores, not the
        // 2020 sale), with the MHC1 campaign of the "accueil" page inserted at the 4th place; the
        // MHC2 place (7th) is past the end of the list.
        List<String> expected = new ArrayList<>();
        expected.add("BANNER Bienvenue au drive");
        expected.add("CAROUSEL_FREQUENT_PURCHASE Vos produits habituels");
        expected.add("CAROUSEL_DEFAULT Notre sélection");
        expected.add("MHC1 501");
        expected.add("CAROUSEL_DEFAULT La crèmerie");
        assertEquals(expected, cards(home(app)));
        assertThat(screen, not(containsString("fragment_homepage_tv_error")));
    }

    @Test
    public void theWelcomeBannerOpensTheProductsOfItsShelf() {
        AppConsole app = MainScreen.asAlice();
        clickCard(app, home(app), 0, R.id.homepage_banner_img);

        assertThat(app.exec("screen"), containsString("ProductListFragment"));
        List<String> items = MainScreen.productList(app);
        items.remove("suggestions");
        assertEquals(Arrays.asList("Lait demi-écrémé", "Lait demi-écrémé 6 x 1 L", "Lait entier bio"), items);
    }

    @Test
    public void aCarouselTitleOpensItsShelfInTheShelvesTab() {
        AppConsole app = MainScreen.asAlice();
        HomeFragment home = home(app);
        clickCard(app, home, cards(home).indexOf("CAROUSEL_DEFAULT La crèmerie"), R.id.homepage_carousel_img);

        String screen = app.exec("screen");
        assertThat(screen, containsString("MainFragment/ShelvesFragment"));
        assertThat(screen, containsString("AppCompatButton \"Crèmerie\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Lait\""));
        assertThat(screen, containsString("shelves_category_title AppCompatTextView \"Yaourts et beurre\""));
    }

    /** The sponsored card goes where its campaign's deep link points, the product sheet. */
    @Test
    public void theHomeAdOpensTheProductItAdvertises() {
        AppConsole app = MainScreen.asAlice();
        HomeFragment home = home(app);
        clickCard(app, home, cards(home).indexOf("MHC1 501"), R.id.homepage_banner_img);

        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Café moulu\""));
    }

    @Test
    public void theMenuHomeButtonBringsTheHomeTabBack() {
        AppConsole app = MainScreen.asAlice();
        app.exec("click Rayons");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("MainFragment/ShelvesFragment"));

        app.exec("click Revenir en haut de la page");
        app.exec("click menu_home_btn");
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("fragments: MainFragment, MainFragment/HomeFragment"));
    }
}
