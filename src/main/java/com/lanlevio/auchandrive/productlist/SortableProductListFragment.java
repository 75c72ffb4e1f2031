/*
 * Shows a list of products that the user can sort alphabetically, by price per quantity or by
 * price, with an optional header of recommended products above the list. The dependency-injection
 * call in onCreate fills the four managers. initializeView, which runs from onViewCreated with
 * default flags, then builds the FilterableListAdapter and gives it the three filter views and
 * their comparators. Content arrives through setCategoryAndContent, setContentAndShowProgressBar
 * or setContent. All of these clear the adapter and pass the products to
 * cartManager.convertToCartElements, and loadProduct also starts an asynchronous recommendation
 * request. While the fragment is resumed, cart broadcasts copy the cart's current quantities into
 * the adapter's rows. initializeView must run before any content method, because it creates the
 * adapter.
 */
package com.lanlevio.auchandrive.productlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.adapter.FilterableListAdapter;
import com.lanlevio.auchandrive.productlist.comparator.AlphabeticalProductComparator;
import com.lanlevio.auchandrive.productlist.comparator.PriceProductComparator;
import com.lanlevio.auchandrive.productlist.comparator.QuantityPriceProductComparator;
import com.lanlevio.auchandrive.ui.FilterView;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SortableProductListFragment extends BaseFragment {

    /**
     * Holds the fully qualified class name and is used as the log tag when the recommendation
     * request fails.
     */
    public static final String TAG = SortableProductListFragment.class.getName();

    protected ListView lvProduct;

    protected LinearLayout llEmpty;

    protected ProgressBar pbLoading;

    protected TextView tvProductListTitle;

    protected FilterableListAdapter adapter;

    @Inject
    protected ShelvesManager shelvesManager;

    @Inject
    protected CartManager cartManager;

    @Inject
    protected TopCartManager topCartManager;

    @Inject
    protected RecommendationManager recommendationManager;

    /**
     * Set only when the inflated layout contains the product_list_filter container, and null
     * otherwise.
     */
    protected ListViewHeaderHandler filterHeaderHandler;

    /**
     * Inflated only when recommendations are enabled; while it stays null, no header view is added
     * to the list.
     */
    private View header;

    /**
     * Stored by setCategoryAndContent and sent as "aID" in the recommendation request; it stays
     * null until that method is called.
     */
    private String categoryID;

    /**
     * Page id sent with recommendation requests.
     */
    private int pID = 1402;

    /**
     * suggestView and suggestionTitle are non-null only after initializeView has run with
     * recommendationsEnabled set to true.
     */
    private SuggestView suggestView;

    private TextView suggestionTitle;

    /**
     * Instantiates a new Sortable product list fragment.
     */
    public SortableProductListFragment() {
        // do nothing
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated, so the managers exist when initializeView
        // builds the adapter and the comparators.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the default setup: top-cart labels on, default filter on, prices hidden and
        // recommendations off; a subclass can call initializeView with other flags instead.
        initializeView(view, true, true, false, savedInstanceState, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastAction.ACTION_PANIER);
        // The receiver is registered only while the fragment is resumed, and onPause removes it
        // again, so cart updates are handled only in that window.
        getActivity().registerReceiver(cartBroadCastReceiver, filter);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        super.onPause();
    }

    /**
     * Stores "product_list" in Crashlytics under the key last_list_loaded and adds a matching log
     * line, so later crash reports carry the last list that was loaded.
     */
    private void initializeCrashlytics() {
        StringBuilder builder = new StringBuilder();
        builder.append("product_list");
        Logger.d("CRASHINFO", "product_list: 2131296650");
        Crashlytics.setString("last_list_loaded", builder.toString());
        Crashlytics.log("Loaded " + builder.toString());
    }

    /**
     * topCartManagerLabels passes topCartManager to the adapter, or null when it is false;
     * displayPrices goes straight to the adapter; isDefaultFilterEnabled decides how all three
     * filters are registered; savedInstanceState is used only to obtain the layout inflater.
     */
    protected void initializeView(View v, boolean topCartManagerLabels,
                                  boolean isDefaultFilterEnabled, boolean displayPrices,
                                  Bundle savedInstanceState,
                                  boolean recommendationsEnabled) {
        initializeCrashlytics();

        pbLoading = v.findViewById(R.id.product_list_pb);
        lvProduct = v.findViewById(R.id.lv_product_list);
        llEmpty = v.findViewById(R.id.ll_product_list_no_product);

        adapter = new FilterableListAdapter(getActivity(), cartManager,
            topCartManagerLabels ? topCartManager : null, R.layout.cell_product, displayPrices, true);
        // The column count comes from resources, so it can differ between configurations.
        adapter.setNumColumns(getResources().getInteger(R.integer.table_columns));

        LinearLayout ll = v.findViewById(R.id.product_list_filter);
        // The filter container is optional in the layout, so the header handler is created only
        // when it is found.
        if (ll != null) {
            filterHeaderHandler = new ListViewHeaderHandler(ll, getActivity(), recommendationsEnabled);
        }
        if (recommendationsEnabled) {
            LayoutInflater inflater = getLayoutInflater(savedInstanceState);
            // Inflated with no parent because the ListView takes ownership of it as a header view.
            header = inflater.inflate(R.layout.recommended_product_header, null);
            suggestView = header.findViewById(R.id.suggest_view_product_list);
            suggestionTitle = header.findViewById(R.id.suggestions_title);
            suggestionTitle.setText(R.string.recommendation_default_title);
        }
        // The header is added before setAdapter because, before API 19, ListView accepts header
        // views only until an adapter has been set.
        if (header != null) {
            lvProduct.addHeaderView(header);
        }
        lvProduct.setAdapter(adapter);

        tvProductListTitle = v.findViewById(R.id.tv_product_list_title);

        // Each of the three filter views gets a comparator backed by shelvesManager and is
        // registered with the adapter, either with or without the default filter.
        FilterView fvAz = v.findViewById(R.id.product_list_filter_az);
        fvAz.setComparator(new AlphabeticalProductComparator(shelvesManager));
        if (isDefaultFilterEnabled) {
            adapter.addFilterView(fvAz);
        } else {
            adapter.addFilterViewWithoutDefaultFilter(fvAz);
        }

        FilterView fvPricePerQuantity = v.findViewById(R.id.product_list_filter_price_quantity);
        fvPricePerQuantity.setComparator(new QuantityPriceProductComparator(shelvesManager));
        if (isDefaultFilterEnabled) {
            adapter.addFilterView(fvPricePerQuantity);
        } else {
            adapter.addFilterViewWithoutDefaultFilter(fvPricePerQuantity);
        }

        FilterView fvPrice = v.findViewById(R.id.product_list_filter_price);
        fvPrice.setComparator(new PriceProductComparator(shelvesManager));
        if (isDefaultFilterEnabled) {
            adapter.addFilterView(fvPrice);
        } else {
            adapter.addFilterViewWithoutDefaultFilter(fvPrice);
        }
    }

    /**
     * Set recommendation title
     *
     * @param title
     */
    public void setRecommendationTitle(String title) {
        // A null title clears the text instead of being passed to setText.
        if (title != null) {
            suggestionTitle.setText(title);
        } else {
            suggestionTitle.setText("");
        }
    }

    /**
     * Hide recommendation header
     */
    public void hideHeader() {
        // Removes the recommendation header from the list; nothing in this class adds it back
        // afterwards.
        lvProduct.removeHeaderView(header);
    }

    /**
     * On each cart broadcast, copies the cart quantities into the list and resets the suggestion
     * view, if there is one.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BaseBroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onCartChanged();
            // For suggest list
            if (suggestView != null) {
                suggestView.reset();
            }
        }
    };

    /**
     * For each adapter cell, looks up the cart entry by product identifier and copies its quantity
     * and maximum quantity. A product absent from the cart gets quantity 0 and keeps its previous
     * maximum. For example, a row showing 2 whose product was removed from the cart now shows 0.
     */
    private void onCartChanged() {
        Cart cart = cartManager.getCart();
        for (int i = 0; i < adapter.getCellCount(); i++) {
            // Every adapter item must be a CartElement; any other type fails this cast.
            CartElement element = (CartElement) adapter.getItemAt(i);
            CartElement cartElement = cart.getElement(element.getProduct().getIdentifier());
            if (cartElement != null) {
                element.setQuantity(cartElement.getQuantity());
                element.setMaxQuantity(cartElement.getMaxQuantity());
            } else {
                element.setQuantity(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Load product.
     *
     * @param list                      the list
     * @param recommendationsForCartAdd the recommendations for cart
     */
    public void loadProduct(Collection<Product> list, boolean recommendationsForCartAdd) {
        // Starts the asynchronous recommendation request before the list is reset; its result
        // arrives later through the callback.
        getRecommendedProducts(list, recommendationsForCartAdd);

        adapter.clear();
        // The products are copied into a new ArrayList, whatever kind of Collection was passed in.
        cartManager.convertToCartElements(new ArrayList<>(list));
    }

    /**
     * Set pID for tracking
     *
     * @param pID
     */
    public void setPIDTracking(int pID) {
        // Changes only requests made after this call; a request already sent keeps the old value.
        this.pID = pID;
    }

    /**
     * Retrieve recommendation list
     *
     * @param list
     * @param isShoppingList
     */
    public void getRecommendedProducts(Collection<Product> list, final boolean isShoppingList) {

        // A JSONException is only printed, and the request is still sent with whichever fields
        // were put before the failure.
        JSONObject params = new JSONObject();
        try {
            params.put("pID", pID);
            params.put("aID", categoryID);
            params.put("iID", recommendationManager.getCugList(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recommendationManager.getRecommendedProductsAction(params, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                ArrayList<Product> list = new ArrayList<>(products);
                // An empty result removes the header, so no empty recommendation section stays on
                // screen.
                if (list.isEmpty()) {
                    hideHeader();
                } else if (suggestView != null) {
                    // Display suggestion model
                    suggestView.showTopRecommendation(list);
                    // Each recommended product is marked either as a shopping-list item or as a
                    // suggestion, depending on isShoppingList.
                    for (Product p : list) {
                        if (isShoppingList) {
                            p.setShoppingList(true);
                        } else {
                            p.setSuggestProduct(true);
                        }
                    }
                    String title = recommendationManager.getRecommendationTitle();
                    try {
                        // The title is unescaped from HTML, then encoded as ISO-8859-1 and read
                        // back as UTF-8. This restores text whose UTF-8 bytes were read as
                        // Latin-1: "Ã©" becomes the bytes C3 A9, which decode to "é". If any step
                        // throws, the title keeps the value it had before that step.
                        title = StringEscapeUtils.unescapeHtml3(title);
                        title = new String(title.getBytes("ISO-8859-1"), "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setRecommendationTitle(title);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "onError: ", e);
                // The callback may arrive after the fragment has been detached, and getString
                // needs an attached fragment, so the error UI is updated only while the fragment
                // is added.
                if (isAdded()) {
                    hideHeader();
                    // suggestionTitle is null when recommendations were not enabled, and
                    // setRecommendationTitle would then have no view to write to.
                    if (suggestionTitle != null) {
                        setRecommendationTitle(getString(R.string.error_undefined_error));
                    }
                }
            }
        });
    }

    /**
     * Sets content.
     *
     * @param cartElements the products
     */
    public void setContent(Collection<Product> cartElements) {
        // Does the same as loadProduct, but without requesting recommendations.
        adapter.clear();
        cartManager.convertToCartElements(new ArrayList<>(cartElements));
    }

    /**
     * Sets category and content.
     *
     * @param content    the content
     * @param categoryID the category id
     */
    public void setCategoryAndContent(Collection<Product> content, String categoryID) {
        // The category is stored first, so the recommendation request started by loadProduct sends
        // it as "aID".
        this.categoryID = categoryID;
        setContentAndShowProgressBar(content, false);
    }

    /**
     * Set fragment content
     *
     * @param productList    the product list
     * @param isShoppingList
     */
    public void setContentAndShowProgressBar(Collection<Product> productList, boolean isShoppingList) {
        // Only delegates to loadProduct and passes isShoppingList on as the recommendation flag;
        // pbLoading is not touched here.
        loadProduct(productList, isShoppingList);
    }
}
