/*
 * Shows a dropdown of keyword suggestions or search history. When the layout has a product
 * container, it also shows suggested products. updateSuggestions filters the
 * SuggestionModelAdapter and, from three characters on, asks SuggestionManager for product
 * references. productSuggestionsDelegate turns those into filtered, sorted Products. The
 * SearchActionHandler methods set the title and call show or dismiss, which toggle the root view
 * and a background layer in the activity. Product suggestions outlive recreation through
 * ArrayListManager, not the Bundle.
 */
package com.lanlevio.auchandrive.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelio.Meldelio;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productlist.SuggestionsProductList;
import com.lanlevio.auchandrive.search.comparator.SearchProductPositionComparator;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchDropdownFragment extends BaseFragment implements SearchActionHandler {
    public static String TAG = SearchDropdownFragment.class.getCanonicalName();

    /**
     * Receives the chosen keyword; while it is null, list clicks do nothing.
     */
    private SearchDropdownItemClickListener searchDropdownItemClickListener;

    private static String STATE_SUGGEST_PRODUCTS = "suggestProducts";

    /**********************************************************************************************
     ** F I E L D S
     **********************************************************************************************/
    
    @Inject
    SearchManager searchManager;

    @Inject
    SuggestionManager suggestionManager;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    ArrayListManager arrayListManager;

    private SuggestionsProductList suggestionsProductList;

    private SuggestionModelAdapter suggestionModelAdapter;

    @BindView(R.id.fragment_search_suggestion_title_tv)
    TextView tvSuggestionTitle;

    @BindView(R.id.fragment_search_suggestion_keyword_lv)
    ListView lvKeywordSuggestion;

    /**
     * Looked up with findViewById rather than bound, because the layout may not contain it; a null
     * value turns off all product suggestion work.
     */
    View flProductSuggestionContainer;

    /**
     * Current product suggestions: cleared on each updateSuggestions, replaced in
     * productSuggestionsDelegate, and saved in onSaveInstanceState.
     */
    private List<Product> suggestProducts = new ArrayList<Product>();

    /**********************************************************************************************
     ** C O N S T R U C T O R
     **********************************************************************************************/
    public static SearchDropdownFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchDropdownFragment", "newInstance", null);

        return new SearchDropdownFragment();
    }

    /**********************************************************************************************
     ** L I F E C Y C L E
     **********************************************************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here so the managers exist before onViewCreated uses arrayListManager and
        // builds the adapter.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_suggestion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});

        super.onViewCreated(view, savedInstanceState);
        flProductSuggestionContainer = view.findViewById(R.id.fragment_search_suggestion_product_container_fl);

        if (flProductSuggestionContainer != null) {
            flProductSuggestionContainer.setVisibility(View.GONE);
        }

        // The whole dropdown starts hidden; only show() makes it visible.
        view.setVisibility(View.GONE);

        if (flProductSuggestionContainer != null) {
            // A saved list is read once and then cleared, so a later view creation starts from the
            // current field instead of stale products.
            if (arrayListManager.hasSearchDropdownFragmentProductSavedInstance()) {
                suggestProducts = arrayListManager.getSearchDropdownFragmentProductSavedInstance();
                arrayListManager.clearSearchDropdownFragmentProductSavedInstance();
            }

            // Hands ArrayListManager a copy, so the suggestProducts.clear() in updateSuggestions
            // does not empty the list the manager holds.
            arrayListManager.setSuggestionsProductList(new ArrayList<Product>(suggestProducts));

            // The assignment inside replace keeps suggestionsProductList pointing at the child
            // fragment that productSuggestionsDelegate later fills with setContent.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_search_suggestion_product_container_fl,
                            suggestionsProductList = SuggestionsProductList.newInstance(),
                            "SuggestionsProductList").commit();
        }

        suggestionModelAdapter = new SuggestionModelAdapter(getActivity().getLayoutInflater(), searchManager, suggestionManager, this);
        lvKeywordSuggestion.setAdapter(suggestionModelAdapter);
        lvKeywordSuggestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                Meldelio.evaluateEvent(this, "onItemClick", new Object[]{parent, view, position, l});

                if (searchDropdownItemClickListener != null) {
                    // Suggestion rows and history rows both pass their name to the listener; any
                    // other row type is ignored.
                    if (lvKeywordSuggestion.getItemAtPosition(position) instanceof SuggestionModelAdapter.SuggestResult) {
                        SuggestionModelAdapter.SuggestResult suggestResult = (SuggestionModelAdapter.SuggestResult) lvKeywordSuggestion.getItemAtPosition(position);
                        searchDropdownItemClickListener.onSearchDropdownItemClick(suggestResult.getName());
                    } else if (lvKeywordSuggestion.getItemAtPosition(position) instanceof SuggestionModelAdapter.HistorySeparator) {
                        SuggestionModelAdapter.HistorySeparator separator = (SuggestionModelAdapter.HistorySeparator) lvKeywordSuggestion.getItemAtPosition(position);
                        searchDropdownItemClickListener.onSearchDropdownItemClick(separator.getName());
                    }
                }
            }
        });

        // When the filtered adapter is empty, the "no results found" view is shown in place of the
        // list.
        lvKeywordSuggestion.setEmptyView(view.findViewById(R.id.fragment_search_suggestions_no_results_found_tv));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{outState});

        super.onSaveInstanceState(outState);
        // The products go to ArrayListManager as a copy, not into outState; onViewCreated restores
        // them.
        arrayListManager.setSearchDropdownFragmentProductSavedInstance(new ArrayList<Product>(suggestProducts));
    }

    /**********************************************************************************************
     ** M E T H O D S
     **********************************************************************************************/

    public void setKeywordSuggestionListener(SearchDropdownItemClickListener searchDropdownItemClickListener) {
        Meldelio.evaluateEvent(this, "setKeywordSuggestionListener", new Object[]{searchDropdownItemClickListener});

        this.searchDropdownItemClickListener = searchDropdownItemClickListener;
    }

    /**
     * filterString must be non-null, since its length is read. Before onViewCreated has made the
     * adapter, the call does nothing.
     */
    public void updateSuggestions(String filterString) {
        Meldelio.evaluateEvent(this, "updateSuggestions", new Object[]{filterString});

        if (suggestionModelAdapter != null) {
            // The adapter filter runs asynchronously, so the keyword list updates after this
            // returns.
            suggestionModelAdapter.getFilter().filter(filterString);

            if (flProductSuggestionContainer != null) {
                suggestProducts.clear();
                // Products are requested only from three characters: "lai" starts a request
                // through productSuggestionsDelegate, while "la" just hides the product row.
                if (filterString.length() >= 3) {
                    suggestionManager.suggestProductAction(filterString, productSuggestionsDelegate);
                } else {
                    flProductSuggestionContainer.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * True only when the view exists and is VISIBLE; it is false before the view is created and
     * after dismiss.
     */
    public boolean isShowing() {
        Meldelio.evaluateEvent(this, "isShowing", null);

        return getView() != null && getView().getVisibility() == View.VISIBLE;
    }

    public void show() {
        Meldelio.evaluateEvent(this, "show", null);

        // Acts only on a GONE view, so repeated calls do not reattach the background click
        // listener.
        if (getView() != null && getView().getVisibility() == View.GONE) {
            getView().setVisibility(View.VISIBLE);
            View backgroundLayer = getActivity().findViewById(R.id.search_dropdown_background_layer_fl);
            if (backgroundLayer != null) {
                backgroundLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                        // A tap on the background layer asks MainActivity to close the dropdown;
                        // in any other activity the tap does nothing.
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).closeSearchDropdown();
                        }
                    }
                });
                backgroundLayer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void dismiss() {
        Meldelio.evaluateEvent(this, "dismiss", null);

        // Mirrors show(): only a visible dropdown is hidden, and the background listener is
        // removed along with the layer.
        if (getView() != null && getView().getVisibility() == View.VISIBLE) {
            getView().setVisibility(View.GONE);
            View backgroundLayer = getActivity().findViewById(R.id.search_dropdown_background_layer_fl);
            if (backgroundLayer != null) {
                backgroundLayer.setOnClickListener(null);
                backgroundLayer.setVisibility(View.GONE);
            }
        }
    }

    /**********************************************************************************************
     ** H A N D L E R S
     **********************************************************************************************/

    @Override
    public void handleShowSearchHistoryDropdown() {
        Meldelio.evaluateEvent(this, "handleShowSearchHistoryDropdown", null);

        // The history and suggestion handlers differ only in the title they set before show().
        tvSuggestionTitle.setText(getActivity().getString(R.string.search_history_title));
        show();
    }

    @Override
    public void handleShowSearchSuggestionsDropdown() {
        Meldelio.evaluateEvent(this, "handleShowSearchSuggestionsDropdown", null);

        tvSuggestionTitle.setText(getActivity().getString(R.string.search_suggestion_title));
        show();
    }

    @Override
    public void handleNoResultsFoundSearchSuggestions() {
        Meldelio.evaluateEvent(this, "handleNoResultsFoundSearchSuggestions", null);

        // No-results uses the suggestion title too; the empty view set in onViewCreated supplies
        // the message.
        tvSuggestionTitle.setText(getActivity().getString(R.string.search_suggestion_title));
        show();
    }

    @Override
    public void handleDismissSearchSuggestionsDropdownEvent() {
        Meldelio.evaluateEvent(this, "handleDismissSearchSuggestionsDropdownEvent", null);

        dismiss();
    }

    /**
     * Handles the reply to suggestProductAction: a map whose keys are product references, later
     * passed to the comparator. It is only requested when flProductSuggestionContainer is
     * non-null, so that view is used here unchecked.
     */
    Callback<Map<String, Integer>> productSuggestionsDelegate =
            new Callback<Map<String, Integer>>() {
                @Override
                public void onSuccess(Map<String, Integer> referenceOrderMap) {
                    Meldelio.evaluateEvent(this, "onSuccess", new Object[]{referenceOrderMap});

                    // A null result from shelvesManager is treated as an empty list, which hides
                    // the product row.
                    suggestProducts = shelvesManager.getProducts(Lists.newArrayList(referenceOrderMap.keySet()));
                    if (suggestProducts == null) {
                        suggestProducts = new ArrayList<Product>();
                    }
                    if (suggestProducts.isEmpty()) {
                        flProductSuggestionContainer.setVisibility(View.GONE);
                    } else {
                        // Products not available in store, or out of stock according to
                        // ShelvesManager, are dropped before sorting.
                        Iterables.removeIf(suggestProducts, new Predicate<Product>() {
                            @Override
                            public boolean apply(Product product) {
                                Meldelio.evaluateEvent(this, "apply", new Object[]{product});

                                return !product.isAvailableInStore() ||
                                        shelvesManager.isStockout(product);
                            }
                        });
                        // Sorted with SearchProductPositionComparator built from the same map, so
                        // the order follows that map and not the order getProducts returned.
                        Collections.sort(suggestProducts, new SearchProductPositionComparator(referenceOrderMap));
                        // Filtering can empty the list, e.g. three references that are all out of
                        // stock, and then the row is hidden rather than shown empty.
                        if (suggestProducts == null || suggestProducts.isEmpty()) {
                            flProductSuggestionContainer.setVisibility(View.GONE);
                        } else {
                            suggestionsProductList.setContent(suggestProducts);
                            flProductSuggestionContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    Meldelio.evaluateEvent(this, "onError", new Object[]{e});
                    // A failed product request hides only the product row; keyword suggestions are
                    // unaffected.
                    flProductSuggestionContainer.setVisibility(View.GONE);
                }
            };

}
