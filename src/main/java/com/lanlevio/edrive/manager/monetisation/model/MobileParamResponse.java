/*
 * Groups two ParamObject values, one for category and one for search, and defines public key
 * strings for positions and redundancy in each; toString joins both objects' own text.
 */
package com.lanlevio.edrive.manager.monetisation.model;

public class MobileParamResponse {
    /**
     * Four key names, one for positions and one for redundancy under each of category and search.
     */
    public static final String CATEGORY_POSITIONS_KEY = "CATEGORY_POSITION_KEY";
    public static final String CATEGORY_REDUNDANCY_KEY = "CATEGORY_REDUNDANCY_KEY";
    public static final String SEARCH_POSITIONS_KEY = "SEARCH_POSITIONS_KEY";
    public static final String SEARCH_REDUNDANCY_KEY = "SEARCH_REDUNDANCY_KEY";
    private ParamObject category;
    private ParamObject search;

    public ParamObject getCategory() {
        return category;
    }

    public void setCategory(ParamObject category) {
        this.category = category;
    }

    public ParamObject getSearch() {
        return search;
    }

    public void setSearch(ParamObject search) {
        this.search = search;
    }

    @Override
    public String toString() {
        return "MobileParamResponse{" +
                "category=" + category +
                ", search=" + search +
                '}';
    }

}
