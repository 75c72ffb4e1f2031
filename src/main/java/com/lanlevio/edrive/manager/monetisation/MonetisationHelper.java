/*
 * Collects the fixed strings of the monetisation code in one place: values named for re and rn,
 * the short key names, the key names for MBT, MBF and vf data, and the fixed rp, ta, tl and te
 * values. Every member is a public static final String set to a literal, so Java inlines each
 * value into the classes that read it. A changed value therefore reaches those classes only when
 * they are recompiled. MonetisationParametersManagerImpl reads the two vf keys as shared
 * preference keys.
 */
package com.lanlevio.edrive.manager.monetisation;

/**
 * Holds no state and no methods, so nothing here needs an instance; callers read the constants
 * through the class name.
 */
public class MonetisationHelper {
    /**
     * The three base values and the two numbered MHC forms are separate strings, so a check for
     * equality with MHC does not match MHC1 or MHC2.
     */
    public final static String monetization_re_mbf = "MBF";
    public final static String monetization_re_mbt = "MBT";
    public final static String monetization_re_mhc = "MHC";
    public final static String monetization_re_mhc1 = "MHC1";
    public final static String monetization_re_mhc2 = "MHC2";
    public final static String monetization_rn_tab = "exampledrive_tab";
    public final static String monetization_rn_mobile = "exampledrive_app";

    // Key global
    public static final String monetization_key_pi = "pi";
    /**
     * The key strings are short and many differ by a single letter (tb, ta, tt, tc, te, tl), so a
     * mistyped value still compiles and quietly becomes a different key.
     */
    public static final String monetization_key_re = "re";
    public static final String monetization_key_tl = "tl";
    public static final String monetization_key_tb = "tb";
    public static final String monetization_key_ta = "ta";
    public static final String monetization_key_tt = "tt";
    public static final String monetization_key_rn = "rn";
    public static final String monetization_key_pl = "pl";
    public static final String monetization_key_rp = "rp";
    public static final String monetization_key_tc = "tc";
    public static final String monetization_key_lg = "lg";
    public static final String monetization_key_po = "po";
    public static final String monetization_key_te = "te";
    public static final String monetization_key_fc = "fc";
    public static final String monetization_key_rk = "rk";
    public static final String monetization_key_rs = "rs";
    public static final String monetization_key_lt = "lt";
    public static final String monetization_key_up = "up";
    public static final String monetization_key_vf = "vf";
    public static final String monetization_key_ti = "ti";
    public static final String monetization_key_to = "to";
    public static final String monetization_key_ut = "ut";
    public static final String monetization_key_ap = "ap";
    public static final String monetization_key_tn = "tn";

    // Key MBT
    public static final String monetisation_mbt_data = "mbt_data";
    public static final String monetisation_mbt_is_search = "mbt_is_search";
    public static final String monetisation_mbt_rp = "mbt_rp";

    // Key MBF
    public static final String monetisation_mbf_data = "mbt_data";
    /**
     * Unlike the pid, pl and position keys, the search and rayon keys here carry no mbt_ prefix in
     * their values.
     */
    public static final String monetisation_mbf_is_search = "is_search";
    public static final String monetisation_mbf_search = "rk_search";
    public static final String monetisation_mbf_is_rayon = "is_rayon";
    public static final String monetisation_mbf_pid = "mbt_pid";
    public static final String monetisation_mbf_pl = "mbt_pl";
    public static final String monetisation_mbf_position = "mbt_position";

    // Key vf
    public static final String monetisation_vf_date = "vf_date";
    public static final String monetisation_vf_id = "vf_id";

    public static final String monetization_key_techBronwserV = "techBrowserV";

    // Techniques page
    public final static String monetization_rp_home = "accueil";
    public final static String monetization_rp_cart = "panier";
    public final static String monetization_rp_search = "recherche";
    public final static String monetization_rp_rayon = "rayon";
    public final static String monetization_rp_valid_cart = "validationcommande";

    // Techniques Actions
    public final static String monetization_ta_view = "view";
    public final static String monetization_ta_clk = "clk";
    public final static String monetization_ta_bsk = "bsk";
    public final static String monetization_ta_buy = "buy";
    public final static String monetization_ta_abk = "abk";
    public final static String monetization_ta_abp = "abp";
    public final static String monetization_ta_act = "act";
    public final static String monetization_ta_imp = "imp";
    public final static String monetization_ta_avail = "avail";
    public final static String monetization_ta_lod = "lod";
    public final static String monetization_ta_fp = "fp";
    public final static String monetization_ta_noexp = "noexp";

    // Techniques labels
    public final static String monetization_tl_buy = "validationcommande";

    // Techniques Events
    public final static String monetization_te_open_pdp = "open-pdp";
    public final static String monetization_te_browse_pdct = "browse-pdct";
    public final static String monetization_te_qty_more = "qty-more";
    public final static String monetization_te_qty_less = "qty-less";
    public final static String monetization_te_add_list = "add-list";
    public final static String monetization_te_abk_btn = "abk-btn";
    public final static String monetization_te_dwnld_pdf = "dwnld-pdf";
    public final static String monetization_te_share_pdf = "share-pdf";
    public final static String monetization_te_cta = "cta";
}
