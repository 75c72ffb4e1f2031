/*
 * Calls the catalogue-side managers directly, without driving the UI, with the test account signed
 * in to its store. setUp signs in, injects a product-sheet fragment so its manager fields are
 * filled, and fetches the recommendation manager from the data-manager component. The tests use
 * those fields, or take other managers from the components or from fragments and activities they
 * inject. Each manager call is given an Outcome that the test reads with value(), and the result
 * is compared with fixed product identifiers. Several tests first run a preparatory action and
 * read its outcome before the call under test.
 */
package com.lanlevio.auchandrive.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.CardType;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.Creatives;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.manager.youmiam.model.ProductYoumiam;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.synchro.DataSync;
import com.lanlevio.edrive.utils.Outcome;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;
import fr.lanlevio.datamanager.manager.search.EANSearchResult;

/**
 * The services around the catalogue, with alice logged in to her store, each through the manager
 * the app hands its caller: the homepage cards (HomePresenter's HomeManager) and ads, the product sheet's
 * images and substitutes (ProductDetailFragment), recommendations and the Target2Sell user rank
 * (RecommendationManager, also used by the ranking sync), a Youmiam recipe cart (MainActivity) and
 * the next withdrawal slot of the menu (NavigationDrawerFragment's StoreManager).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerServicesJobsTest {

    /**
     * Never displayed; it only holds the managers that injection puts into its fields (image,
     * substitution and shelves managers).
     */
    private ProductDetailFragment productSheet;
    private RecommendationManager recommendationManager;

    @Before
    public void setUp() throws Exception {
        // Signing in comes first, before any fragment is injected or any manager is called.
        SignIn.asAlice();
        productSheet = new ProductDetailFragment();
        DIManagerAuchanDrive.getAppComponent().inject(productSheet);
        recommendationManager = DIManagerDataManager.getComponent().getRecommendationManager();
    }

    @Test
    public void theHomepageShowsTheCardsOfHerShopWithHerUsualProducts() {
        Outcome<Void> topCart = new Outcome<>();
        // The top-cart action is run, and its outcome read, before the home cards are requested;
        // its own result is not checked.
        DIManagerAuchanDrive.getAppComponent().getTopCartManager().getAction(topCart);
        topCart.value();

        Outcome<List<Card>> cards = new Outcome<>();
        DIManagerEdrive.getComponent().getHomeManager().getHomeCardsAction(cards);

        // Only the card types are collected, in the order the manager returned them, so the next
        // assertion checks both which cards appear and their order.
        List<CardType> types = new ArrayList<>();
        for (Card card : cards.value()) {
            types.add(card.getType());
        }
        // Not the expired banner nor the minor banner of the Roubaix shops.
        assertEquals(Arrays.asList(CardType.BANNER, CardType.CAROUSEL_FREQUENT_PURCHASE, CardType.CAROUSEL_DEFAULT,
                CardType.CAROUSEL_DEFAULT), types);
        // The selection without the rice her store does not sell.
        assertEquals(set("100101", "100301", "100801", "100901"), cugs(cards.value().get(2).getCarouselProducts()));
        // Index 1 is the frequent-purchase carousel according to the type list above, and it must
        // include product 100301.
        assertTrue(cugs(cards.value().get(1).getCarouselProducts()).contains("100301"));
    }

    @Test
    public void theHomepageAdsShowTheCampaignsWhoseProductsHerStoreHas() {
        ShelvesFragment shelves = new ShelvesFragment();
        // A shelves fragment is injected only to obtain its monetization manager, which is then
        // fetched from it by type.
        DIManagerAuchanDrive.getAppComponent().inject(shelves);
        Outcome<MonetizationResponse> ads = new Outcome<>();
        // As HomePresenter loads the home page's ads.
        Injected.field(shelves, MonetizationManager.class).trackLodMonetisation("accueil", 0, "GetHomeBanner", ads);

        // Placements are keyed by slot. MHC1 must deep-link to product 100801, and MBF must hold
        // exactly one entry.
        Creatives creatives = ads.value().getCreatives();
        assertEquals("drive://PRODUCT/100801", creatives.getPlacements().getMHC1().getValues().getDeeplink());
        assertEquals(1, creatives.getPlacements().getMBF().size());
        // The eggs of the other campaign are out of stock there.
        assertNull(creatives.getPlacements().getMHC2());
        assertEquals(Arrays.asList("MHC2"), creatives.getUnexposed().get("502").getRe());
    }

    @Test
    public void aProductIsRecommendedTheOthersOfItsShelf() throws Exception {
        Outcome<List<Product>> recommended = new Outcome<>();
        // As RecommendationFragment asks for a product.
        recommendationManager.getRecommendedProductsAction(new JSONObject().put("pID", 4001).put("iID", "100301"), recommended);

        // The request names pID 4001 and product 100301. The answer is compared as a set, so only
        // membership matters: exactly 100302 and 100303.
        assertEquals(set("100302", "100303"), products(recommended.value()));
        // The title is read from the manager after the request, not from the outcome.
        assertEquals("Vous aimerez aussi", recommendationManager.getRecommendationTitle());
    }

    @Test
    public void theUserRankOfHerOrdersIsKeptOnTheSessionTheSearchSends() throws Exception {
        // Target2Sell knows her visitor id once a recommendation was asked with her account.
        Outcome<List<Product>> recommended = new Outcome<>();
        recommendationManager.getRecommendedProductsAction(new JSONObject().put("pID", 4001).put("iID", "100301"), recommended);
        recommended.value();
        Outcome<String> rank = new Outcome<>();
        // The rank is a ten-character string of digits.
        recommendationManager.getUserRankAction(rank);
        // She ordered mostly fresh and dairy products: the first segment.
        assertEquals("0000000001", rank.value());

        // The ranking sync of the next data sync keeps it for the search.
        DataSync.run(String.valueOf(SignIn.ALICE_SHOP));
        // The session keeps "1" for the rank "0000000001" read above, that is, the same value
        // without its leading zeros.
        assertEquals("1", DIManagerAuchanDrive.getAppComponent().getUserManager().getUserSession().getRank());
    }

    @Test
    public void aYoumiamRecipeGivesItsIngredientsProducts() throws Exception {
        // The activity is only constructed and injected, never launched, so that its Youmiam
        // manager can be read.
        MainActivity main = new MainActivity();
        DIManagerAuchanDrive.getAppComponent().inject(main);
        Outcome<YoumiamResponse> cart = new Outcome<>();
        Injected.field(main, YoumiamManager.class).getCart("crepes", cart);

        // getCart() holds one product list per ingredient: five groups for the "crepes" recipe,
        // serving four.
        assertEquals(4, cart.value().getServings());
        assertEquals(5, cart.value().getCart().size());
        List<String> milks = new ArrayList<>();
        for (ProductYoumiam product : cart.value().getCart().get(1)) {
            milks.add(product.getCug());
        }
        // Group 1 is compared as a list, so both products and their order must match.
        assertEquals(Arrays.asList("100301", "100303"), milks);
    }

    @Test
    public void theProductSheetShowsTheProductImagesOfTheMediaHost() throws Exception {
        Outcome<ProductImagesResponse> images = new Outcome<>();
        // The images of product 100301 are fetched first. They are then turned into URLs at the
        // product-details size, with three URLs expected.
        productSheet.productImageManager.getAllImageProduct("100301", images);

        List<String> urls = productSheet.productImageManager.getImageUrls(images.value(),
                ProductImageManagerImpl.EnumImageSize.PRODUCT_DETAILS);
        assertEquals(3, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("/100301_1_500x500/ADR"));
        // The first URL is actually requested over HTTP, so this test needs its image host to be
        // reachable. It expects status 200 and an image content type.
        HttpURLConnection connection = (HttpURLConnection) new URL(urls.get(0)).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("image/"));
        connection.disconnect();
    }

    @Test
    public void aProductTheStoreDoesNotSellHasSubstitutes() {
        Outcome<EANSearchResult> byCug = new Outcome<>();
        // Substitutes are asked for with the product object the shelves manager returns for
        // 100703.
        productSheet.substitutionManager.getSubstitution(byCug, productSheet.shelvesManager.getProduct("100703"));
        assertEquals(set("100701", "100702"), products(byCug.value().getSuggestions()));

        // A scanned product out of stock in her store: its substitutes, asked by EAN with a token.
        Outcome<Void> stockOut = new Outcome<>();
        // The stock-out action runs to its outcome before the EAN search, so the search sees the
        // store's stock-outs.
        productSheet.shelvesManager.getStockOutAction(stockOut);
        stockOut.value();
        Outcome<EANSearchResult> byEan = new Outcome<>();
        productSheet.substitutionManager.searchEanWithSubstitution(byEan, "2010040200009");
        assertEquals(set("100401"), products(byEan.value().getSuggestions()));
    }

    @Test
    public void theMenuShowsTheNextWithdrawalSlotOfHerStore() {
        Outcome<Long> slot = new Outcome<>();
        DIManagerDataManager.getComponent().getStoreManager().getNextSlotAction(slot);

        // The slot is in epoch milliseconds. It must lie in the future and fall on a whole hour,
        // since 60*60*1000 = 3,600,000 ms. For example, a value of 7,200,000 passes, while
        // 7,200,001 leaves a remainder of 1.
        assertTrue(slot.value() > System.currentTimeMillis());
        assertEquals(0, slot.value() % (60 * 60 * 1000));
    }

    /**
     * Builds an unordered set for comparisons; a repeated identifier collapses into one entry.
     */
    private static Set<String> set(String... cugs) {
        return new HashSet<>(Arrays.asList(cugs));
    }

    /**
     * Collects the identifiers of the products behind cart elements. As a set, a carousel listing
     * a product twice still equals the expected set.
     */
    private static Set<String> cugs(List<CartElement> elements) {
        Set<String> cugs = new HashSet<>();
        for (CartElement element : elements) {
            cugs.add(element.getProduct().getIdentifier());
        }
        return cugs;
    }

    /**
     * The same collection of identifiers, for plain products such as recommendations and
     * substitutes.
     */
    private static Set<String> products(Collection<Product> products) {
        Set<String> cugs = new HashSet<>();
        for (Product product : products) {
            cugs.add(product.getIdentifier());
        }
        return cugs;
    }
}
