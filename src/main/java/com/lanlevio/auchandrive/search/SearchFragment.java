/*
 * Runs a product search for a term passed in the fragment arguments and shows the matching
 * products in a grid, with monetization banners placed among them. onViewCreated picks the remote
 * path (wsSearch) when the device is connected and the local database path (localSearch)
 * otherwise. The remote callback can post a deep link, map returned identifiers to products, or
 * fall back to localSearch when it gets nothing usable. Both paths end in refreshResults, which
 * filters the list, stores it in foundProductList and calls showProducts to fill the grid, set the
 * title and request ads. EventBus registration is held from onCreateView to onDestroyView so that
 * PositionButterflyEvent reaches onEvent only while the view exists.
 */
package com.lanlevio.auchandrive.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.event.MenuBannerMonetizationEvent;
import com.lanlevio.auchandrive.productlist.BaseProductListFragment;
import com.lanlevio.auchandrive.productlist.custom.MyRecyclerScroll;
import com.lanlevio.auchandrive.productlist.event.PositionButterflyEvent;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManagerImpl;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.NullUtils;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;
import fr.lanlevio.datamanager.manager.search.actions.SearchCallback;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseProductListFragment {

    /**
     * All injected fields are filled in onCreate, so every method below that uses them relies on
     * onCreate having run first.
     */
    @Inject
    AuchanDriveSearchManager searchManager;

    @Inject
    StoreManager storeManager;

    @Inject
    DeepLinkingManager deepLinkingManager;

    /**
     * get() is called on each deep link to obtain the parser that turns the link's Uri into a
     * DeepLink for deepLinkingManager.
     */
    @Inject
    @Named("generiParserAccengageUrlParse")
    Provider<GenericParser<Uri, DeepLink>> deepLinkParserProvider;

    @Inject
    UserManager userManager;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    T2SellTrackerManager t2SellTrackerManager;

    @Inject
    MonetizationManager monetizationManager;

    @Inject
    MonetisationParametersManager monetisationParametersManager;

    @Inject
    TrackerManager trackerManager;

    /**
     * Argument keys written by the newSearchInstance factories and read back in onViewCreated.
     */
    public final static String PARAM_SEARCH = "search";
    public final static String PARAM_VOICE_TEXT = "voice_text";

    /**
     * Read from the arguments in onViewCreated, then reused for the fallback local searches,
     * tracking, the stored preferences and the title text.
     */
    private String searchStr;

    private String voiceText;

    private View filterView;

    private View progressBar;

    /**
     * Filtered results of the last search. It is set in refreshResults before showProducts and
     * loadAdsProductSearch read its size, so those two must not run before it is non-null.
     */
    private List<Product> foundProductList;

    private RecyclerView recyclerView;
    public final static String TAG = "SearchFragment";

    /**
     * The term goes into the argument Bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static SearchFragment newSearchInstance(String searchStr) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SEARCH, searchStr);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty voice text is stored here but ignored in onViewCreated, which keeps voiceText only
     * when the argument is non-empty.
     */
    public static SearchFragment newSearchInstance(String searchStr, String voiceText) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SEARCH, searchStr);
        bundle.putString(PARAM_VOICE_TEXT, voiceText);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls the managers.
        DIManagerAuchanDrive.getAppComponent().inject(SearchFragment.this);
    }

    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_product_search, container, false);

        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initializeView(view, true, false, false, savedInstanceState, false);
        monetisationParametersManager.setParamUp();

        if (tvProductListTitle != null) {
            tvProductListTitle.setVisibility(View.VISIBLE);
        }

        filterView = view.findViewById(R.id.product_list_filter);
        // Layouts without product_list_filter fall back to the tablet filter container, and the
        // scroll listener below animates whichever view was found.
        if(filterView == null) filterView = view.findViewById(R.id.filter_view_container_tablet);
        progressBar = view.findViewById(R.id.search_progress_bar);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_product_list);

        // The grid spans the full column count, and the lookup below decides how many cells each
        // item takes.
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.table_columns_full), RecyclerView.VERTICAL, false);
        gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // isAdded() guards the getResources() calls, and the size check skips positions
                // the adapter does not hold yet; both cases get a single cell.
                if (isAdded() && productAdapter.getItemCount() > position) {
                    switch (productAdapter.getItemViewType(position)) {
                        // View type 1 takes the monetisation_mbf_column span and type 3 the whole
                        // row; for example, with 3 columns a type 3 item fills one row alone.
                        case 1: {
                            return getResources().getInteger(R.integer.monetisation_mbf_column);
                        }
                        case 3: {
                            return getResources().getInteger(R.integer.table_columns_full);
                        }
                        default: {
                            return 1;
                        }
                    }
                }

                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayout);

        // show() slides the filter back into place and pads the list top by the filter height once
        // the slide ends, so the first row is not hidden behind it.
        recyclerView.addOnScrollListener(new MyRecyclerScroll() {
            @Override
            public void show() {
                filterView.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), filterView.getHeight(), recyclerView.getPaddingRight(), 0);
                    }
                });
                if (ScreenUtils.isTablet(getActivity()) && tvProductListTitle != null)
                    tvProductListTitle.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), tvProductListTitle.getHeight(), recyclerView.getPaddingRight(), 0);
                        }
                    });
            }

            @Override
            public void hide() {
                // Padding is removed before the filter slides up, and passing a null listener
                // drops any end listener left by show(), because animate() reuses one animator per
                // view.
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), 0);
                filterView.animate().translationY(-filterView.getHeight()).setListener(null);
                if (ScreenUtils.isTablet(getActivity()) && tvProductListTitle != null)
                    tvProductListTitle.animate().translationY(-tvProductListTitle.getHeight()).setListener(null);
            }
        });

        // Without a search argument no search starts and the grid stays empty.
        if (getArguments() != null && getArguments().containsKey(PARAM_SEARCH)) {
            searchStr = getArguments().getString(PARAM_SEARCH);

            if (getArguments().containsKey(PARAM_VOICE_TEXT) && !getArguments().getString(PARAM_VOICE_TEXT).isEmpty()) {
                voiceText = getArguments().getString(PARAM_VOICE_TEXT);
            }

            // Connectivity is checked only once, here; wsSearch still falls back to localSearch
            // when the remote search fails or returns nothing.
            if (NetworkUtils.isConnected(getActivity()))
                wsSearch(searchStr);
            else
                localSearch(searchStr);
        }
    }

    /**
     * Recherche locale : on lance la recherche sur base locale
     *
     * @param searchText
     */
    private void localSearch(String searchText) {
        // The database query runs off the main thread, and onPostExecute hands the result to
        // refreshResults on the UI thread.
        new AsyncTask<String, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(String... params) {
                List<Product> productList = searchManager.search(params[0]);
                return productList;
            }

            @Override
            protected void onPostExecute(List<Product> productList) {
                refreshResults(productList, true);
            }
        }.execute(searchText);
    }

    /**
     * The request uses keyword, while the fallbacks use searchStr; both hold the same text because
     * onViewCreated passes searchStr in.
     */
    private void wsSearch(final String keyword) {
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                searchManager.searchAction(keyword, new SearchCallback() {
                    @Override
                    public void onSearchDeepLink(String deeplink) {
                        try {
                            // A deep link replaces the result list; only a link that cannot be
                            // parsed leads to a local search instead.
                            deepLinkingManager.post(deepLinkParserProvider.get().parse(Uri.parse(deeplink), null));
                        } catch (GenericParser.ParsingException e) {
                            localSearch(searchStr);
                        }
                    }

                    @Override
                    public void onSearchResult(LinkedHashMap<String, Integer> products) {
                        // Map keys are product identifiers and values their rank; with
                        // {"A":2,"B":1}, product A gets order 2 and B order 1. When none of the
                        // identifiers resolve to products, the local search runs instead.
                        List<Product> productList = shelvesManager.getProducts(Lists.newArrayList(products.keySet()));
                        if (productList != null && !productList.isEmpty()) {
                            for (Product product : productList) {
                                product.setOrder(products.get(product.getIdentifier()));
                            }
                            refreshResults(productList, false);
                        } else {
                            localSearch(searchStr);
                        }
                    }

                    @Override
                    public void onNoResult() {
                        localSearch(searchStr);
                    }

                    @Override
                    public void onError(Exception e) {
                        localSearch(searchStr);
                    }
                });
                return null;
            }
        }.execute(keyword);
    }

    /**
     * The filter below removes items from the given list in place, so callers must pass a list
     * that supports removal. A null list only hides the progress bar.
     */
    private void refreshResults(List<Product> productList, boolean fromDatabase) {
        progressBar.setVisibility(View.GONE);

        // filtre les produits indispos en magasin
        if (!NullUtils.isNullOrEmpty(productList)) {
            Iterables.removeIf(productList, new Predicate<Product>() {
                @Override
                public boolean apply(@Nullable Product input) {
                    // A product is dropped when it is not available in the store or shelvesManager
                    // reports it out of stock.
                    return !input.isAvailableInStore() || shelvesManager.isStockout(input);
                }
            });
        }

        // Returns early once the fragment has lost its activity, so tracking and UI updates never
        // run without one.
        if (isDetached() || getActivity() == null)
            return;

        progressBar.setVisibility(View.GONE);

        foundProductList = productList;
        if (foundProductList != null) {
            t2SellTrackerManager.trackSearchResult(searchStr, foundProductList);
            // The count is taken after filtering; for example, 5 returned products with 2
            // unavailable are tracked as 3.
            int listSize = productList.size();

            trackerManager.sendTrackEvent("Recherche", "Produits", searchStr, listSize);

            showProducts();
        }
    }

    private void showProducts() {
        // The term is saved under "rk_search" on every display; ads are requested only when the
        // authorized_monetisation flag is set.
        getPreferenceManager().putString("rk_search", searchStr);
        if (getResources().getBoolean(R.bool.authorized_monetisation)) {
            loadAdsProductSearch();
        }
        setContent(foundProductList, false, false, true);
        // The search text and the filtered count are passed as format arguments 0 and 1 to the
        // entete_res_recherche string.
        String txtTitle = MessageFormat.format(getResources().getString(R.string.entete_res_recherche), searchStr, foundProductList.size());
        tvProductListTitle.setText(txtTitle, TextView.BufferType.SPANNABLE);
    }

    private void loadAdsProductSearch() {
        Log.e("DBGADSPRODUCTS", "Load Ads Product");
        // The menu banner event is posted before the search banner request, whatever the request's
        // outcome.
        EventBus.getDefault().post(new MenuBannerMonetizationEvent());

        monetizationManager.trackLodMonetisationSearch("recherche", foundProductList.size(), "GetSearchListBanner", new Callback<MonetizationResponse>() {
            @Override
            public void onSuccess(MonetizationResponse responsePositionBanner) {
                Log.e("DBGADSSEARCH", "onSuccess");
                Log.e("DBGADSSEARCH", "SearchFragment->onResponse : " + responsePositionBanner);
                getPreferenceManager().putString("recherche", searchStr);

                // The MBF list is always handed to setMonetizationBanners, even when empty; only a
                // non-empty list sets recommendedProductsFinnishLoading.
                List<MBF> listeMBF = monetizationManager.getMbfsFromResponse(responsePositionBanner, "recherche", "trackUnexposedProduct", true, ScreenUtils.isTablet(getContext()));

                if (!listeMBF.isEmpty()) recommendedProductsFinnishLoading = true;

                setMonetizationBanners(listeMBF);
            }

            @Override
            public void onError(Exception e) {
                // Failures are only logged, so the grid keeps showing products without banners.
                Log.e("DBGADSSEARCH", "SearchFragment->onError : " + e);
            }
        });
    }

    @Override
    protected int getPositionForMonetizationBanner(boolean isPageSizeReached, int indexBanner) {

        // Configured positions are used directly while indexBanner is within the list; beyond it,
        // the last position is extended by the redundancy step. For example, positions [4, 10]
        // with redundancy 6 give 10 + (3 - 1) * 6 = 22 for index 3. At least one configured
        // position is expected.
        ArrayList<Integer> listePositionBanner = monetisationParametersManager.getPositions(MonetisationParametersManagerImpl.BannerLocation.SEARCH);
        int redondance = monetisationParametersManager.getRedundancy(MonetisationParametersManagerImpl.BannerLocation.SEARCH);

        int mbfPosition = 0;
        if (indexBanner < listePositionBanner.size()) {
            mbfPosition = listePositionBanner.get(indexBanner);
        } else {
            mbfPosition = listePositionBanner.get(listePositionBanner.size() - 1) + (indexBanner - (listePositionBanner.size() - 1)) * redondance;
        }

        if (ScreenUtils.isTablet(getActivity())) {
            // On tablet the item position becomes a grid cell: with 3 columns, position 4 gives 4
            // * 3 - 2 = 10, minus cptMbf, the butterfly banners already placed in this load, so
            // each such banner shifts the next ones back by one cell.
            mbfPosition = ((mbfPosition * getResources().getInteger(R.integer.table_columns_full)) - (getResources().getInteger(R.integer.table_columns_full) - 1)) - cptMbf;
        }

        return mbfPosition;
    }

    private SharedPreferencesManager getPreferenceManager() {
        // A new manager is built from the current context on each call, so the fragment must be
        // attached when it is called.
        return new SharedPreferencesManager(getContext());
    }

    @Subscribe
    public void onEvent(final PositionButterflyEvent event) {
        // Delivered only while registered between onCreateView and onDestroyView, and on the
        // posting thread by EventBus default. The adapter records which butterfly banner was
        // selected and at which position.
        productAdapter.setPositionSelectedButterfly(event.getMbf(), event.getPosition());
    }
}
