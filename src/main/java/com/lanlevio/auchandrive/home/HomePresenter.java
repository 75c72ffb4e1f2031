/*
 * Drives the home screen through a HomeView: it loads the home cards, loads the banners for two
 * slots and reports their clicks and impressions, and routes banner actions to navigation. Results
 * arrive through asynchronous Callback objects, and each callback that touches the view checks
 * isViewAttached() first, because the view may be gone by then. The opening calls of loadHomeCards
 * and loadAdsBanner use getView() without that check, so they need an attached view. Every method
 * and callback first passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.home;

import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BasePresenter;
import com.lanlevio.auchandrive.main.event.MenuBannerMonetizationEvent;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.monetisation.model.Unexposed;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * An action must start with one of these two prefixes for manageAction to route it; any other
     * action is ignored.
     */
    private static final String ACTION_PREFIX = "auchan://";
    private static final String ACTION_PREFIX_BIS = "auchandrive://";

    private HomeManager homeManager;
    private ShelvesManager shelvesManager;
    private TrackerManager trackerManager;
    private MonetizationManager monetizationManager;
    private StoreManager storeManager;
    private UserManager userManager;

    /**
     * Slot positions for the two banners. loadAdsBanner passes each one minus one, so 4 and 7
     * reach the view as 3 and 6.
     */
    private static final int POSITION_MHC1 = 4;
    private static final int POSITION_MHC2 = 7;

    @Inject
    public HomePresenter(HomeManager homeManager, ShelvesManager shelvesManager, TrackerManager trackerManager
            , MonetizationManager monetizationManager, StoreManager storeManager, UserManager userManager) {
        this.homeManager = homeManager;
        this.shelvesManager = shelvesManager;
        this.trackerManager = trackerManager;
        this.monetizationManager = monetizationManager;
        this.storeManager = storeManager;
        this.userManager = userManager;
    }

    /**
     * Shows the loader, then lets HomeManager fetch the cards. Both callback outcomes hide the
     * loader, and a failure shows the error plus the offline cards.
     */
    public void loadHomeCards() {
        Meldelio.evaluateEvent(this, "loadHomeCards", null);

        getView().hideError();
        getView().showLoading();

        homeManager.getHomeCardsAction(new Callback<List<Card>>() {
            @Override
            public void onSuccess(List<Card> cards) {
                Meldelio.evaluateEvent(this, "onSuccess", new Object[]{cards});

                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showCards(cards);
                }
            }

            @Override
            public void onError(Exception e) {
                Meldelio.evaluateEvent(this, "onError", new Object[]{e});

                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError();
                    getView().showCardsOffline();
                }
            }
        });
    }

    /**
     * Fetches the banner response, or reuses the one the view returns when isRotate() is true. It
     * then shows the MHC1 and MHC2 banners at their slots.
     */
    public void loadAdsBanner() {
        Meldelio.evaluateEvent(this, "loadAdsBanner", null);

        Log.e("DBGADSBANNER", "HomePresenter->loadAdsBanner ");
        getView().hideError();
        getView().showLoading();

        // MenuBannerMonetizationEvent is posted here, before any request, and posted again once a
        // response has been stored.
        EventBus.getDefault().post(new MenuBannerMonetizationEvent());
        // On the rotate branch no request is made, so getResult() on the view must already return
        // a response with creatives and placements.
        if (!getView().isRotate()) {
            monetizationManager.trackLodMonetisation("accueil", 0, "GetHomeBanner", new Callback<MonetizationResponse>() {
                @Override
                public void onSuccess(MonetizationResponse response) {
                    Meldelio.evaluateEvent(this, "onSuccess", new Object[]{response});

                    Log.e("DBGADSBANNER", "HomePresenter->onResponse : " + response);
                    if (isViewAttached()) {
                        getView().setMonetisationMhc(response);
                        // Reports each unexposed creative whose first re entry is "MHC", "MHC1" or
                        // "MHC2". For example, re ["MHC1", …] is reported with origin "MHC1",
                        // while a null or empty re list is skipped.
                        if (response.getCreatives().getUnexposed() != null && response.getCreatives().getUnexposed().size() > 0) {
                            Set<String> uidsUn = response.getCreatives().getUnexposed().keySet();
                            for (String uidUn : uidsUn) {
                                Unexposed unsxposed = response.getCreatives().getUnexposed().get(uidUn);
                                if (unsxposed.getRe() != null && unsxposed.getRe().size() > 0 && (unsxposed.getRe().get(0).equals("MHC")||
                                        unsxposed.getRe().get(0).equals("MHC1")||unsxposed.getRe().get(0).equals("MHC2"))){
                                    monetizationManager.trackUnexposedMonetisation("accueil", unsxposed.getTb(), unsxposed.getTo(), unsxposed.getTc(), unsxposed.getTi(), unsxposed.getRe().get(0), "trackUnexposedHome", false, null);
                                }
                            }
                        }
                        Log.e("DBGADSBANNER", "HomePresenter->onResponse view attached");

                        // The mBT placement is saved under the mbt_* keys together with "accueil"
                        // and a false search flag. This happens before the second
                        // MenuBannerMonetizationEvent is posted.
                        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(Meldelio.getContext());
                        preferencesManager.putObject("mbt_data", response.getCreatives().getPlacements().getmBT());
                        preferencesManager.putString("mbt_rp", "accueil");
                        preferencesManager.putBoolean("mbt_is_search", false);


                        EventBus.getDefault().post(new MenuBannerMonetizationEvent());
                        getView().hideLoading();
                        getView().showAdsMHC1(response.getCreatives().getPlacements().getMHC1(), POSITION_MHC1 - 1);
                        getView().showAdsMHC2(response.getCreatives().getPlacements().getMHC2(), POSITION_MHC2 - 1);

                    } else {
                        Log.e("DBGADSBANNER", "HomePresenter->onResponse NOT attached");

                    }
                }

                @Override
                public void onError(Exception e) {
                    Meldelio.evaluateEvent(this, "onError", new Object[]{e});

                    // A failed request only hides the loader; no banner is shown.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        } else {
            getView().hideLoading();
            getView().showAdsMHC1(getView().getResult().getCreatives().getPlacements().getMHC1(), POSITION_MHC1 - 1);
            getView().showAdsMHC2(getView().getResult().getCreatives().getPlacements().getMHC2(), POSITION_MHC2 - 1);
        }
    }

    /**
     * The action and the campaign text are handled independently. A banner with both navigates and
     * is tracked, and a null value skips only its own step.
     */
    public void onBannerClicked(Card card, Banner banner) {
        Meldelio.evaluateEvent(this, "onBannerClicked", new Object[]{card, banner});

        String action = banner.getAction();
        if (action != null)
            manageAction(action);

        String campaignText = banner.getCampaignText();
        if (campaignText != null)
            trackerManager.sendTrackEvent("Communication HP", "Carte " + card.getType().toString(), campaignText);
    }

    /**
     * isMhc1 picks the origin "MHC1" or "MHC2". A click sends one click record plus a tracker
     * event; a non-click sends an impression record and then a view record.
     */
    public void trackBannerMonetization(String tb, String to, String tc, String ti, boolean isClick, int position, boolean isMhc1) {
        Meldelio.evaluateEvent(this, "trackBannerMonetization", new Object[]{tb, to, tc, ti, isClick, position, isMhc1});

        String originRE = isMhc1 ? "MHC1" : "MHC2";
            if (isClick) {
                monetizationManager.trackClkMonetisation("accueil", position, "clk", "cta", tb, to, tc,
                        ti, originRE, false, "TrackClkMHC");

                    int weekOfYear;
                    weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);

                    String nameDevice = "auchandrive_app";
                    // Any device_type string other than "mobile" selects the second device name.
                    if (!Meldelio.getContext().getResources().getString(R.string.device_type).equals("mobile"))
                        nameDevice = "auchandrive_tab";
                    // The label is the device name, the origin and the week number run together;
                    // for example, origin MHC2 in week 9 ends in "MHC2_9".
                    this.trackerManager.sendTrackEvent("Communication HP", "Carte Régie", nameDevice + originRE + "_" + weekOfYear);

            } else {
                // The "TrackViewMHC" record is sent from both onSuccess and onError, so it follows
                // the impression call once that call reports back, whether it succeeded or failed.
                monetizationManager.trackImpViewMonetisation("accueil", position, tb, to, tc,
                        ti, originRE, "TrackImpMHC", true, false, new Callback<MonetizationResponse>() {
                    @Override
                    public void onSuccess(MonetizationResponse item) {
                        Meldelio.evaluateEvent(this, "onSuccess", new Object[]{item});

                        monetizationManager.trackImpViewMonetisation("accueil", position, tb, to, tc,
                                ti, originRE, "TrackViewMHC", false, false, null);
                    }

                    @Override
                    public void onError(Exception e) {
                        Meldelio.evaluateEvent(this, "onError", new Object[]{e});

                        monetizationManager.trackImpViewMonetisation("accueil", position, tb, to, tc,
                                ti, originRE, "TrackViewMHC", false, false, null);
                    }
                });
            }

    }

    /**
     * Strips the prefix and splits the rest on "/". The first part picks the route,
     * case-insensitively, and the second part, if present, is the id. For example, ACTION_PREFIX +
     * "Product/42" gives route "product" and id "42", while an action that is only a prefix gives
     * route "" and falls to default.
     */
    private void manageAction(String action) {
        Meldelio.evaluateEvent(this, "manageAction", new Object[]{action});

        String[] splitAction = null;
        if (action.startsWith(ACTION_PREFIX)) {
            splitAction = action.substring(ACTION_PREFIX.length()).split("/");
        } else if (action.startsWith(ACTION_PREFIX_BIS)) {
            splitAction = action.substring(ACTION_PREFIX_BIS.length()).split("/");
        }
        if (splitAction != null) {
            String redirection = splitAction[0];
            String shelfId = splitAction.length > 1 ? splitAction[1] : null;
            switch (redirection.toLowerCase()) {
                case "category":
                    getView().navigateToShelves(shelfId);
                    break;
                case "product":
                    // A missing id and an id that getProduct() does not resolve both end in the
                    // same not-available error.
                    if (shelfId != null) {
                        Product product = shelvesManager.getProduct(shelfId);
                        if (product != null) {
                            getView().navigateToProductDetail(product);
                        } else {
                            getView().showProductNotAvailableError();
                        }
                    } else {
                        getView().showProductNotAvailableError();
                    }
                    break;
                case "url":
                    // The URL is taken from the first "http" in the whole action to its end, so
                    // slashes that split() removed are kept. An action without "http" is ignored.
                    int urlStart = action.indexOf("http");
                    if (urlStart >= 0) {
                        String url = action.substring(urlStart, action.length());
                        getView().navigateToWebView(url);
                    }
                    break;
                case "retour":
                    getView().popBackStack();
                    break;
                // Unknown routes, including an empty one, navigate to shelves just as "category"
                // does, with a null id when none was given.
                default:
                    getView().navigateToShelves(shelfId);
                    break;
            }
        }
    }
}
