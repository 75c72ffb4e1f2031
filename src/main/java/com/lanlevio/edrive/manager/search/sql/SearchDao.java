package com.lanlevio.edrive.manager.search.sql;

import java.util.List;

/**
 * Local product search: the search history, the full-text and EAN lookups, and the settings of
 * the search-word stemming.
 */
public interface SearchDao {

    void saveHistory(String word);

    /**
     * @return the searched texts starting with word, the most recent first
     */
    List<String> getHistory(String word);

    void removeHistory();

    /**
     * @param ftsExpr a full-text MATCH expression
     * @return the identifiers of the matching products that have a price in the shop
     */
    List<String> getByWord(String ftsExpr);

    /**
     * @return the identifiers of the products with this EAN
     */
    List<String> getByEan(String ean);

    String getStemmerLanguage();

    /**
     * @return the words kept as they are, comma-separated
     */
    String getStillWords();

    /**
     * @return the words left out of a search, comma-separated
     */
    String getRejectedWords();
}
