/*
 * Shows a product grid with sort filters and places monetization banners (MBF) and a row of
 * recommended products into it. A subclass passes products through setContent or one of its
 * wrappers, which turns them into cart elements and fills the adapter through
 * SortFilterableProductsAsyncTask. A later LoadAdsProductEvent calls loadAdsProduct: it fetches or
 * restores banners, places them at configured slots, and requests recommendations. Cart broadcasts
 * copy cart quantities back into the product rows. The adapter reports banner clicks, impressions
 * and cart actions back through BannerMBFListener, and the handlers send them to
 * MonetizationManager. Each banner's impression and availability is tracked once per load, keyed
 * by its tc, and the lists that record this survive recreation.
 */
package com.lanlevio.auchandrive.productlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.event.MenuBannerMonetizationEvent;
import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.productlist.adapter.monetization.BannerMBFListener;
import com.lanlevio.auchandrive.productlist.asynctasks.SortFilterableProductsAsyncTask;
import com.lanlevio.auchandrive.productlist.comparator.AlphabeticalProductComparator;
import com.lanlevio.auchandrive.productlist.comparator.PriceProductComparator;
import com.lanlevio.auchandrive.productlist.comparator.QuantityPriceProductComparator;
import com.lanlevio.auchandrive.productlist.custom.MyRecyclerScroll;
import com.lanlevio.auchandrive.productlist.event.LoadAdsProductEvent;
import com.lanlevio.auchandrive.productlist.event.RecyclerViewFinishedDrawing;
import com.lanlevio.auchandrive.productlist.viewholder.Suggest;
import com.lanlevio.auchandrive.ui.FilterView;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.Button;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NullUtils;
import com.lanlevio.parser.GenericParser;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the BannerMBFListener of its own ProductAdapter, and every listener handler returns
 * without tracking while the current content is a shopping list.
 */
public abstract class BaseProductListFragment extends BaseFragment implements BannerMBFListener {

    public static final String TAG = BaseProductListFragment.class.getName();

    /**
     * Bundle keys for the tc values whose impression or availability has already been tracked, so
     * a recreated fragment does not track them again.
     */
    private static final String LIST_SHOW_IMP = "LIST_SHOW_IMP";
    private static final String LIST_SHOW_AVAIL = "LIST_SHOW_AVAIL";
    private static final String LIST_MBF = "LIST_MBF";

    /**
     * Default true; even when recommendations arrive, they become a suggest row only while this is
     * true.
     */
    protected boolean isSuggestionVisible = true;

    @Inject
    ArrayListManager arrayListManager;
    @Inject
    protected CartManager cartManager;
    @Inject
    DeepLinkingManager deepLinkingManager;

    protected TextView tvProductListTitle;

    /**
     * Last collection passed to setContent; loadAdsProduct reads its size and forwards it to
     * recommendations, so content must be set before LoadAdsProductEvent arrives.
     */
    protected Collection<Product> mProducts;

    private List<CartElement> mCartElements;

    private boolean mIsShoppingList;
    private boolean mIsCellList;
    private boolean mIsSearch;
    private boolean mDrawRecommendation;
    private boolean mActivateDefaultFilter;
    private boolean mDisplayFavorites;

    /**
     * Sent as the "pID" key of the recommendation request; setPIDTracking replaces it.
     */
    private int pID = 1402;
    /**
     * Number of banners placed on a tablet with a non-null button list; addMonetizationBanners
     * resets it and getPositionForMonetizationBanner subtracts it from later tablet positions.
     */
    protected int cptMbf;

    /**
     * Non-null means the fragment was recreated; loadAdsProduct then reuses the kept mbfList
     * instead of requesting banners again.
     */
    private Bundle mSavedInstanceState;

    protected RecyclerView rvProductList;
    protected ProductAdapter productAdapter;

    protected ProgressBar pbLoading;
    protected LinearLayout llEmpty;
    protected View filterView;

    private String categoryID;

    /**
     * Set on both recommendation success and error; impression and availability tracking stay off
     * until it is true.
     */
    protected boolean recommendedProductsFinnishLoading = false;

    /**
     * Set by a cart broadcast and cleared by the next global layout of the list, so banner
     * impressions and availability seen during that redraw are not tracked.
     */
    private boolean mCartChanged = false;

    /**
     * tc values already tracked for impression and for availability, compared ignoring case;
     * mbfList holds the banners from the last response or restore.
     */
    private List<String> mbfListShowImp = new ArrayList<>();
    private List<String> mbfListShowAvail = new ArrayList<>();
    private List<MBF> mbfList = new ArrayList<>();

    @Inject
    protected ShelvesManager shelvesManager;

    @Inject
    protected TopCartManager topCartManager;

    @Inject
    protected RecommendationManager recommendationManager;

    @Inject
    protected MonetisationParametersManager monetisationParametersManager;

    @Inject
    MonetizationManager monetizationManager;

    @Inject
    UserManager userManager;

    @Inject
    StoreManager storeManager;

    @Inject
    @Named("generiParserAccengageUrlParse")
    Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

    private Category category;

    private RecyclerViewReadyCallback recyclerViewReadyCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before anything reads the @Inject fields, which onCreateView and every later
        // callback do.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, view);

        // Registration lasts as long as the view and is undone in onDestroyView; it is what lets
        // LoadAdsProductEvent reach onEvent.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default setup: favorites on, default filter on, no cell list, no recommendation row. A
        // subclass wanting other flags calls initializeView itself.
        initializeView(view, true, true, false, savedInstanceState, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart receiver is registered only while resumed, so onCartChanged does not see cart
        // broadcasts sent while the fragment is paused.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(cartBroadCastReceiver, filter);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are created as ArrayList or restored as ArrayList by getStringArrayList, so
        // the casts hold.
        outState.putStringArrayList(LIST_SHOW_IMP, (ArrayList<String>) mbfListShowImp);
        outState.putStringArrayList(LIST_SHOW_AVAIL, (ArrayList<String>) mbfListShowAvail);
        // The MBF objects are not written to the Bundle; a copy is parked in arrayListManager, and
        // initializeView takes it back and clears it.
        arrayListManager.setBaseProductListFragmentMbfSavedInstance(new ArrayList<>(mbfList));
    }

    protected void initializeView(View view, boolean displayFavorites, boolean activateDefaultFilter, boolean isCellList, Bundle savedInstanceState, boolean drawRecommendation) {
        initializeCrashlytics();

        this.mDisplayFavorites = displayFavorites;
        this.mActivateDefaultFilter = activateDefaultFilter;
        this.mIsCellList = isCellList;
        this.mDrawRecommendation = drawRecommendation;
        this.mSavedInstanceState = savedInstanceState;

        // Restores the tracked tc lists, so a banner counted before recreation is not tracked
        // again.
        if (savedInstanceState != null) {
            mbfListShowImp = savedInstanceState.getStringArrayList(LIST_SHOW_IMP);
            mbfListShowAvail = savedInstanceState.getStringArrayList(LIST_SHOW_AVAIL);
        }
        // The parked banner list is taken only once, and clearing it keeps a later fragment from
        // picking up stale banners.
        if (arrayListManager.hasBaseProductListFragmentMbfSavedInstance()) {
            mbfList = arrayListManager.getBaseProductListFragmentMbfSavedInstance();
            arrayListManager.clearBaseProductListFragmentMbfSavedInstance();
        }

        pbLoading = view.findViewById(R.id.product_list_pb);
        rvProductList = view.findViewById(R.id.rv_product_list);
        llEmpty = view.findViewById(R.id.ll_product_list_no_product);
        tvProductListTitle = view.findViewById(R.id.tv_product_list_title);

        filterView = view.findViewById(R.id.product_list_filter);
        // Falls back to the tablet filter container when the layout has no product_list_filter
        // view; the scroll animations move whichever view was found.
        if (filterView == null) {
            filterView = view.findViewById(R.id.filter_view_container_tablet);
        }

        // The column count comes from a resource, so the same code drives a single or multi-column
        // grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.table_columns), GridLayoutManager.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getResources needs the fragment attached, so a detached fragment gets one column
                // per item and does not reach the resource.
                if (isAdded()) {
                    // Monetization banners and full-width rows span several columns
                    switch (productAdapter.getItemViewType(position)) {
                        case 1:
                            return getResources().getInteger(R.integer.monetisation_mbf_column);
                        case 3:
                            return getResources().getInteger(R.integer.table_columns);
                        default:
                            return 1;
                    }
                }
                return 1;
            }
        });

        rvProductList.setLayoutManager(mLayoutManager);
        rvProductList.setHasFixedSize(true);

        // Transparent divider of small_padding height, used only to space the rows.
        rvProductList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), com.ad4screen.sdk.R.color.transparent))
                .sizeResId(R.dimen.small_padding)
                .build());

        // On scroll down the filter bar slides up by its own height and the top padding drops to
        // 0. On scroll back up it slides back, and once that animation ends the top padding
        // becomes the bar's height so the first row is not under it.
        rvProductList.addOnScrollListener(new MyRecyclerScroll() {

            @Override
            public void show() {
                filterView.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rvProductList.setPadding(rvProductList.getPaddingLeft(), filterView.getHeight(), rvProductList.getPaddingRight(), 0);
                    }
                });

                if (ScreenUtils.isTablet(getActivity()) && tvProductListTitle != null) {
                    // On tablets the title also slides. Its end listener sets the top padding to
                    // the title height, so the padding ends up as the height of whichever
                    // animation finishes last.
                    tvProductListTitle.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            rvProductList.setPadding(rvProductList.getPaddingLeft(), tvProductListTitle.getHeight(), rvProductList.getPaddingRight(), 0);
                        }
                    });
                }
            }

            @Override
            public void hide() {
                // Padding is cleared before sliding. setListener(null) is needed because
                // ViewPropertyAnimator keeps the last listener; without it, the show listener
                // would put the padding back when the hide animation ends.
                rvProductList.setPadding(rvProductList.getPaddingLeft(), 0, rvProductList.getPaddingRight(), 0);
                filterView.animate().translationY(-filterView.getHeight()).setListener(null);

                if (ScreenUtils.isTablet(getActivity()) && tvProductListTitle != null) {
                    tvProductListTitle.animate().translationY(-tvProductListTitle.getHeight()).setListener(null);
                }
            }
        });

        // The adapter starts empty and must exist before initializeFilter and setContent, which
        // both use it.
        rvProductList.setAdapter(productAdapter = new ProductAdapter(new ArrayList<Object>(), this));

        // Runs on every global layout of the list, not only the first one. It clears the
        // cart-change flag and posts RecyclerViewFinishedDrawing for subscribers.
        recyclerViewReadyCallback = new RecyclerViewReadyCallback() {
            @Override
            public void onLayoutReady() {
                mCartChanged = false;
                EventBus.getDefault().post(new RecyclerViewFinishedDrawing());
            }
        };

        rvProductList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (recyclerViewReadyCallback != null) {
                    recyclerViewReadyCallback.onLayoutReady();
                }
            }
        });

        // Must follow adapter creation because the filters are registered on productAdapter.
        initializeFilter(view);
    }

    /**
     * Gives each of the three filter views a comparator (A–Z, price per quantity, price) built on
     * shelvesManager. It then registers each with the adapter, with or without its default filter
     * depending on mActivateDefaultFilter.
     */
    private void initializeFilter(View view) {
        FilterView fvAZFilter = view.findViewById(R.id.product_list_filter_az);
        fvAZFilter.setComparator(new AlphabeticalProductComparator(shelvesManager));
        if (mActivateDefaultFilter)
            productAdapter.addFilterView(fvAZFilter);
        else
            productAdapter.addFilterViewWithoutDefaultFilter(fvAZFilter);

        FilterView fvPriceQuantityFilter = view.findViewById(R.id.product_list_filter_price_quantity);
        fvPriceQuantityFilter.setComparator(new QuantityPriceProductComparator(shelvesManager));
        if (mActivateDefaultFilter)
            productAdapter.addFilterView(fvPriceQuantityFilter);
        else
            productAdapter.addFilterViewWithoutDefaultFilter(fvPriceQuantityFilter);

        FilterView fvPriceFilter = view.findViewById(R.id.product_list_filter_price);
        fvPriceFilter.setComparator(new PriceProductComparator(shelvesManager));
        if (mActivateDefaultFilter)
            productAdapter.addFilterView(fvPriceFilter);
        else
            productAdapter.addFilterViewWithoutDefaultFilter(fvPriceFilter);
    }

    /**
     * Records in crash reports that the product list was the last list loaded.
     */
    private void initializeCrashlytics() {
        Logger.d("CRASHINFO", "product_list: 2131296828");
        Crashlytics.setString("last_list_loaded", "product_list");
        Crashlytics.log("Loaded product_list");
    }

    public void setPIDTracking(int pID) {
        this.pID = pID;
    }

    /**
     * Builds the request from pID, the category identifier and the items' CUG list from
     * recommendationManager. If categoryID is still null, org.json drops the aID key. A
     * JSONException is only logged, and the request is sent with the keys put so far.
     */
    public void getRecommendedProducts(Collection<Product> mProducts, final boolean isShoppingList) {
        JSONObject jsonObjectFull = new JSONObject();
        try {
            jsonObjectFull.put("pID", pID);
            jsonObjectFull.put("aID", categoryID);
            jsonObjectFull.put("iID", recommendationManager.getCugList(mProducts));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        recommendationManager.getRecommendedProductsAction(jsonObjectFull, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                // Set before any check, so an empty result still unlocks impression and
                // availability tracking.
                recommendedProductsFinnishLoading = true;
                ArrayList<Product> productArrayList = new ArrayList<>(products);
                // Adds a suggest row only when results exist, the row was enabled in
                // initializeView and setSuggestViewVisible has not hidden it.
                if (!productArrayList.isEmpty() && mDrawRecommendation && isSuggestionVisible) {
                    for (Product product : productArrayList) {
                        // Each product is flagged by where it is shown, as shopping list or as
                        // suggestion, before it is handed to the adapter.
                        if (isShoppingList) {
                            product.setShoppingList(true);
                        } else {
                            product.setSuggestProduct(true);
                        }
                    }
                    productAdapter.setProductSuggest(new Suggest(productArrayList, recommendationManager.getRecommendationTitle()));
                }
            }

            @Override
            public void onError(Exception e) {
                recommendedProductsFinnishLoading = true;
                Log.e(TAG, "onError: ", e);
            }
        });
    }

    public void setSuggestViewVisible(boolean suggestViewVisible) {
        isSuggestionVisible = suggestViewVisible;
    }

    /**
     * On a first load it clears the tracked tc lists and requests banners with the product count.
     * Both callbacks then request recommendations, so recommendations always follow the banner
     * response. After recreation it makes no request and reuses mbfList, minus items that
     * removeItemsWithoutButtonButterflyAndBannerBackground removes.
     */
    private void loadAdsProduct() {

        Log.e("DBGADSPRODUCTS", "Load Ads Product");

        EventBus.getDefault().post(new MenuBannerMonetizationEvent());

        if (mSavedInstanceState == null) {

            resetListMbfAlreadyShow();
            // mProducts.size() requires setContent to have run; the count and monetization path
            // describe the listing to the banner service.
            monetizationManager.trackLodMonetisation(shelvesManager.getPathMonetization(), mProducts.size(), "GetProductListBanner", new Callback<MonetizationResponse>() {
                @Override
                public void onSuccess(MonetizationResponse response) {
                    getRecommendedProducts(mProducts, mIsShoppingList);
                    Log.e("DBGADSPRODUCTS", "onSucces");
                    Log.e("DBGADSPRODUCTS", "ProductListFragment->onResponse : " + response);

                    // Replaces mbfList with the banners for this path, asked in tablet or phone
                    // form from the screen size.
                    mbfList = monetizationManager.getMbfsFromResponse(response, shelvesManager.getPathMonetization(), "trackUnexposedProduct", false, ScreenUtils.isTablet(getContext()));

                    setMonetizationBanners(mbfList);
                }

                @Override
                public void onError(Exception e) {
                    getRecommendedProducts(mProducts, mIsShoppingList);
                    Log.e("DBGADSPRODUCTS", "ProductListFragment->onError : " + e);
                }
            });
        } else {
            getRecommendedProducts(mProducts, mIsShoppingList);
            monetizationManager.removeItemsWithoutButtonButterflyAndBannerBackground(mbfList);
            setMonetizationBanners(mbfList);
        }
    }

    /**
     * Posts MenuBannerMonetizationEvent on every call, so a successful load posts it twice. A null
     * or empty list only posts the event.
     */
    public void setMonetizationBanners(List<MBF> mbfList) {
        EventBus.getDefault().post(new MenuBannerMonetizationEvent());
        if (!NullUtils.isNullOrEmpty(mbfList))
            addMonetizationBanners(mbfList);
    }

    /**
     * Banner i is assigned slot i whether or not it is shown, so a skipped banner leaves its slot
     * empty. A banner is added only when no button is wholly unavailable and its slot is below the
     * adapter's item count, which means the adapter must already be filled.
     */
    private void addMonetizationBanners(List<MBF> mbfList) {
        cptMbf = 0;
        for (int i = 0; i < mbfList.size(); ++i) {
            MBF mbf = mbfList.get(i);
            List<Button> products = mbf.getValues().getButtons();
            int position = getPositionForMonetizationBanner(false, i);
            if (!isProductNotAvailableFound(products)) {
                Log.i("DBGADAPTER", String.format("setMonetizationBanners -> position : %1$d productAdapterCount : %2$d", position, productAdapter.getItemCount()));
                if (productAdapter.getItemCount() > position) {
                    Log.i("DBGADAPTER", String.format("setMonetizationBanners OK -> position : %1$d productAdapterCount : %2$d", position, productAdapter.getItemCount()));
                    productAdapter.setMbfList(mbf, position);
                    if (products != null && ScreenUtils.isTablet(getActivity())) {
                        // Counted only on tablets and only for banners with buttons; each count
                        // moves the tablet position of the banners placed after it back by one.
                        cptMbf++;
                    }
                }
            }
        }
    }

    /**
     * Check if a button is in a not available state and no action can be done with.
     *
     * @param buttons List of buttons you want to check.
     * @return true if there's at least one product that is not available, false Otherwise
     */
    private boolean isProductNotAvailableFound(List<Button> buttons) {
        // A null button list counts as available. A button flagged not available still counts as
        // available if any of its products is in store and not out of stock.
        if (buttons != null)
            for (Button button : buttons) {
                if (button.isNotAvailable() && !searchProductAvailableAndNotStockout(button)) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Slots come from the configured positions, and past the end of that list they repeat every
     * redundancy rows after the last one. Example: positions [3, 8] and redundancy 5 give 3, 8, 8
     * + (2 - 1) * 5 = 13, then 8 + (3 - 1) * 5 = 18 for slots 0 to 3.
     */
    protected int getPositionForMonetizationBanner(boolean isButterfly, int position) {
        ArrayList<Integer> monetizationPositions = monetisationParametersManager.getPositions(MonetisationParametersManagerImpl.BannerLocation.PRODUCTS);
        int redundancy = monetisationParametersManager.getRedundancy(MonetisationParametersManagerImpl.BannerLocation.PRODUCTS);
        if (position < monetizationPositions.size()) {
            position = monetizationPositions.get(position);
        } else {
            position = monetizationPositions.get(monetizationPositions.size() - 1) + ((position - (monetizationPositions.size() - 1)) * redundancy);
        }

        if (ScreenUtils.isTablet(getActivity())) {
            // On tablet the list has several columns: the expected line is converted into an adapter index,
            // minus the butterfly banners already placed.
            //      Row = (position * Column Count) - (Column Count - 1) - Cpt Banner
            // Example: position 7, 2 columns, 1 banner already counted => (7 * 2) - (2 - 1) - 1 = 12
            // addMonetizationBanners counts a butterfly banner once it is placed, so it shifts the
            // banners placed after it but not itself.
            position = (position * getResources().getInteger(R.integer.table_columns)) - (getResources().getInteger(R.integer.table_columns) - 1) - cptMbf;
        }
        return position;
    }

    /**
     * Walks from the end so that removing an item does not shift the indexes still to be visited;
     * view type 0 rows are CartElements. The adapter is notified once after all removals.
     */
    private void removeProductsToBeReplacedWithMonetizationBanner() {
        // Removes promo products and jackpot products from the list.
        for (int i = productAdapter.getItemCount() - 1; i >= 0; --i) {
            if (productAdapter.getItemViewType(i) == 0) {
                CartElement item = (CartElement) productAdapter.getItem(i);
                if (item.getProduct().isPromo() || item.getProduct().getJackpotType() != Product.JackpotType.NONE) {
                    productAdapter.removeItem(i);
                }
            }
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Product IDs that shelvesManager cannot resolve are skipped; the first resolved product in
     * store and not out of stock returns true.
     */
    private boolean searchProductAvailableAndNotStockout(Button mbfProduct) {
        for (int i = 0; i < mbfProduct.getProductsIDs().size(); i++) {
            Product product = shelvesManager.getProduct(mbfProduct.getProductsIDs().get(i));
            if (product != null) {
                if (product.isAvailableInStore() && !shelvesManager.isStockout(product))
                    return true;
            }
        }
        return false;
    }

    /**
     * category must not be null. It is kept for the sort task, and its identifier becomes the aID
     * of recommendation requests. This path is never treated as a shopping list.
     */
    public void setCategoryAndContent(Collection<Product> productList, Category category, boolean isShowingPB) {
        this.category = category;
        categoryID = category.getIdentifier();
        setContentAndShowProgressBar(productList, false, isShowingPB);
    }

    /**
     * Shopping lists request recommendations at once. Other lists get them only through
     * loadAdsProduct after the banner response.
     */
    public void setContentAndShowProgressBar(Collection<Product> mProducts, boolean isShoppingList, boolean isShowingPB) {
        if (isShoppingList) {
            getRecommendedProducts(mProducts, isShoppingList);
        }
        setContent(mProducts, isShowingPB, isShoppingList, false);
    }

    /**
     * Stores the search flag in shared preferences and converts the products into cart elements,
     * so rows show cart quantities. It clears the adapter and sorts and filters the rows
     * asynchronously, so banners must be placed after that task has filled the adapter.
     */
    public void setContent(Collection<Product> mProducts, boolean isShowingPB, boolean isShoppingList, boolean isSearch) {
        new SharedPreferencesManager(getContext()).putBoolean("is_search", isSearch);
        this.mProducts = mProducts;
        this.mIsShoppingList = isShoppingList;
        this.mIsSearch = isSearch;
        this.mCartElements = cartManager.convertToCartElements(new ArrayList<>(mProducts));
        this.productAdapter.clear();
        new SortFilterableProductsAsyncTask(shelvesManager, productAdapter, mCartElements, null, isShowingPB, isShoppingList, mIsSearch, category).execute();
    }

    /**
     * Any ACTION_PANIER broadcast marks the cart as changed, which pauses impression tracking
     * until the next layout, and refreshes row quantities.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            mCartChanged = true;
            onCartChanged();
        }
    };

    /**
     * For each product row it copies the cart's quantity and max quantity, or sets the quantity to
     * 0 when the product is not in the cart and leaves the max unchanged. Example: a row showing 2
     * after the product is removed from the cart shows 0.
     */
    private void onCartChanged() {
        Log.i(TAG, "onCartChanged = true");

        Cart cart = cartManager.getCart();

        for (int i = 0; i < productAdapter.getItemCount(); ++i) {
            if (productAdapter.getItemViewType(i) == 0) {
                CartElement productListCartElement = (CartElement) productAdapter.getItem(i);
                CartElement cartElement = cart.getElement(productListCartElement.getProduct().getIdentifier());
                if (cartElement != null) {
                    productListCartElement.setQuantity(cartElement.getQuantity());
                    productListCartElement.setMaxQuantity(cartElement.getMaxQuantity());
                } else {
                    productListCartElement.setQuantity(0);
                }
            }
        }

        productAdapter.notifyDataSetChanged();
    }

    /**
     * Always tracked as a click. An empty productIDs with a banner means the banner's call to
     * action was clicked, which also opens its deep link. productIDs must not be null.
     */
    @Override
    public void onBannerClicked(MBF mbf, int position, String productIDs, String quantity) {
        if (!mIsShoppingList) { // Action must be done only on non Shopping List
            trackBannerMonetization(mbf, position, productIDs, quantity, true);
            if (productIDs.isEmpty() && mbf != null) {
                // Send Deep Link Event here
                sendDeepLink(mbf.getValues().getDeeplink());
            }
        }
    }

    @Override
    public void onBannerImpressed(MBF mbf, int cptImpressed) {
        // Tracks a banner's impression once per load, by tc ignoring case. While suppressed the tc
        // is not recorded, so a later impression of the same banner can still be tracked.
        if (!mIsShoppingList && !mCartChanged && recommendedProductsFinnishLoading && mbf != null) { // Action must be done only on non Shopping List
            boolean impAlreadySend = false;
            for (String tc : mbfListShowImp) {
                if (tc.equalsIgnoreCase(mbf.getTc())) {
                    impAlreadySend = true;
                }
            }
            if (!impAlreadySend) {
                mbfListShowImp.add(mbf.getTc());
                trackBannerMonetization(mbf, cptImpressed, "", "", false);
            }
        }
    }

    @Override
    public void onBannerAvailability(MBF mbf, int cptImpressed, int position) {
        if (!mIsShoppingList && !mCartChanged && recommendedProductsFinnishLoading) { // Action must be done only on non Shopping List
            // "recherche" is used as the path whenever shelvesManager has no monetization path;
            // the other handlers use the same fallback.
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            if (mbf != null) {
                boolean alreadySend = false;
                for (String tc : mbfListShowAvail) {
                    if (tc.equalsIgnoreCase(mbf.getTc())) {
                        alreadySend = true;
                    }
                }
                // As with impressions, only the first availability per tc is sent, together with
                // the banner's tracking fields and the search flag.
                if (!alreadySend) {
                    mbfListShowAvail.add(mbf.getTc());
                    monetizationManager.trackAvailMonetisationMbf(path, "avail", cptImpressed, position, mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", mIsSearch, "TrackAvailMBF");
                }
            }
        }
    }

    @Override
    public void onBannerBrowse(MBF mbf, int position, String productId, String quantity) {
        if (!mIsShoppingList) {
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            monetizationManager.trackActBrowseMonetisation(path, position, productId, quantity, "act", "browse-pdct", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", mIsSearch, "TrackActBrowseMBF");
        }
    }

    /**
     * Builds a one-unit throwaway cart to describe the change for tracking. With a banner this is
     * a butterfly add (abk); without one it is a product add (abp).
     */
    @Override
    public void onBannerAddToCart(MBF mbf, int position, String productIDs, String quantity) {
        if (!mIsShoppingList) {
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            Cart cart = new CartImpl();
            cart.addProduct(shelvesManager.getProduct(productIDs), 1);
            if (mbf != null) {
                // Add One to Cart of MBF Butterfly
                monetizationManager.trackAbkMonetisationAddToCart(path, position, productIDs, quantity, "abk-btn", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", cart, mIsSearch, "TrackAbkMBFAddToCart");
            } else {
                monetizationManager.trackAbpMonetisationAddToCart(path, position, productIDs, quantity, mIsSearch, "TrackAbpMBFProductAddToCart");
            }
        }
    }

    @Override
    public void onBannerQuantity(MBF mbf, int position, String productIDs, String quantity, boolean isAdd) {
        if (!mIsShoppingList) {
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            Cart cart = new CartImpl();
            // The throwaway cart holds +1 or -1 units to match the direction, and the action
            // string mirrors it.
            cart.addProduct(shelvesManager.getProduct(productIDs), isAdd ? 1 : -1);
            String action;
            action = isAdd ? "qty-more" : "qty-less";
            monetizationManager.trackAbkmonetisationQty(path, position, productIDs, quantity, action, mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", cart, mIsSearch, "TrackAbkMbfQtyChange");
        }
    }

    @Override
    public void onBannerDwnldPdf(MBF mbf, int position, String productIDs, String quantity) {
        if (!mIsShoppingList) {
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            monetizationManager.trackActBrowseMonetisation(path, position, productIDs, quantity, "act", "dwnld-pdf", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", mIsSearch, "TrackActDwnldPdfMBF");
        }
    }

    /**
     * A click is tracked as a product click when mbf is null, as a CTA click when productId is
     * empty, or else as opening a product page from the butterfly. An impression sends "imp" and
     * then, on success or error, "view", so a view is sent only after the impression call
     * completes.
     */
    private void trackBannerMonetization(final MBF mbf, final int cptImp, String productId, String quantity, boolean isClick) {
        if (!mIsShoppingList) {
            String path = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
            if (isClick) {
                if (mbf == null) {
                    monetizationManager.trackClkMonetisationMbfProduct(path, cptImp, productId, quantity, "fp", mIsSearch, "TrackClkMBFProduct");
                } else {
                    if (productId.isEmpty()) {
                        monetizationManager.trackClkMonetisation(path, cptImp, "clk", "cta", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", mIsSearch, "TrackClkMBFBanner");
                    } else {
                        monetizationManager.trackClkMonetisationMbfButterfly(path, cptImp, productId, quantity, "act", "open-pdp", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", mIsSearch, "TrackClkMBFButterfly");
                    }
                }
            } else {
                final String trackingPath = path;
                monetizationManager.trackImpViewMonetisation(path, cptImp, mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", "TrackImpMBF", true, mIsSearch, new Callback<MonetizationResponse>() {
                    @Override
                    public void onSuccess(MonetizationResponse response) {
                        // Send only view if we have a success on the imp
                        monetizationManager.trackImpViewMonetisation(trackingPath, cptImp, mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", "TrackViewMBF", false, mIsSearch, null);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Send only view if we have a fail on the imp
                        monetizationManager.trackImpViewMonetisation(trackingPath, cptImp, mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", "TrackViewMBF", false, mIsSearch, null);
                    }
                });
            }
        }
    }

    /**
     * An empty URL is ignored. A URL that fails to parse is only logged, and no deep link is
     * posted.
     */
    private void sendDeepLink(String stringUrl) {
        if (!stringUrl.isEmpty()) {
            try {
                DeepLink deepLinkObject = deepLinkUrlParserProvider.get().parse(Uri.parse(stringUrl), null);
                deepLinkingManager.post(deepLinkObject);
            } catch (GenericParser.ParsingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only for a fresh banner request, so tracking restarts for the new banners while
     * restored ones keep their history.
     */
    private void resetListMbfAlreadyShow() {
        mbfListShowImp.clear();
        mbfListShowAvail.clear();
    }

    /**
     * Banners load only when the authorized_monetisation resource is true; otherwise non-shopping
     * lists get neither banners nor recommendations from this class.
     */
    @Subscribe
    public void onEvent(LoadAdsProductEvent loadAdsProductEvent) {
        Log.i("DBGADAPTER", "LoadAdsProductEvent -> go");
        if (getResources().getBoolean(R.bool.authorized_monetisation))
            loadAdsProduct();
    }
}
