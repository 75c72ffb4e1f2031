/*
 * Turns the homepage JSON text into Card objects, one per entry of the required cards array, in
 * array order. Each card gets its type and its start and end dates, then four helpers fill
 * optional shop ids, one or two banners, carousel products and a category id. Required keys use
 * getX calls that throw JSONException, which leaves parse and, in HomepageAction, becomes an
 * onError call. Optional keys are checked first with has or optJSONArray.
 */
package com.lanlevio.edrive.manager.homepage.parser;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.CardType;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomepageParser implements Parser<List<Card>> {

    public static final String NAME = "HomepageParser";

    @Override
    public List<Card> parse(String raw) throws Exception {
        JSONObject jsonObject = new JSONObject(raw);
        JSONArray cardArray = jsonObject.getJSONArray("cards");

        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < cardArray.length(); i++) {
            JSONObject cardObject = cardArray.getJSONObject(i);
            final Card card = new Card();
            // type, start_date and end_date are required. A missing key, or a value that cannot be
            // read as a long, aborts the whole parse, not just this card.
            card.setType(CardType.fromString(cardObject.getString("type")));
            card.setStartDate(cardObject.getLong("start_date"));
            card.setEndDate(cardObject.getLong("end_date"));

            setShopIdsToCard(cardObject, card);
            setBannerInfoToCard(cardObject, card);
            setProductsToCard(cardObject, card);
            setCategoryToProduct(cardObject, card);

            cards.add(card);
        }

        return cards;
    }

    private void setShopIdsToCard(JSONObject cardObject, Card card) throws JSONException {
        // When shopid is absent or not an array, setShopIdList is never called for this card.
        JSONArray shopIds = cardObject.optJSONArray("shopid");
        if (shopIds != null) {
            List<String> strings = new ArrayList<>();
            for (int k = 0; k < shopIds.length(); k++) {
                strings.add(shopIds.getString(k));
            }

            card.setShopIdList(strings);
        }
    }

    private void setBannerInfoToCard(JSONObject cardObject, Card card) throws JSONException {
        List<Banner> banners = new ArrayList<>();
        // banner is required and banner_minor is optional, so the list holds the main banner first
        // and one or two entries in total.
        banners.add(getBanner(cardObject.getJSONObject("banner")));

        if (cardObject.has("banner_minor")) {
            banners.add(getBanner(cardObject.getJSONObject("banner_minor")));
        }

        card.setBannerList(banners);
    }

    private void setProductsToCard(JSONObject cardObject, Card card) throws JSONException {
        JSONArray productIds = cardObject.optJSONArray("products");
        if (productIds != null) {
            List<CartElement> products = new ArrayList<>();
            for (int k = 0; k < productIds.length(); k++) {
                // Only the identifier is read from the JSON. Every other field of the Product
                // keeps its freshly constructed value, and the CartElement gets 0 as its second
                // argument.
                String productId = productIds.getString(k);

                Product product = new Product();
                product.setIdentifier(productId);

                CartElement element = new CartElement(product, 0);

                products.add(element);
            }

            card.setCarouselProducts(products);
        }
    }

    private void setCategoryToProduct(JSONObject cardObject, Card card) throws JSONException {
        if(cardObject.has("category")) {
            card.setCarouselCategoryId(cardObject.getString("category"));
        }
    }

    private Banner getBanner(JSONObject jsonObject) throws JSONException {
        final Banner banner = new Banner();
        // Both image URLs are required. action and campaign below are optional and are left unset
        // when absent.
        String mobileUrl = jsonObject.getString("url_image_smartphone");
        String tabletUrl = jsonObject.getString("url_image_tablet");

        // Rewrite original image URLs to their WebP variants over https
        mobileUrl = mobileUrl
                .replace("http://media.example/CatalogImage/original/7/", "https://media.example/CatalogImage/originalWebp/7/")
                .replace("https://media.example/CatalogImage/original/7/", "https://media.example/CatalogImage/originalWebp/7/");
        // Each replace chain covers both the http and the https form of the prefix, so either
        // input ends as the same https result. A URL matching neither prefix passes through
        // unchanged.
        tabletUrl = tabletUrl
                .replace("http://media.example/CatalogImage/original/8/", "https://media.example/CatalogImage/originalWebp/8/")
                .replace("https://media.example/CatalogImage/original/8/", "https://media.example/CatalogImage/originalWebp/8/");
        banner.setUrlSmartphone(mobileUrl);
        banner.setUrlTablet(tabletUrl);

        if(jsonObject.has("action"))
            banner.setAction(jsonObject.getString("action"));
        if(jsonObject.has("campaign"))
            banner.setCampaignText(jsonObject.getString("campaign"));

        return banner;
    }
}
