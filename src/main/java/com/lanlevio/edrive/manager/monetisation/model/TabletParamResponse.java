/*
 * Holds four ParamObject values, one for each pairing of category or search with landscape or
 * portrait orientation, with a getter and setter for each. It also defines eight public key
 * strings covering positions and redundancy for those same four pairings; toString prints the four
 * objects' own text.
 */
package com.lanlevio.edrive.manager.monetisation.model;

public class TabletParamResponse {

    /**
     * Positions keys come first, one per screen and orientation; each constant's text drops the
     * _KEY ending that its name carries.
     */
    public static final String CATEGORY_LANDSCAPE_POSITIONS_KEY = "CATEGORY_LANDSCAPE_POSITIONS";
    public static final String CATEGORY_PORTRAIT_POSITIONS_KEY = "CATEGORY_PORTRAIT_POSITIONS";
    public static final String SEARCH_LANDSCAPE_POSITIONS_KEY = "SEARCH_LANDSCAPE_POSITIONS";
    public static final String SEARCH_PORTRAIT_POSITIONS_KEY = "SEARCH_PORTRAIT_POSITIONS";
    /**
     * Redundancy keys follow the same four pairings, in the same order as the positions keys
     * above.
     */
    public static final String CATEGORY_LANDSCAPE_REDUNDANCY_KEY = "CATEGORY_LANDSCAPE_REDUNDANCY";
    public static final String CATEGORY_PORTRAIT_REDUNDANCY_KEY = "CATEGORY_PORTRAIT_REDUNDANCY";
    public static final String SEARCH_LANDSCAPE_REDUNDANCY_KEY = "SEARCH_LANDSCAPE_REDUNDANCY";
    public static final String SEARCH_PORTRAIT_REDUNDANCY_KEY = "SEARCH_PORTRAIT_REDUNDANCY";

    /**
     * The underscored field names carry over into the getter and setter names built on them, such
     * as getCategory_landscape.
     */
    private ParamObject category_landscape;
    private ParamObject category_portrait;
    private ParamObject search_landscape;
    private ParamObject search_portrait;

    public ParamObject getCategory_landscape() {
        return category_landscape;
    }

    public void setCategory_landscape(ParamObject category_landscape) {
        this.category_landscape = category_landscape;
    }

    public ParamObject getCategory_portrait() {
        return category_portrait;
    }

    public void setCategory_portrait(ParamObject category_portrait) {
        this.category_portrait = category_portrait;
    }

    public ParamObject getSearch_landscape() {
        return search_landscape;
    }

    public void setSearch_landscape(ParamObject search_landscape) {
        this.search_landscape = search_landscape;
    }

    public ParamObject getSearch_portrait() {
        return search_portrait;
    }

    public void setSearch_portrait(ParamObject search_portrait) {
        this.search_portrait = search_portrait;
    }

    @Override
    public String toString() {
        return "TabletParamResponse{" +
                "category_landscape=" + category_landscape +
                ", category_portrait=" + category_portrait +
                ", search_landscape=" + search_landscape +
                ", search_portrait=" + search_portrait +
                '}';
    }


}
