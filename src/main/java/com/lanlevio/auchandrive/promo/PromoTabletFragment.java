/*
 * Shows promotions on tablets as a category list beside a product grid, on top of the selection
 * and loading hooks of AbstractPromoFragment. inflateView builds both lists. A category click
 * calls setSelected, and the overrides onSelectCategory and onProductUpdated rebuild the category
 * highlight and reload the products. onProductUpdated converts the products to cart elements and
 * hands them to a background sorting task that fills productAdapter. It then requests
 * recommendations, and the grid receives its adapter only inside that request's callback, on
 * success or on error. The grid's scroll position travels through the instance bundle and is
 * reapplied once, on the next product update.
 */
package com.lanlevio.auchandrive.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.productlist.viewholder.Suggest;
import com.lanlevio.auchandrive.promo.asynctasks.SortPromoProductsAsyncTask;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the two adapters, the progress bar, the grid and a pending scroll state across the view
 * lifecycle; shelvesManager and cartManager are used here but declared in the superclass.
 */
public class PromoTabletFragment extends AbstractPromoFragment
{

    /**
     * Used as the log tag when the recommendation request fails.
     */
    public static final String TAG = PromoTabletFragment.class.getName();

    /**
     * Bundle key under which the grid layout manager's saved state is written in
     * onSaveInstanceState and read in onViewStateRestored.
     */
    private static final String LIST_STATE_KEY = "LIST_STATE_KEY";
    /**
     * These injected fields are package-private so the generated members injector can assign them
     * directly; they stay null until onCreate runs the injection.
     */
    @Inject TrackerManager trackerManager;
    @Inject TopCartManager topCartManager;
    @Inject RecommendationManager recommendationManager;
    /**
     * Holds mixed items: the e-coupon label String first, then one Pair of Category and selected
     * flag per category; the two factories pick a holder by the item's type.
     */
    private MultiCategoryHolderAdapter<Object> categoryAdapter;
    private ProductAdapter productAdapter;
    /**
     * Passed to the sorting task together with productAdapter each time products are updated.
     */
    private ProgressBar pbProductLoading;

    /**
     * Turns a category into a pair of the category and whether it equals getSelected() when the
     * mapping is applied; SelectionCategoryHolder uses the flag to highlight the row, and
     * onSelectCategory rebuilds the list so the flags follow the new selection.
     */
    private final Function<Category, Pair<Category, Boolean>> CAT_SELECTED = new Function<Category, Pair<Category, Boolean>>()
    {
        @Override
        public Pair<Category, Boolean> apply(Category category)
        {
            Meldelio.evaluateEvent(this, "apply", new Object[]{category});

            return new Pair<Category, Boolean>(category, category.equals(getSelected()));
        }
    };

    /**
     * Assigned in inflateView and null before it, which is why onSaveInstanceState checks it.
     */
    RecyclerView productView;

    /**
     * Pending scroll state: set from the bundle in onViewStateRestored and consumed by the first
     * onProductUpdated after that, which then clears it.
     */
    private Parcelable state;


    public static PromoTabletFragment newInstance()
    {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoTabletFragment", "newInstance", null);

        return new PromoTabletFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, before any view is built; the click listener
        // and the recommendation request both rely on the injected managers.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The receiver is registered in onResume and unregistered in onPause, so each registration
        // is paired with exactly one unregistration while the fragment is resumed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    protected View inflateView(LayoutInflater inflater)
    {
        Meldelio.evaluateEvent(this, "inflateView", new Object[]{inflater});

        //For logging crashes with crashlytics
        initializeCrashlyticsLog(R.id.tablet_promo_categories);

        ListView categories;
        /* Instanciation du conteneur principal de la vue */
        View view = inflater.inflate(R.layout.tablet_promo, null);


        /* Instanciation de la liste des catégories */
        categories = (ListView) view.findViewById(R.id.tablet_promo_categories);
        pbProductLoading = (ProgressBar) view.findViewById(R.id.promo_product_pb);
        /* Instanciation de la liste des produits */
        productView = (RecyclerView) view.findViewById(R.id.tablet_promo_products);

        // The column count comes from R.integer.table_columns; the grid scrolls vertically and is
        // not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.table_columns), GridLayoutManager
                .VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                Meldelio.evaluateEvent(this, "getSpanSize", new Object[]{position});

                // View type 3 spans the whole row
                int viewType = productAdapter.getItemViewType(position);
                // For example, with a resource value of 4, a type-3 item takes all 4 spans and
                // sits alone on its row, while every other item takes 1, so four products share a
                // row.
                return viewType == 3 ? getResources().getInteger(R.integer.table_columns) : 1;
            }
        });
        productView.setLayoutManager(gridLayoutManager);
        // Declares that the grid's own size does not depend on adapter contents, so content
        // changes do not relayout its parent.
        productView.setHasFixedSize(true);

        // A transparent divider with a height of small_padding works as vertical spacing between
        // rows.
        productView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), com.ad4screen.sdk.R.color.transparent))
                .sizeResId(R.dimen.small_padding)
                .build());

        /* Remplissage de la liste des catégories */
        initializeCategoriesList(categories);

        /* Initialisation de l'adaptateur des produits */
        initializeProductsList();

        return view;
    }

    private void initializeCrashlyticsLog(int id)
    {
        Meldelio.evaluateEvent(this, "initializeCrashlyticsLog", new Object[]{id});

        Logger.d("CRASHINFO", "tablet_promo_categories: " + id);
        Crashlytics.setString("last_list_loaded", "tablet_promo_categories");
        Crashlytics.log("Loaded tablet_promo_categories");
    }

    /**
     * Builds the category adapter with one holder factory for pairs and one for strings. It puts
     * the e-coupon label at index 0 and the mapped categories after it, then attaches a click
     * listener.
     */
    private void initializeCategoriesList(ListView list)
    {
        Meldelio.evaluateEvent(this, "initializeCategoriesList", new Object[]{list});

        /* Instanciation de l'adaptateur utilisant le type de holder défini */
        categoryAdapter = new MultiCategoryHolderAdapter<>(
                LayoutInflater.from(getActivity()),
                Arrays.asList(
                        new TypedFactory<Object>()
                        {
                            @Override
                            public TypedHolder<Object> create()
                            {
                                Meldelio.evaluateEvent(this, "create", null);

                                return new SelectionCategoryHolder(getResources(), shelvesManager);
                            }

                            @Override
                            public boolean canCreate(Object item)
                            {
                                Meldelio.evaluateEvent(this, "canCreate", new Object[]{item});

                                return item instanceof Pair;
                            }
                        },
                        new TypedFactory<Object>()
                        {
                            @Override
                            public TypedHolder<Object> create()
                            {
                                Meldelio.evaluateEvent(this, "create", null);

                                return new StringHolder();
                            }

                            @Override
                            public boolean canCreate(Object item)
                            {
                                Meldelio.evaluateEvent(this, "canCreate", new Object[]{item});

                                return item instanceof String;
                            }
                        }), false);
        // The e-coupon label is added before the categories, so it always stays the first row;
        // onSelectCategory repeats the same order.
        categoryAdapter.add(getString(R.string.menu_ecoupon));
        categoryAdapter.addAll(Collections2.transform(getCategories(), CAT_SELECTED));

        /* Et affectation à la liste */
        list.setAdapter(categoryAdapter);

        /* Listener sur la sélection d'un rayon */
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Meldelio.evaluateEvent(this, "onItemClick", new Object[]{parent, view, position, id});

                // A Pair row tracks a page view and changes the selection; a String row equal to
                // the e-coupon label broadcasts the intent that opens the e-coupons; any other
                // item does nothing.
                Object obj = categoryAdapter.getItem((int)id);
                if (obj instanceof Pair)
                {
                    @SuppressWarnings("unchecked")
                    Pair<Category, Boolean> selected =
                            (Pair<Category, Boolean>) categoryAdapter.getItemAt(position);

                    Category category = selected.first;

                    // For example, a category named "Boissons" is tracked as "/promo/Boissons".
                    trackerManager.sendTrackPageView("/promo/" + category.getName());

                    setSelected(category);
                }
                else
                {
                    if (obj instanceof String && obj.equals(getString(R.string.menu_ecoupon)))
                        getActivity().sendBroadcast(EcouponActionReceiver.openEcouponIntent());
                }

            }
        });
    }

    private void initializeProductsList()
    {
        Meldelio.evaluateEvent(this, "initializeProductsList", null);

        // Starts empty and is not attached to the grid here; the sorting task fills it and the
        // recommendation callback attaches it.
        productAdapter = new ProductAdapter(new ArrayList<>(), null);

    }

    /**
     * For every item of view type 0, copies the quantity and the max quantity from the cart
     * element with the same product identifier. A product missing from the cart gets quantity 0,
     * and its max quantity is left unchanged.
     */
    @Override
    protected void refreshCart(Category category, List<Product> product)
    {
        Meldelio.evaluateEvent(this, "refreshCart", new Object[]{category, product});

        Cart cart = cartManager.getCart();
        for (int i = 0; i < productAdapter.getItemCount(); i++)
        {
            // View type 0 holds a cart element
            if (productAdapter.getItemViewType(i) == 0)
            {
                CartElement cartElements = (CartElement) productAdapter.getItem(i);
                CartElement element = cart.getElement(cartElements.getProduct().getIdentifier());
                if (element != null)
                {
                    cartElements.setQuantity(element.getQuantity());
                    cartElements.setMaxQuantity(element.getMaxQuantity());
                }
                else
                {
                    cartElements.setQuantity(0);
                }
            }
        }
        // A single full notification after the loop redraws every updated quantity at once.
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSelectCategory(Category category)
    {
        Meldelio.evaluateEvent(this, "onSelectCategory", new Object[]{category});

        // Clears the products of the previous category. It then rebuilds the category rows so each
        // selected flag is computed again against the new selection.
        productAdapter.clear();
        categoryAdapter.clear();
        categoryAdapter.add(getString(R.string.menu_ecoupon));
        categoryAdapter.addAll(Collections2.transform(getCategories(), CAT_SELECTED));
    }

    @Override
    protected void onProductUpdated(Category category, List<Product> product)
    {
        Meldelio.evaluateEvent(this, "onProductUpdated", new Object[]{category, product});

        // Old products are removed before the sorting task starts, so the grid does not keep items
        // from the previous category.
        productAdapter.clear();
        ArrayList<CartElement> dataToCart;
        dataToCart = cartManager.convertToCartElements(product);

        // Sorting runs in the background; the scroll state below is applied immediately and is
        // then cleared, so later product updates do not reapply it.
        new SortPromoProductsAsyncTask(shelvesManager, productAdapter, dataToCart, pbProductLoading, category).execute();
        if (state != null)
        {
            productView.getLayoutManager().onRestoreInstanceState(state);
            state = null;
        }

        // Runs with the raw product list, not the sorted cart elements, and runs whether or not a
        // scroll state was restored.
        getRecommendedProducts(product);

    }

    /**
     * Builds a JSON request with the keys pID, aID ("promotion") and iID, taken from getCugList
     * over the given products. If put throws JSONException, the request is still sent with the
     * keys added before the failure.
     */
    public void getRecommendedProducts(Collection<Product> collection)
    {
        Meldelio.evaluateEvent(this, "getRecommendedProducts", new Object[]{collection});

        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("pID", 1402);
            jsonObject.put("aID", "promotion");
            jsonObject.put("iID", recommendationManager.getCugList(collection));

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        recommendationManager.getRecommendedProductsAction(jsonObject, new Callback<List<Product>>()
        {
            @Override
            public void onSuccess(List<Product> productList)
            {
                Meldelio.evaluateEvent(this, "onSuccess", new Object[]{productList});

                // An empty result adds no suggestion block, but the adapter is still attached
                // below.
                if (!productList.isEmpty())
                {
                    for (Product p : productList)
                    {
                        // Every recommended product is flagged as a suggestion. They are then
                        // wrapped, copied into a new list, in a Suggest together with the
                        // manager's recommendation title.
                        p.setSuggestProduct(true);
                    }
                    productAdapter.setProductSuggest(new Suggest(new ArrayList<Product>(productList), recommendationManager.getRecommendationTitle()));
                }
                // Attaching the adapter on both success and error means the products still appear
                // when recommendations fail.
                productView.setAdapter(productAdapter);
            }

            @Override
            public void onError(Exception e)
            {
                Meldelio.evaluateEvent(this, "onError", new Object[]{e});

                Log.e(TAG, "onError: ", e);

                productView.setAdapter(productAdapter);
            }
        });
    }

    /**
     * The layout state is stored under LIST_STATE_KEY only when the grid exists. The field is
     * cleared afterwards so a later onProductUpdated in this same instance does not apply it;
     * restoring goes through the bundle and onViewStateRestored.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{savedInstanceState});

        super.onSaveInstanceState(savedInstanceState);

        if (productView != null)
        {
            state = productView.getLayoutManager().onSaveInstanceState();
            savedInstanceState.putParcelable(LIST_STATE_KEY, state);
        }
        state = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null)
        {
            // A bundle without the key yields null, which leaves nothing to apply in
            // onProductUpdated.
            state = savedInstanceState.getParcelable(LIST_STATE_KEY);
        }
    }

    /**
     * Registered only for BroadcastAction.ACTION_PANIER, and only between onResume and onPause.
     */
    private BroadcastReceiver updateReceiver = new BaseBroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        }
    };
}
