/*
 * Holds a list of suggested products and the title shown above them. Both getters report each read
 * to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;

public class Suggest {

    private ArrayList<Product> mProductSuggest;

    private String mRecommendationTitle;

    /**
     * Leaves both fields null, which SuggestViewHolder.bind treats as nothing to show.
     */
    public Suggest() {
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getProductSuggest.
     */
    public Suggest(ArrayList<Product> productSuggest, String recommendationTitle) {
        mProductSuggest = productSuggest;
        mRecommendationTitle = recommendationTitle;
    }

    public ArrayList<Product> getProductSuggest() {
        Meldelio.evaluateEvent(this, "getProductSuggest", null);
        return mProductSuggest;
    }

    public String getRecommendationTitle() {
        Meldelio.evaluateEvent(this, "getRecommendationTitle", null);
        return mRecommendationTitle;
    }
}
