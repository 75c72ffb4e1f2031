/*
 * Shows the home page as a vertical list of cards and hands loading and tracking to an injected
 * HomePresenter, which calls back through the HomeView methods here. After the view is created,
 * the fragment restores any saved impression history and monetization response, builds an empty
 * adapter and asks the presenter for cards. showCards fills the adapter and then requests ad
 * banners, which arrive through showAdsMHC1 and showAdsMHC2 and are inserted at given positions.
 * Banner clicks and impressions go to the presenter for tracking, and ad deeplinks are parsed and
 * posted to DeepLinkingManager. Impressions are tracked at most once per banner string and are
 * skipped between a cart broadcast and the next RecyclerViewFinishedDrawing event.
 */
package com.lanlevio.auchandrive.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.home.adapter.BannerClickListener;
import com.lanlevio.auchandrive.home.adapter.HomeAdapter;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerMHC1Listener;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerMHC2Listener;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productlist.event.RecyclerViewFinishedDrawing;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.homepage.CardType;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.model.MHC1;
import com.lanlevio.edrive.manager.monetisation.model.MHC2;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment
        implements HomeView, BannerClickListener, AdsBannerMHC1Listener, AdsBannerMHC2Listener {

    @BindView(R.id.fragment_homepage_rv_cards)
    RecyclerView rvCards;

    @BindView(R.id.fragment_homepage_pb)
    ProgressBar pbLoading;

    @BindView(R.id.fragment_homepage_tv_error)
    TextView tvError;

    @Inject
    HomePresenter homePresenter;

    @Inject
    DeepLinkingManager deepLinkingManager;

    @Inject
    MonetisationParametersManager monetisationParametersManager;

    /**
     * get() is called on every sendDeeplink call that receives a non-empty deeplink.
     */
    @Inject
    @Named("generiParserAccengageUrlParse")
    Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

    @Inject
    TrackerManager trackerManager;

    private Unbinder mUnbinder;

    /**
     * Non-null only when the view was rebuilt from a saved Bundle; isRotate and the ad insertion
     * methods both read it.
     */
    private Bundle mSavedInstanceState;

    /**
     * Set by the presenter through setMonetisationMhc and carried across recreation under
     * LIST_MHC.
     */
    private MonetizationResponse mResult;

    private static final String LIST_MHC = "LIST_MHC";

    private static final String LIST_SHOW_IMP = "LIST_SHOW_IMP";

    /**
     * Holds toString() of each MHC banner already tracked as an impression; matching is by string
     * equality, so two banners with equal strings count as one.
     */
    private List<String> mhcListShow = new ArrayList<>();

    /**
     * True from a cart broadcast until the next RecyclerViewFinishedDrawing event; while it is
     * true, impressions reported as rows rebind are not tracked.
     */
    private boolean mCartChanged = false;

    private HomeAdapter homeAdapter;

    public static HomeFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment", "newInstance", null);
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView uses homePresenter.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The presenter is bound and the EventBus registered here; onDestroyView undoes both.
        homePresenter.bindView(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // On restore, the saved impression history and ad response replace the defaults, so
        // banners already tracked are not counted again.
        if (savedInstanceState != null) {
            mhcListShow = savedInstanceState.getStringArrayList(LIST_SHOW_IMP);
            mResult = savedInstanceState.getParcelable(LIST_MHC);
        }
        // The adapter must exist before loading starts, because showCards and showCardsOffline
        // write to homeAdapter.
        initializeRecyclerView();
        homePresenter.loadHomeCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while the fragment is resumed, and onPause unregisters
        // it, so cart broadcasts sent while paused are not seen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(cartBroadCastReceiver, intentFilter);

    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        super.onPause();
    }

    /**
     * Marks the cart as changed before rebinding every row, so the impression callbacks fired by
     * that rebind are ignored.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BaseBroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
            Log.i("HomeFragment", "onCartChanged = true");
            mCartChanged = true;
            homeAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroyView() {
        // The presenter is detached and the EventBus unregistered before ButterKnife clears the
        // bound views.
        homePresenter.unbindView();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{outState});
        super.onSaveInstanceState(outState);
        // The cast holds while mhcListShow is the ArrayList from its initializer or the list read
        // back by getStringArrayList.
        outState.putStringArrayList(LIST_SHOW_IMP, (ArrayList<String>) mhcListShow);
        outState.putParcelable(LIST_MHC, mResult);
    }

    private void initializeRecyclerView() {
        Meldelio.evaluateEvent(this, "initializeRecyclerView", null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCards.setLayoutManager(layoutManager);
        // Starts empty; this fragment is passed three times as the adapter's banner, MHC1 and MHC2
        // listener.
        homeAdapter = new HomeAdapter(new ArrayList<>(), this, this, this);
        rvCards.setAdapter(homeAdapter);
    }

    @Override
    public void showLoading() {
        Meldelio.evaluateEvent(this, "showLoading", null);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Meldelio.evaluateEvent(this, "hideLoading", null);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Meldelio.evaluateEvent(this, "showError", null);
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * True whenever the view came from a saved Bundle, whether the cause was rotation or any other
     * restore.
     */
    @Override
    public boolean isRotate() {
        Meldelio.evaluateEvent(this, "isRotate", null);
        return mSavedInstanceState != null;
    }

    @Override
    public void setMonetisationMhc(MonetizationResponse result) {
        Meldelio.evaluateEvent(this, "setMonetisationMhc", new Object[]{result});
        mResult = result;
    }

    @Override
    public MonetizationResponse getResult() {
        Meldelio.evaluateEvent(this, "getResult", null);
        return mResult;
    }

    @Override
    public void hideError() {
        Meldelio.evaluateEvent(this, "hideError", null);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Ads are requested only after the cards are in the adapter, so their insertion positions
     * index into the filled list.
     */
    @Override
    public void showCards(List<Card> cardList) {
        Meldelio.evaluateEvent(this, "showCards", new Object[]{cardList});
        homeAdapter.updateCardList(cardList);
        homePresenter.loadAdsBanner();
    }

    /**
     * Builds four fixed BANNER cards, each holding one banner with local phone and tablet
     * drawables, an action URI and a campaign text, and replaces the adapter's list with them.
     */
    @Override
    public void showCardsOffline() {
        Meldelio.evaluateEvent(this, "showCardsOffline", null);
        List<Card> cardOfflineList = new ArrayList<Card>();
        Card cardBanner = new Card();
        cardBanner.setType(CardType.BANNER);
        List<Banner> bannerList = new ArrayList<Banner>();
        Banner banner = new Banner();
        banner.setUrlSmartphoneLocal(R.drawable.ban_carrousel_hp_mobile_generique_pdt_auchan);
        banner.setUrlTabletLocal(R.drawable.ban_carrousel_hp_generique_pdt_auchan);
        banner.setAction("auchan://category/3622612");
        banner.setCampaignText("banner_pdt_auchan");
        bannerList.add(banner);
        cardBanner.setBannerList(bannerList);

        cardOfflineList.add(cardBanner);
        //NEW

        Card cardBanner1 = new Card();
        cardBanner1.setType(CardType.BANNER);
        List<Banner> bannerList1 = new ArrayList<Banner>();
        Banner banner1 = new Banner();
        banner1.setUrlSmartphoneLocal(R.drawable.ban_carrousel_hp_mobile_generique_nouveau);
        banner1.setUrlTabletLocal(R.drawable.ban_carrousel_hp_generique_nouveau);
        banner1.setAction("auchandrive://SELECTIONS/0N");
        banner1.setCampaignText("banner_new");
        bannerList1.add(banner1);
        cardBanner1.setBannerList(bannerList1);

        cardOfflineList.add(cardBanner1);


        //LOCAL
        Card cardBanner2 = new Card();
        cardBanner2.setType(CardType.BANNER);
        List<Banner> bannerList2 = new ArrayList<Banner>();
        Banner banner2 = new Banner();
        banner2.setUrlSmartphoneLocal(R.drawable.ban_carrousel_hp_mobile_generique_local);
        banner2.setUrlTabletLocal(R.drawable.ban_carrousel_hp_generique_local);
        banner2.setAction("auchan://category/630962");
        banner2.setCampaignText("banner_pdt_local");
        bannerList2.add(banner2);
        cardBanner2.setBannerList(bannerList2);

        cardOfflineList.add(cardBanner2);

//BIO
        Card cardBanner3 = new Card();
        cardBanner3.setType(CardType.BANNER);
        List<Banner> bannerList3 = new ArrayList<Banner>();
        Banner banner3 = new Banner();
        banner3.setUrlSmartphoneLocal(R.drawable.ban_carrousel_hp_mobile_generique_bio);
        banner3.setUrlTabletLocal(R.drawable.ban_carrousel_hp_generique_bio);
        banner3.setAction("auchan://category/41359");
        banner3.setCampaignText("banner_bio");
        bannerList3.add(banner3);
        cardBanner3.setBannerList(bannerList3);

        cardOfflineList.add(cardBanner3);
        homeAdapter.updateCardList(cardOfflineList);
    }

    /**
     * position must be strictly below the current card count, and the ad goes before the card at
     * that index. With 3 cards, position 1 becomes the second row, while position 3 is rejected
     * even though it would append.
     */
    @Override
    public void showAdsMHC1(MHC1 mhc1, int position) {
        Meldelio.evaluateEvent(this, "showAdsMHC1", new Object[]{mhc1, position});
        if (mhc1 == null) return;
        if (position < homeAdapter.getCardList().size()) {
            // On a fresh creation the impression history is cleared on each insertion, so a second
            // ad arriving clears it again; after a restore the history is kept.
            if (mSavedInstanceState == null) {
                resetListMhcAlreadyShow();
            }
            Log.e("DBGADSBANNER", "MHC1-Try to ADD IT !! position < homeAdapter.getCardList().size()");
            homeAdapter.getCardList().add(position, mhc1);
            homeAdapter.notifyDataSetChanged();
        } else {
            Log.e("DBGADSBANNER", "MHC1-CANT ADD IT !! position > homeAdapter.getCardList().size()");
        }
    }

    /**
     * Follows the same rules as showAdsMHC1, for MHC2 ads.
     */
    @Override
    public void showAdsMHC2(MHC2 mhc2, int position) {
        Meldelio.evaluateEvent(this, "showAdsMHC2", new Object[]{mhc2, position});
        if (mhc2 == null) return;
        if (position < homeAdapter.getCardList().size()) {
            if (mSavedInstanceState == null) {
                resetListMhcAlreadyShow();
            }
            Log.e("DBGADSBANNER", "MHC2-Try to ADD IT !! position < homeAdapter.getCardList().size()");
            homeAdapter.getCardList().add(position, mhc2);
            homeAdapter.notifyDataSetChanged();
        } else {
            Log.e("DBGADSBANNER", "MHC2-CANT ADD IT !! position > homeAdapter.getCardList().size()");
        }
    }

    /**
     * Navigation here and in the next methods works by broadcasting intents built by the matching
     * action receivers.
     */
    @Override
    public void navigateToWebView(String url) {
        Meldelio.evaluateEvent(this, "navigateToWebView", new Object[]{url});
        getContext().sendBroadcast(WebviewActionReceiver.openWebView(url));
    }

    @Override
    public void navigateToShelves(String shelfId) {
        Meldelio.evaluateEvent(this, "navigateToShelves", new Object[]{shelfId});
        // A null shelf id is ignored, and nothing is sent.
        if (shelfId != null) {
            getContext().sendBroadcast(MainActionReceiver.openShelves(shelfId));
        }
    }

    @Override
    public void navigateToProductDetail(Product product) {
        Meldelio.evaluateEvent(this, "navigateToProductDetail", new Object[]{product});
        getContext()
                .sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(product, false, ""));
    }

    @Override
    public void showProductNotAvailableError() {
        Meldelio.evaluateEvent(this, "showProductNotAvailableError", null);
        Toast.makeText(getContext(), getString(R.string.error_product_not_available), Toast.LENGTH_LONG).show();
    }

    @Override
    public void popBackStack() {
        Meldelio.evaluateEvent(this, "popBackStack", null);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public MonetisationParametersManager getManagerParamMonetization() {
        Meldelio.evaluateEvent(this, "getManagerParamMonetization", null);
        return monetisationParametersManager;
    }

    /**
     * Tracks a click (fifth argument true); the last argument is false for MHC2 and true for MHC1.
     * The ad's deeplink is then posted.
     */
    @Override
    public void onBannerClicked(MHC2 data, int position) {
        Meldelio.evaluateEvent(this, "onBannerClicked", new Object[]{data, position});
        homePresenter.trackBannerMonetization(data.getTb(), data.getTo(), data.getTc(), data.getTi(), true, position, false);
        sendDeeplink(data.getValues().getDeeplink());

    }

    /**
     * Card banners are handed to the presenter, which decides the navigation; MHC ads are handled
     * here instead.
     */
    @Override
    public void onBannerClicked(Card data, Banner banner) {
        Meldelio.evaluateEvent(this, "onBannerClicked", new Object[]{data, banner});
        homePresenter.onBannerClicked(data, banner);
    }

    @Override
    public void onBannerClicked(MHC1 data, int position) {
        Meldelio.evaluateEvent(this, "onBannerClicked", new Object[]{data, position});
        homePresenter.trackBannerMonetization(data.getTb(), data.getTo(), data.getTc(), data.getTi(), true, position, true);
        sendDeeplink(data.getValues().getDeeplink());
    }

    /**
     * Tracks an impression (fifth argument false) only if the cart has not just changed, data is
     * non-null and its string is not already in mhcListShow. The whole list is scanned before the
     * string is recorded.
     */
    @Override
    public void onBannerImpressed(MHC1 data, int position) {
        Meldelio.evaluateEvent(this, "onBannerImpressed", new Object[]{data, position});
        if (!mCartChanged && data != null) {
            boolean canTrack = true;
            for (String s : mhcListShow) {
                if (s.equals(data.toString())) {
                    canTrack = false;
                }
            }
            if (canTrack) {
                mhcListShow.add(data.toString());
                homePresenter.trackBannerMonetization(data.getTb(), data.getTo(), data.getTc(), data.getTi(), false, position, true);
            }
        }
    }

    /**
     * Same rule as the MHC1 overload; only the last tracking flag differs (false).
     */
    @Override
    public void onBannerImpressed(MHC2 data, int position) {
        Meldelio.evaluateEvent(this, "onBannerImpressed", new Object[]{data, position});
        if (!mCartChanged && data != null) {
            boolean canTrack = true;
            for (String s : mhcListShow) {
                if (s.equals(data.toString())) {
                    canTrack = false;
                }
            }
            if (canTrack) {
                mhcListShow.add(data.toString());
                homePresenter.trackBannerMonetization(data.getTb(), data.getTo(), data.getTc(), data.getTi(), false, position, false);
            }
        }
    }

    /**
     * An empty deeplink is ignored, and a ParsingException is printed and dropped, so nothing is
     * posted in either case.
     */
    private void sendDeeplink(String deeplink) {
        Meldelio.evaluateEvent(this, "sendDeeplink", new Object[]{deeplink});
        if (!deeplink.isEmpty()) {
            try {
                DeepLink deepLink = deepLinkUrlParserProvider.get().parse(Uri.parse(deeplink), null);
                deepLinkingManager.post(deepLink);
            } catch (GenericParser.ParsingException e) {
                e.printStackTrace();
            }
        }
    }

    private void resetListMhcAlreadyShow() {
        Meldelio.evaluateEvent(this, "resetListMhcAlreadyShow", null);
        mhcListShow.clear();
    }

    /**
     * Ends the cart-change window once the list has finished drawing, so impressions are tracked
     * again.
     */
    @Subscribe
    public void onEvent(RecyclerViewFinishedDrawing event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        mCartChanged = false;
    }

}
