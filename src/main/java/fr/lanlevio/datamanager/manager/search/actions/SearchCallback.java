/*
 * Receives the outcome of a SearchAction request: a cug-to-count map, no result, a deep link, or
 * an error.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import java.util.LinkedHashMap;

public interface SearchCallback {

    void onSearchResult(LinkedHashMap<String, Integer> results);

    void onNoResult();

    void onSearchDeepLink(String deepLink);

    void onError(Exception e);
}
