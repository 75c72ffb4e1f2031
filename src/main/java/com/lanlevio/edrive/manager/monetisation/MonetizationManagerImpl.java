/*
 * Builds string-keyed parameter maps for monetization tracking events and hands them to a
 * MonetizationAction to send. It also filters the MBF placements of a monetization response before
 * they are shown. Most track methods start from getDefaultParamsMap (start times, store, location,
 * device kind, a rotating visitor id). Search events then use "recherche" as the page and add a
 * keyword through getParamsMapWithSearch. Small helpers add the event-specific keys, each changing
 * and returning the same map. The lod methods reset the stored start times that later events read.
 * Responses go through getMbfsFromResponse, which reports unexposed creatives, stores MBT data,
 * then drops MBF entries without a usable button or background.
 */
package com.lanlevio.edrive.manager.monetisation;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;

import com.lanlevio.edrive.R;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.monetisation.model.Button;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.monetisation.model.Unexposed;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NullUtils;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.RandomStringUtils;

public class MonetizationManagerImpl implements MonetizationManager {
    /**
     * Holds the state shared across events: both start times, the up value, and the vf date and id
     * that getUserIdStoretail reads and rewrites.
     */
    @Inject
    MonetisationParametersManager monetisationParametersManager;
    /**
     * Each send calls get() on this provider rather than keeping one action in a field, so every
     * event asks the provider anew.
     */
    @Inject
    Provider<MonetizationAction> monetizationAction;
    @Inject
    Provider<ParamAction> paramAction;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    UserManager userManager;
    @Inject
    StoreManager storeManager;
    @Inject
    protected Context context;
    /**
     * Days added to the stored vf date before the visitor id is renewed: an id whose date is day 0
     * stays in use until today is after day 45.
     */
    private static final int VF_DATE = 45;

    public MonetizationManagerImpl() {
        // Field injection runs inside the constructor, so every injected field is set before any
        // tracking method can read it.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    //Params Action

    public <T> void getBannerParam(Callback<T> cb, ParamAction.DeviceType type) {
        // Builds no map; the device type and callback go straight to the param action.
        paramAction.get().perform(cb, type);
    }


    // LOD

    @Override
    public void trackLodMonetisation(String rp, int ap, String logTag, Callback<MonetizationResponse> monetizationResponseCallback) {
        // Both start times are stored before the default map is built, so this lod event and every
        // later event carry them as ut and tt; the two clock reads are taken separately.
        monetisationParametersManager.setTimeStartApplicationTt(System.currentTimeMillis());
        monetisationParametersManager.setTimeStartApplicationUt(System.currentTimeMillis());
        // ap is written as a decimal string, e.g. 3 becomes "3", in a map whose ta is "lod".
        Map<String, String> mapParamsLod = addParamAp(getDefaultParamsMap(rp, "lod"), ap);
        monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
    }

    @Override
    public void trackLodMonetisationSearch(String rp, int ap, String logTag, Callback<MonetizationResponse> monetizationResponseCallback) {
        monetisationParametersManager.setTimeStartApplicationTt(System.currentTimeMillis());
        monetisationParametersManager.setTimeStartApplicationUt(System.currentTimeMillis());
        Map<String, String> mapParamsLod = addParamAp(getDefaultParamsMap(rp, "lod"), ap);
        // Adds the normalised search keyword as rk on top of the lod keys, keeping the caller's
        // rp.
        mapParamsLod = getParamsMapWithSearch(mapParamsLod);
        monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
    }


    // UNEXPOSED

    @Override
    public void trackUnexposedMonetisation(String rp, String tb, String to, String tc, String ti, String re,
                                           String logTag, boolean isSearch, Callback<MonetizationResponse> monetizationResponseCallback) {
        // The search branch ignores the caller's rp and uses "recherche" as the page; otherwise
        // both branches add the same five keys.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", "noexp"));
            mapParamsLod = getParamsMapForImpView(mapParamsLod, tb, to, tc, ti, re);
            monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForImpView(getDefaultParamsMap(rp, "noexp"), tb, to, tc, ti, re);
            monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
        }
    }


    // IMP / VIEW


    @Override
    public void trackImpViewMonetisation(String rp, int po, String tb, String to, String tc, String ti, String re,
                                         String logTag, boolean isMbf, boolean isSearch, Callback<MonetizationResponse> monetizationResponseCallback) {
        if (isSearch) {
            // isMbf picks the action value: true sends ta "imp", false sends ta "view"; po is
            // added after the five creative keys.
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", isMbf == true ? "imp" : "view"));
            mapParamsLod = getParamsMapForImpView(mapParamsLod, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPo(mapParamsLod, po);
            monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForImpView(getDefaultParamsMap(rp, isMbf == true ? "imp" : "view"), tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPo(mapParamsLod, po);
            monetizationAction.get().perform(mapParamsLod, monetizationResponseCallback, logTag);
        }
    }

    /**
     * Writes the five creative keys as given; HashMap accepts null values, so a null argument is
     * stored as a null entry rather than skipped.
     */
    private Map<String, String> getParamsMapForImpView(Map<String, String> mapParamsLod, String tb, String to, String tc, String ti, String re) {
        mapParamsLod.put("tb", tb);
        mapParamsLod.put("to", to);
        mapParamsLod.put("tc", tc);
        mapParamsLod.put("ti", ti);
        mapParamsLod.put("re", re);
        return mapParamsLod;
    }


    // CLK

    @Override
    public void trackClkMonetisation(String rp, int po, String ta, String te, String tb, String to,
                                     String tc, String ti, String re, boolean isSearch, String logTag) {
        // ta comes from the caller, and this send passes no response callback, unlike the lod,
        // unexposed and imp/view sends.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPo(mapParamsLod, po);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, ta), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPo(mapParamsLod, po);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }

    /**
     * Sends only the default keys plus po, tl, pi and the normalised pl, with no creative keys.
     */
    @Override
    public void trackClkMonetisationMbfProduct(String rp, int po, String tl, String pl, String ta, boolean isSearch, String logTag) {
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = addParamMbfPoTlPl(getDefaultParamsMap(rp, ta), po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    @Override
    public void trackClkMonetisationMbfButterfly(String rp, int po, String tl, String pl, String ta, String te,
                                                 String tb, String to, String tc, String ti,
                                                 String re, boolean isSearch, String logTag) {
        // Combines the creative keys with te and the product keys; the same map shape is built by
        // the act add list and act browse methods.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, ta), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    // AVAIL


    @Override
    public void trackAvailMonetisationMbf(String rp, String ta, int tn, int po, String tb, String to,
                                          String tc, String ti, String re, boolean isSearch, String logTag) {
        // tn and po are both written as decimal strings; unlike the click helpers, no te key is
        // added.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = getParamsMapForMbf(mapParamsLod, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTn(mapParamsLod, po, tn);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbf(getDefaultParamsMap(rp, ta), tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTn(mapParamsLod, po, tn);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }

    // ACT ADD LIST

    @Override
    public void trackActAddListMonetisation(String rp, int po, String tl, String pl, String ta, String te,
                                            String tb, String to, String tc, String ti,
                                            String re, boolean isSearch, String logTag) {
        // Builds the same keys as the butterfly click; only the caller's ta tells the two events
        // apart.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, ta), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    //ACT BROWSE
    @Override
    public void trackActBrowseMonetisation(String rp, int po, String tl, String pl,
                                           String ta, String te, String tb, String to, String tc, String ti,
                                           String re, boolean isSearch, String logTag) {
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, ta), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    // ACT MONETISATION
    @Override
    public void trackActMonetisationProduct(String rp, int po, String tl, String pl, String ta, String te,
                                            boolean isSearch, String logTag) {
        // te is added after the product keys, and no creative keys are sent.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", ta));
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            mapParamsLod = addParamTe(mapParamsLod, te);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = addParamMbfPoTlPl(getDefaultParamsMap(rp, ta), po, tl, pl);
            mapParamsLod = addParamTe(mapParamsLod, te);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    // ABK


    @Override
    public void trackAbkMonetisationAddToCart(String rp, int po, String tl, String pl, String te, String tb, String to, String tc,
                                              String ti, String re, Cart cart, boolean isSearch, String logTag) {
        // ta is fixed to "abk", and the cart travels with the map through
        // performWithXmlCartAndParam instead of perform.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", "abk"));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            // Basket events pass null as the order id, third, and their log tag fourth, while
            // trackBuy passes the order id third and a "trackBuy" tag fourth.
            monetizationAction.get().performWithXmlCartAndParam(mapParamsLod, cart, null, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, "abk"), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().performWithXmlCartAndParam(mapParamsLod, cart, null, logTag);
        }
    }

    /**
     * Builds exactly the same map and call as trackAbkMonetisationAddToCart, so a quantity change
     * reaches the action as another "abk" event with the current cart.
     */
    @Override
    public void trackAbkmonetisationQty(String rp, int po, String tl, String pl, String te, String tb, String to, String tc, String ti, String re, Cart cart, boolean isSearch, String logTag) {
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", "abk"));
            mapParamsLod = getParamsMapForMbfTe(mapParamsLod, te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().performWithXmlCartAndParam(mapParamsLod, cart, null, logTag);
        } else {
            Map<String, String> mapParamsLod = getParamsMapForMbfTe(getDefaultParamsMap(rp, "abk"), te, tb, to, tc, ti, re);
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().performWithXmlCartAndParam(mapParamsLod, cart, null, logTag);
        }
    }


    // ABP


    @Override
    public void trackAbpMonetisationAddToCart(String rp, int po, String tl, String pl, boolean isSearch, String logTag) {
        // Unlike abk, this "abp" event sends no cart and no creative keys.
        if (isSearch) {
            Map<String, String> mapParamsLod = getParamsMapWithSearch(getDefaultParamsMap("recherche", "abp"));
            mapParamsLod = addParamMbfPoTlPl(mapParamsLod, po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        } else {
            Map<String, String> mapParamsLod = addParamMbfPoTlPl(getDefaultParamsMap(rp, "abp"), po, tl, pl);
            monetizationAction.get().perform(mapParamsLod, logTag);
        }
    }


    /**
     * Uses "validationcommande" as the page and also as tl and pi, with ta "buy". It adds no
     * search keyword and passes the order id with the cart.
     */
    @Override
    public void trackBuyMonetisation(Cart cart, String orderId) {
        Map<String, String> mapParamsLod = getDefaultParamsMap("validationcommande", "buy");
        mapParamsLod = addParamTlForBuy(mapParamsLod, "validationcommande");

        monetizationAction.get().performWithXmlCartAndParam(mapParamsLod, cart, orderId, "trackBuy");
    }

    /**
     * Each call creates a new map, so helper changes only affect one event. Numbers become strings
     * by concatenation. rn depends on the device_type resource: "mobile" gives marketgo_app,
     * anything else marketgo_tab. The vf lookup may renew and store a new visitor id as a side
     * effect.
     */
    private Map<String, String> getDefaultParamsMap(String rp, String ta) {
        // fc is the selected store city passed through refactoString, e.g. "Saint-Étienne" becomes
        // "saint_etienne". lt and lg fall back to "0" when the store or its location is missing.
        // Each coordinate looks the store up again.
        Map<String, String> mapParams = new HashMap<>();
        // ut :  l'heure de l'ouverture de l'application mobile
        mapParams.put("ut", monetisationParametersManager.getTimeStartApplicationUt() + "");
        // tt :  l'heure de l'ouverture de l'application mobile
        mapParams.put("tt", monetisationParametersManager.getTimeStartApplicationTt() + "");
        // up
        mapParams.put("up", monetisationParametersManager.getParamUp() + "");
        // rn
        mapParams.put("rn", context.getResources().getString(R.string.device_type).equals("mobile") ? "marketgo_app" : "marketgo_tab");
        // rp
        mapParams.put("rp", rp);
        // rs
        mapParams.put("rs", getShopId() + "");
        // vf
        mapParams.put("vf", getUserIdStoretail());
        // fc:  ville du magasin selectionné
        mapParams.put("fc", refactoString(getSelectedStoreCity())
                .replace("__", "_")
                .replace("___", "_")
                .replace("____", "_")
                .replace("_____", "_")
                .replace("______", "_"));
        //lt latitude
        mapParams.put("lt", (getSelectedStoreLocation() != null ? getSelectedStoreLocation().getLatitude() + "" : "0"));
        //lg longitude
        mapParams.put("lg", (getSelectedStoreLocation() != null ? getSelectedStoreLocation().getLongitude() + "" : "0"));
        //ta action
        mapParams.put("ta", ta);
        // Fixed value written into every map this method builds, whatever the event.
        mapParams.put("techBrowserV", "3.28");
        return mapParams;
    }

    /**
     * Reads the last stored "rk_search" keyword from preferences on every call and overwrites any
     * rk already in the map.
     */
    private Map<String, String> getParamsMapWithSearch(Map<String, String> mapParamsLod) {
        //rk
        SharedPreferencesManager pref = new SharedPreferencesManager(context);
        String rk = refactoString(pref.getString("rk_search"));
        // The keyword is wrapped in underscores and doubled underscores are then reduced. For
        // example, " lait" normalises to "_lait", is wrapped to "__lait_", and is sent as
        // "_lait_".
        mapParamsLod.put("rk", ("_" + rk + "_")
                .replace("__", "_")
                .replace("___", "_")
                .replace("____", "_")
                .replace("_____", "_")
                .replace("______", "_"));
        return mapParamsLod;
    }

    /**
     * Same five creative keys as getParamsMapForImpView plus te, all written into and returned as
     * the caller's map.
     */
    private Map<String, String> getParamsMapForMbfTe(Map<String, String> mapParamsLod, String te, String tb, String to, String tc, String ti, String re) {
        mapParamsLod.put("te", te);
        mapParamsLod.put("tb", tb);
        mapParamsLod.put("to", to);
        mapParamsLod.put("tc", tc);
        mapParamsLod.put("ti", ti);
        mapParamsLod.put("re", re);
        return mapParamsLod;
    }

    /**
     * Writes the same keys as getParamsMapForImpView; null arguments are stored as null values.
     */
    private Map<String, String> getParamsMapForMbf(Map<String, String> mapParamsLod, String tb, String to, String tc, String ti, String re) {
        mapParamsLod.put("tb", tb);
        mapParamsLod.put("to", to);
        mapParamsLod.put("tc", tc);
        mapParamsLod.put("ti", ti);
        mapParamsLod.put("re", re);
        return mapParamsLod;
    }


    // param issu de l'action Lod
    private Map<String, String> addParamAp(Map<String, String> mapParamsLod, int AP) {
        //ap
        mapParamsLod.put("ap", AP + "");
        return mapParamsLod;
    }

    /**
     * Adds only the position, as a decimal string.
     */
    private Map<String, String> addParamMbfPo(Map<String, String> mapParamsLod, int po) {
        //po
        mapParamsLod.put("po", po + "");
        return mapParamsLod;
    }

    /**
     * Copies tl into pi as well, so both keys always carry the same value.
     */
    private Map<String, String> addParamMbfPoTl(Map<String, String> mapParamsLod, int po, String tl) {
        //po
        mapParamsLod.put("po", po + "");
        //tl
        mapParamsLod.put("tl", tl);
        //pi
        mapParamsLod.put("pi", tl);
        return mapParamsLod;
    }

    /**
     * tl is copied into pi, and pl is normalised with commas turned into dots, e.g. "1,5 L"
     * becomes "1.5_l".
     */
    private Map<String, String> addParamMbfPoTlPl(Map<String, String> mapParamsLod, int po, String tl, String pl) {
        //po
        mapParamsLod.put("po", po + "");
        //tl
        mapParamsLod.put("tl", tl);
        //pi
        mapParamsLod.put("pi", tl);
        //pl
        mapParamsLod.put("pl", refactoStringForPl(pl));
        return mapParamsLod;
    }

    /**
     * Writes both integers as decimal strings, e.g. po 2 and tn 10 give "2" and "10".
     */
    private Map<String, String> addParamMbfPoTn(Map<String, String> mapParamsLod, int po, int tn) {
        //po
        mapParamsLod.put("po", po + "");
        //tn
        mapParamsLod.put("tn", tn + "");
        return mapParamsLod;
    }

    private Map<String, String> addParamTe(Map<String, String> mapParamsLod, String te) {
        //te
        mapParamsLod.put("te", te);
        return mapParamsLod;
    }

    /**
     * Only tl and pi are set here; the buy event adds no po or pl.
     */
    private Map<String, String> addParamTlForBuy(Map<String, String> mapParamsLod, String tl) {
        //tl
        mapParamsLod.put("tl", tl);
        //pi
        mapParamsLod.put("pi", tl);
        return mapParamsLod;
    }


    /**
     * Read from the current user session on each call, so a store change shows up in the next
     * event.
     */
    private int getShopId() {
        return userManager.getUserSession().getShopID();
    }

    /**
     * Returns "" when the store or its city is missing, so refactoString always receives a
     * non-null value from here.
     */
    private String getSelectedStoreCity() {
        int shopId = userManager.getUserSession().getShopID();
        Store store = storeManager.getStore(shopId);
        return store != null && store.getCity() != null ? store.getCity() : "";

    }

    /**
     * A null result makes getDefaultParamsMap send "0" for both lt and lg.
     */
    private Location getSelectedStoreLocation() {
        int shopId = userManager.getUserSession().getShopID();
        Store store = storeManager.getStore(shopId);
        return store != null && store.getLocation() != null ? store.getLocation() : null;
    }

    /**
     * Renews the id when no date is stored, when the stored id is empty, or when today is more
     * than 45 days past the stored date; otherwise the stored id is returned unchanged. Either way
     * the caller gets the id as stored after any update.
     */
    private String getUserIdStoretail() {
        // An empty id also forces renewal, so a hashing failure that stored "" is replaced on the
        // next event.
        if (monetisationParametersManager.getDateVf() != null && !monetisationParametersManager.getIdStoretail().isEmpty()) {
            Calendar today = Calendar.getInstance();
            Calendar dateVf = monetisationParametersManager.getDateVf();
            // The 45 days are added to the calendar that getDateVf returned, then compared with
            // now.
            dateVf.add(Calendar.DATE, VF_DATE);

            if (today.after(dateVf)) {
                monetisationParametersManager.setDateVf();
                // The new date is formatted in the long style of the default locale, in the stored
                // calendar's time zone, and then hashed.
                DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);
                df.setTimeZone(monetisationParametersManager.getDateVf().getTimeZone());
                String dateCrypted = criptMd5(df.format(monetisationParametersManager.getDateVf().getTime()));
                monetisationParametersManager.setIdStoretail(dateCrypted);
            }
        } else {
            monetisationParametersManager.setDateVf();
            DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);

            df.setTimeZone(monetisationParametersManager.getDateVf().getTimeZone());
            String dateCrypted = criptMd5(df.format(monetisationParametersManager.getDateVf().getTime()));
            monetisationParametersManager.setIdStoretail(dateCrypted);
        }

        return monetisationParametersManager.getIdStoretail();
    }

    /**
     * Appends 10 random alphanumeric characters before hashing, so the same date gives a different
     * id on each call. Each of the 16 MD5 bytes is written as two hex digits, so the result is 32
     * lowercase characters. A byte of -1, for example, gives "FF" and then "ff". Any exception
     * leaves the empty string.
     */
    private static String criptMd5(String input) {
        String generatedMD5 = "";
        try {
            input += RandomStringUtils.randomAlphanumeric(10);

            // The input bytes come from the platform's default charset.
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(input.getBytes());
            byte[] byteData = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < byteData.length; i++) {
                sb.append(String.format("%02X", byteData[i]));
            }
            generatedMD5 = sb.toString();
            generatedMD5 = generatedMD5.toLowerCase();

            // in case of an exception, an empty string is returned
        } catch (Exception e) {
        }

        return generatedMD5;
    }

    /**
     * Lowercases, strips accents and turns each run of other characters into one underscore. For
     * example, "Le Mans" becomes "le_mans". Letters that NFD does not split into base and accent,
     * such as "œ", become "_".
     */
    private String refactoString(String str) {

        // NFD splits an accented letter such as é into e plus a combining mark, which the pattern
        // below then removes.
        String nfdNormalizedString = Normalizer.normalize(str.toLowerCase(), Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        str = pattern.matcher(nfdNormalizedString).replaceAll("").replaceAll("[^a-z0-9]+", "_");

        return str;
    }

    /**
     * Works like refactoString but keeps commas and dots. Commas then become dots and any run of
     * dots collapses to one, so "2,,5 kg" becomes "2.5_kg".
     */
    private String refactoStringForPl(String str) {
        String nfdNormalizedString = Normalizer.normalize(str.toLowerCase(), Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        str = pattern.matcher(nfdNormalizedString).replaceAll("")
                .replaceAll("[^a-z0-9,.]+", "_")
                .replace(",", ".")
                .replace("__", "_")
                .replace("___", "_")
                .replace("____", "_")
                .replace("_____", "_")
                .replace("______", "_")
                .replaceAll("\\.+", ".")
                .replace("...", ".")
                .replace("....", ".")
                .replace(".....", ".")
                .replace("......", ".");

        return str;
    }


    /**
     * Reporting runs before pruning, so unexposed tracking and the stored MBT data reflect the
     * full response. The MBF list is pruned in place, and a null or empty result becomes a new
     * empty list.
     */
    @Override
    public List<MBF> getMbfsFromResponse(MonetizationResponse monetisationResponse, String rp, String logTag, boolean isSearch, boolean showMBT) {
        reportMonetizationProductsArrived(monetisationResponse, rp, logTag, isSearch, showMBT);
        List<MBF> mbfList = monetisationResponse.getCreatives().getPlacements().getMBF();
        removeItemsWithoutButtonButterflyAndBannerBackground(mbfList);
        return NullUtils.isNullOrEmpty(mbfList) ? new ArrayList<>() : mbfList;
    }

    @Override
    public void reportMonetizationProductsArrived(MonetizationResponse monetisationResponse, String rp, String logTag, boolean isSearch, boolean showMBT) {
        // Sends the unexposed events first, then overwrites the stored MBT data for this page.
        trackUnexposedMonetization(monetisationResponse, rp, logTag, isSearch, showMBT);
        storeAdsPreferences(monetisationResponse, rp, isSearch);
    }

    /**
     * Each call replaces the three stored values, so readers of mbt_data, mbt_rp and mbt_is_search
     * always see the most recent response.
     */
    private void storeAdsPreferences(MonetizationResponse monetisationResponse, String rp, boolean isSearch) {
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(context);
        preferencesManager.putObject("mbt_data", monetisationResponse.getCreatives().getPlacements().getmBT());
        preferencesManager.putString("mbt_rp", rp);
        preferencesManager.putBoolean("mbt_is_search", isSearch);
    }

    /**
     * Sends one noexp event per entry, with a null callback. Because && binds tighter than ||, an
     * "MBF" entry is always sent, and an "MBT" entry only when showMBT is true and this is not a
     * search. For example, re ["MBT"] with isSearch true is not sent.
     */
    private void trackUnexposedMonetization(MonetizationResponse monetisationResponse, String rp, String logTag, boolean isSearch, boolean showMBT) {
        Map<String, Unexposed> unexposedMap = monetisationResponse.getCreatives().getUnexposed();
        if (!NullUtils.isNullOrEmpty(unexposedMap)) {
            for (Map.Entry<String, Unexposed> unexposedEntry : unexposedMap.entrySet()) {
                Unexposed unexposed = unexposedEntry.getValue();
                // A null or empty re list becomes "", which matches neither value, so that entry
                // is not sent.
                final String reocurrence = NullUtils.isNullOrEmpty(unexposed.getRe()) ? "" : unexposed.getRe().get(0);
                if (reocurrence.equals("MBF") || reocurrence.equals("MBT") && showMBT && !isSearch) {
                    trackUnexposedMonetisation(rp, unexposed.getTb(), unexposed.getTo(), unexposed.getTc(), unexposed.getTi(), reocurrence, logTag, isSearch, null);
                }
            }
        }
    }

    @Override
    public void removeItemsWithoutButtonButterflyAndBannerBackground(@Nullable List<MBF> mbfData) {
        if (mbfData == null) {
            Collections.emptyList();
        } else {
            // Walks from the last index down so that removing entry i never shifts the entries
            // still to be visited.
            for (int i = mbfData.size() - 1; i >= 0; i--) {
                boolean notAvailable = false;
                // An entry with an empty button list is removed outright; an entry with a null
                // list is handled in the last branch.
                if (mbfData.get(i).getValues().getButtons() != null && mbfData.get(i).getValues().getButtons().isEmpty()) {
                    mbfData.remove(mbfData.get(i));
                } else if (mbfData.get(i).getValues().getButtons() != null) {
                    for (Button button : mbfData.get(i).getValues().getButtons()) {
                        // An entry is marked when any button flagged not available also has no
                        // product that is available in store and out of stockout.
                        if (button.isNotAvailable()) {
                            if (!searchProductAvailableAndNotStockout(button)) {
                                notAvailable = true;
                            }
                        }
                    }
                    if (notAvailable) {
                        mbfData.remove(mbfData.get(i));
                    } else {
                        for (Button button : mbfData.get(i).getValues().getButtons()) {
                            // An entry with a single button whose products are all unusable is
                            // removed. For example, one button whose only product is in stockout
                            // removes the entry. Entries with two or more unflagged buttons are
                            // kept whatever their stock.
                            if (mbfData.get(i).getValues().getButtons().size() < 2 && !searchProductAvailableAndNotStockout(button)) {
                                mbfData.remove(mbfData.get(i));
                            }
                        }
                    }
                } else if (mbfData.get(i).getValues().getButtons() == null && !mbfData.get(i).getValues().bannerHasBackground()) {
                    mbfData.remove(mbfData.get(i));
                }
            }
        }
    }


    /**
     * Returns true as soon as at least one listed product exists, is available in store and is not
     * in stockout; the loop still checks every ID. An empty ID list returns false. For example,
     * IDs [a, b] with a unknown and b in stock return true.
     */
    private boolean searchProductAvailableAndNotStockout(Button button) {
        boolean existProductWithoutStockout = false;
        for (int idx = 0; idx < button.getProductsIDs().size(); idx++) {
            Product product = shelvesManager.getProduct(button.getProductsIDs().get(idx));
            if (product != null && product.isAvailableInStore()) {
                if (!shelvesManager.isStockout(product)) {
                    existProductWithoutStockout = true;
                }
            }
        }
        return existProductWithoutStockout;
    }

}
