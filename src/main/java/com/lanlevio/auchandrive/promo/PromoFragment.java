/*
 * Shows promotional products for a chosen shelf category in a grid, with a spinner whose first
 * entry opens the e-coupon screen and whose other entries are categories. inflateView builds the
 * views, the grid and both adapters. onSelectCategory clears the list, and onProductUpdated
 * refills it through an async sort task and then asks for recommendations. The
 * mSpinnerUserInteraction flag and the reset of the spinner to position 0 let a selection made by
 * code pass without opening e-coupons. onResume and onPause pair the EventBus and broadcast
 * registrations, and the saved scroll state waits in state until the next product load.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.productlist.viewholder.Suggest;
import com.lanlevio.auchandrive.promo.asynctasks.SortPromoProductsAsyncTask;
import com.lanlevio.auchandrive.promo.events.OnPromoProductsCountUpdateEvent;
import com.lanlevio.auchandrive.shelves.asynctasks.SortCategoriesAsyncTask;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.HolderAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of AbstractPromoFragment that supplies the view and reacts to its category and product
 * callbacks; shelvesManager and cartManager used here are fields of that base class.
 */
public class PromoFragment extends AbstractPromoFragment {

    //region CONSTANTS Values
    private static final String LIST_STATE_KEY = "LIST_STATE_KEY";
    public static final String TAG = "PromoFragment";
    //endregion

    private Button categorySelected;
    /**
     * Spinner whose position 0 is the e-coupon string and whose later positions hold categories;
     * it is moved back to 0 after each category pick.
     */
    private Spinner chooseButton;
    /**
     * Progress bar handed to SortPromoProductsAsyncTask on each product load.
     */
    private ProgressBar mPromoProductsLoadingPb;
    /**
     * Count label, visible only while the promo category is selected.
     */
    private TextView noCategorySelected;

    //region ProductAdapter Object
    private ProductAdapter adapter;
    //endregion

    //region LinkedList Object
    private LinkedList<Runnable> onViewCreatedListener = new LinkedList<>();
    //endregion

    //region Parcelable Object
    Parcelable state;
    //endregion

    //region Boolean Object
    private boolean mSpinnerUserInteraction = true;
    //endregion

    @Inject
    T2SellTrackerManager t2SellTrackerManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    TopCartManager mTopCartManager;

    /**
     * Used both for the recommendation request and for the title shown with the suggested
     * products.
     */
    @Inject
    RecommendationManager recommendationManager;
    RecyclerView list;

    //region Category Object
    private Category mDeeplinkCategory;
    //endregion

    public PromoFragment() {
    }

    /**
     * Factory that takes no arguments, so the fragment is created without an arguments bundle.
     */
    public static PromoFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.promo.PromoFragment", "newInstance", null);
        return new PromoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before inflateView, because inflateView already uses
        // shelvesManager and the later callbacks use trackerManager and recommendationManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater) {
        Meldelio.evaluateEvent(this, "inflateView", new Object[]{inflater});
        // Each widget below is looked up once here and reused by the listeners and lifecycle
        // methods.
        View v = inflater.inflate(R.layout.fragment_promo, null);

        mPromoProductsLoadingPb = (ProgressBar) v.findViewById(R.id.promo_product_pb);
        noCategorySelected = (TextView) v.findViewById(R.id.fragment_promo_category_none);
        categorySelected = (Button) v.findViewById(R.id.fragment_promo_category_selected);
        categorySelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                // Clicking the category button returns to getPromoCategory(), for which
                // onSelectCategory hides this button and shows the count label instead.
                setSelected(getPromoCategory());
            }
        });

        Logger.d("CRASHINFO", "fragment_promo_list: " + R.id.fragment_promo_list);
        // Records which list layout was loaded last, so that crash reports carry it.
        Crashlytics.setString("last_list_loaded", "fragment_promo_list");
        Crashlytics.log("Loaded fragment_promo_list");

        list = (RecyclerView) v.findViewById(R.id.fragment_promo_list);

        // The column count comes from R.integer.table_columns, so it can differ per device
        // configuration.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.table_columns), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Meldelio.evaluateEvent(this, "getSpanSize", new Object[]{position});
                // Items of view type 3 fill a whole row and every other type fills one cell; with
                // table_columns of 2, a type 3 item takes both spans while products sit two per
                // row.
                switch (adapter.getItemViewType(position)) {
                    case 3:
                        return getResources().getInteger(R.integer.table_columns);
                    default: {
                        return 1;
                    }
                }
            }
        });
        list.setLayoutManager(layoutManager);
        // The list's own size does not change with its content, so RecyclerView need not relayout
        // itself when items change.
        list.setHasFixedSize(true);
        // A transparent divider of small_padding height only adds vertical spacing between rows.
        list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), com.ad4screen.sdk.R.color.transparent))
                .sizeResId(R.dimen.small_padding)
                .build());


        // The adapter starts empty; onProductUpdated clears it and hands it to the sort task.
        list.setAdapter(adapter = new ProductAdapter(new ArrayList<Object>(), null));

        //region chooseButton Module

        final HolderAdapter categoryAdapter = new CategoryHolderAdapter(inflater);
        // The e-coupon entry is added first so that it stays at position 0, ahead of the
        // categories passed to SortCategoriesAsyncTask from getCategories().
        categoryAdapter.add(getString(R.string.menu_ecoupon));
        new SortCategoriesAsyncTask(shelvesManager, categoryAdapter, getCategories()).execute();
        chooseButton = (Spinner) v.findViewById(R.id.fragment_promo_category_choose);
        chooseButton.setAdapter(categoryAdapter);
        chooseButton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Meldelio.evaluateEvent(this, "onItemSelected", new Object[]{parent, view, position, id});
                // Position 0 holds the e-coupon string and the other positions hold Category
                // objects, so the item's type decides the branch.
                Object object = categoryAdapter.getItemAt(position);
                if (object instanceof Category) {
                    Category category = (Category) object;
                    // A page path is sent on every category pick, while the PROMO page-view event
                    // is sent only when the pick differs from the current selection.
                    trackerManager.sendTrackPageView("/promo/" + category.getName());
                    if (category != getSelected()) {
                        trackerManager.trackPageViewEvent(TrackerManager.PageView.PROMO, category);
                    }
                    setSelected(category);
                    // The flag is cleared before moving back to position 0, so the callback for
                    // that move lands in the String branch and only sets the flag again, without
                    // opening e-coupons.
                    mSpinnerUserInteraction = false;
                    chooseButton.setSelection(0);
                } else if (object instanceof String) {
                    // With the flag set, the e-coupon entry was picked by the user and its intent
                    // is broadcast; with it cleared, the pick was made by code and the flag is
                    // restored for the next user pick.
                    if (mSpinnerUserInteraction) {
                        if (object.equals(getString(R.string.menu_ecoupon))) {
                            getActivity().sendBroadcast(EcouponActionReceiver.openEcouponIntent());
                        }
                    } else {
                        mSpinnerUserInteraction = true;
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Meldelio.evaluateEvent(this, "onNothingSelected", new Object[]{parent});
                // When the spinner loses its selection, the list falls back to the promo category.
                setSelected(getPromoCategory());
            }
        });
        // Moving to 1 and then back to 0 with the flag cleared makes position 0 a fresh selection,
        // so the spinner shows the e-coupon label without sending the e-coupon broadcast.
        chooseButton.setSelection(1);
        mSpinnerUserInteraction = false;
        chooseButton.setSelection(0);
        //endregion

        return v;
    }

    //region BroadCastReceiver
    private BroadcastReceiver updateReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        }
    };
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        // The same 1-then-0 reset as in inflateView brings the spinner back to its label each time
        // the fragment resumes.
        chooseButton.setSelection(1);
        mSpinnerUserInteraction = false;
        chooseButton.setSelection(0);
        // Registering here and removing in onPause keeps both the EventBus subscription and the
        // receiver active only while resumed; EventBus rejects a second register of the same
        // subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        // The receiver listens only for BroadcastAction.ACTION_PANIER.
        filter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onPause() {
        // Unregistering happens before super.onPause, in reverse order of onResume.
        getActivity().unregisterReceiver(updateReceiver);
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{bundle});
        super.onSaveInstanceState(bundle);
        if (list != null) {
            // The layout manager's scroll state is saved under LIST_STATE_KEY, but only once the
            // list exists.
            state = list.getLayoutManager().onSaveInstanceState();
            bundle.putParcelable(LIST_STATE_KEY, state);
        }
        // The field is cleared right after saving, so a later onProductUpdated in this instance
        // does not restore a stale position; the saved copy comes back through
        // onViewStateRestored.
        state = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored state is held in the field and applied by onProductUpdated after
            // products load, since the adapter can still be empty at this point.
            state = savedInstanceState.getParcelable(LIST_STATE_KEY);
        }
    }

    @Override
    protected void refreshCart(Category category, List<Product> products) {
        Meldelio.evaluateEvent(this, "refreshCart", new Object[]{category, products});

        // Quantities come from the current cart, not from the category or products arguments.
        Cart cart = cartManager.getCart();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only view type 0 items are treated as CartElement; each takes quantity and max
            // quantity from the cart entry with the same product identifier, and a product absent
            // from the cart gets quantity 0 while its max quantity keeps its old value.
            if (adapter.getItemViewType(i) == 0) {
                CartElement element = (CartElement) adapter.getItem(i);
                CartElement cartElement = cart.getElement(element.getProduct().getIdentifier());
                if (cartElement != null) {
                    element.setQuantity(cartElement.getQuantity());
                    element.setMaxQuantity(cartElement.getMaxQuantity());
                } else {
                    element.setQuantity(0);
                }
            }

        }
        // One full notify after the loop redraws every row, instead of a notice per item.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSelectCategory(Category category) {
        Meldelio.evaluateEvent(this, "onSelectCategory", new Object[]{category});
        // For the promo category the count label is shown and the category button hidden, and for
        // any other category the reverse; onEvent later writes the count into the matching view.
        noCategorySelected.setVisibility(getPromoCategory().equals(category) ? View.VISIBLE : View.GONE);
        categorySelected.setVisibility(getPromoCategory().equals(category) ? View.GONE : View.VISIBLE);
        // The old products are removed at once, before the new ones arrive through
        // onProductUpdated.
        adapter.clear();
    }

    @Override
    protected void onProductUpdated(Category category, List<Product> products) {
        Meldelio.evaluateEvent(this, "onProductUpdated", new Object[]{category, products});
        // A call while no activity is attached is ignored: nothing is cleared, sorted or
        // requested.
        if (getActivity() == null) {
            return;
        }
        adapter.clear();
        ArrayList<CartElement> elements = cartManager.convertToCartElements(products);
        // Sorting runs off the main thread and receives the adapter and the progress bar, so the
        // list is filled by the task rather than here.
        new SortPromoProductsAsyncTask(shelvesManager, adapter, elements, mPromoProductsLoadingPb, category).execute();
        // A state restored by onViewStateRestored is applied only on the first load after it and
        // then dropped, so later category changes keep the list's current position.
        if (state != null) {
            list.getLayoutManager().onRestoreInstanceState(state);
            state = null;
        }
        // Recommendations are requested for the full product list on every load.
        getRecommendedProducts(products);
    }

    //region check for recommendedProducts
    public void getRecommendedProducts(Collection<Product> productList) {
        Meldelio.evaluateEvent(this, "getRecommendedProducts", new Object[]{productList});
        // The cast needs a List; the only call shown passes the List from onProductUpdated.
        t2SellTrackerManager.trackProductList((List<Product>) productList, "promotion");
        JSONObject recommendationParam = new JSONObject();
        // A JSONException is only printed, and the request is still sent with the keys put before
        // it.
        try {
            recommendationParam.put("pID", 1402);
            recommendationParam.put("aID", "promotion");
            recommendationParam.put("iID", recommendationManager.getCugList(productList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recommendationManager.getRecommendedProductsAction(recommendationParam, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                Meldelio.evaluateEvent(this, "onSuccess", new Object[]{products});
                ArrayList<Product> suggestProducts = new ArrayList<>(products);
                // An empty result leaves the adapter's suggestion unchanged; otherwise each
                // product is marked as a suggestion and the copy goes to the adapter with the
                // manager's recommendation title.
                if (!suggestProducts.isEmpty()) {
                    for (Product product : products) {
                        product.setSuggestProduct(true);
                    }
                    adapter.setProductSuggest(new Suggest(suggestProducts, recommendationManager
                                    .getRecommendationTitle()));
                }
            }

            @Override
            public void onError(Exception exception) {
                Meldelio.evaluateEvent(this, "onError", new Object[]{exception});
                // A failed request is only logged, and the product list stays as it is.
                Log.e(TAG, "onError: ", exception);
            }
        });
    }
    //endregion


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        Meldelio.evaluateEvent(this, "setMenuVisibility", new Object[]{menuVisible});
        super.setMenuVisibility(menuVisible);
        // Each time the fragment becomes menu-visible, a PROMO page view is tracked for the
        // current selection.
        if (menuVisible) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Meldelio.evaluateEvent(this, "run", null);
                    Category category = getSelected();
                    trackerManager.trackPageViewEvent(TrackerManager.PageView.PROMO, category);
                }
            };
            // While the fragment is not visible, the tracking is queued in onViewCreatedListener
            // and runs at the next onViewCreated; when visible it runs now, and any exception is
            // logged instead of thrown.
            if (!isVisible()) {
                onViewCreatedListener.add(runnable);
            } else {
                try {
                    runnable.run();
                } catch (Exception e) {
                    Log.e(TAG, "setMenuVisibility: Error", e);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        // The queue is drained in insertion order, and a failing runnable is logged without
        // stopping the rest.
        while (!onViewCreatedListener.isEmpty()) {
            try {
                onViewCreatedListener.poll().run();
            } catch (Exception e) {
                Log.e(TAG, "Error polling on view created listener: ", e);
            }
        }
    }

    /**
     * Delivered by EventBus only between onResume and onPause, while this fragment is registered.
     */
    @Subscribe
    public void onEvent(OnPromoProductsCountUpdateEvent event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        // For the promo category, the count fills argument {0} of promo_product_count on the
        // label; otherwise the category name and count fill arguments {0} and {1} of
        // promo_category_count on the button.
        if (getPromoCategory().equals(event.getSelectedCategory())) {
            noCategorySelected.setText(MessageFormat.format(getString(R.string.promo_product_count), event.getProductsCount()));
        } else {

            categorySelected.setText(MessageFormat.format(getString(R.string.promo_category_count),
                    event.getSelectedCategory().getName(), event.getProductsCount()));
        }
    }
}
