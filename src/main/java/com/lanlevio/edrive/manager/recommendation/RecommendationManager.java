/*
 * Declares recommendation operations: fetching recommended products and a user rank asynchronously
 * through callbacks, creating or reading a session ID, reading the recommendation title and
 * joining product identifiers into one string.
 */
package com.lanlevio.edrive.manager.recommendation;

import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public interface RecommendationManager {
    void getRecommendedProductsAction(JSONObject params, Callback<List<Product>> callback);
    String createNewSession();
    String getSessionID();
    String getRecommendationTitle();

    String getCugList(Collection<Product> products);
    void getUserRankAction(Callback<String> callback);
}
