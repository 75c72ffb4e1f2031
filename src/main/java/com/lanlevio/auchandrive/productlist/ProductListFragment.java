/*
 * Shows the products of a category passed in as an argument. It reports the list to the t2Sell
 * tracker and, when a coupon barcode is passed, adds it to the ecouponing manager and broadcasts
 * the returned coupon. newInstance packs the category and coupon into arguments, and onCreate
 * injects the managers and unpacks them. onViewCreated sets up the base view, may swap the
 * category for a "T" subcategory, loads and tracks products, and falls back to a background fetch
 * from child categories when the first load is empty. handleEcouponsResponse keeps only coupon
 * targets that are in store and not out of stock before broadcasting. PositionButterflyEvent posts
 * update the adapter's selected butterfly position.
 */
package com.lanlevio.auchandrive.productlist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.event.PositionButterflyEvent;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProductListFragment extends BaseProductListFragment {

    public static final String TAG = "ProductListFragment";
    /**
     * Argument keys. newInstance writes both, and onCreate reads the coupon only when CAT_ID is
     * present.
     */
    private static final String COUPON = "COUPON";
    private static final String CAT_ID = "cat_id";
    private Category category;
    private String coupon;

    @Inject
    EcouponingManager mEcouponingManager;

    @Inject
    T2SellTrackerManager t2SellTrackerManager;

    /**
     * Either value may be null. A null category makes onViewCreated skip all loading, and a null
     * or empty coupon skips the coupon step.
     */
    public static ProductListFragment newInstance(Category category, String coupon) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.ProductListFragment", "newInstance",
                new Object[]{category, coupon});

        Bundle bundle = new Bundle();
        bundle.putParcelable(CAT_ID, category);
        bundle.putString(COUPON, coupon);

        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which uses shelvesManager,
        // t2SellTrackerManager and mEcouponingManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        if (getArguments() != null) {
            if (getArguments().containsKey(CAT_ID)) {
                category = getArguments().getParcelable(CAT_ID);
                coupon = getArguments().getString(COUPON);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        // Sets up the base view with loading launched, the frequent flag off, the filter hidden
        // and sort by price on.
        initializeView(view, true, false, true, savedInstanceState, true);
        monetisationParametersManager.setParamUp();

        if (category != null) {

            // Promo categories, whose identifier contains "SP", swap the filter view for the promo
            // header. Both views must exist, or neither changes.
            if (category.getIdentifier().contains("SP")) {
                FrameLayout fl = (FrameLayout) view.findViewById(R.id.product_list_promo_header);
                if (filterView != null && fl != null) {
                    filterView.setVisibility(View.GONE);
                    fl.setVisibility(View.VISIBLE);
                }
            }

            // The category "0" loads nothing and only turns suggestions off, in the else branch.
            if (!category.getIdentifier().equals("0")) {
                // Switches to the first subcategory whose identifier contains "T", in the order
                // getSubCategories returns them. If none matches, the original category is kept.
                for (Category c : shelvesManager.getSubCategories(category)) {
                    if (c.getIdentifier().contains("T")) {
                        category = c;
                        break;
                    }
                }
                Collection<Product> products = shelvesManager.getAllProductOfSubCategories(category);
                Log.i(TAG, "products size : " + products.size());

                setCategoryAndContent(products, category, true);

                // The tracking id is the identifier without its last character, so "1234T" is
                // tracked as "1234".
                t2SellTrackerManager.trackProductList(
                        new ArrayList<>(products),
                        category.getIdentifier().substring(0, category.getIdentifier().length() - 1)
                );
                // Fallback load: the background task collects products from each direct child of
                // the current category and shows them or the empty view when it finishes.
                if (products.isEmpty()) {
                    new AsyncTask<Category, Integer, Collection<Product>>() {
                        @Override
                        protected Collection<Product> doInBackground(Category... category) {
                            Meldelio.evaluateEvent(this, "doInBackground", new Object[]{category});
                            Collection<Category> children = shelvesManager.getSubCategories(category[0]);
                            Collection<Product> products = new ArrayList<>();

                            for (Category child : children)
                                products.addAll(shelvesManager.getProductsByCategory(child));

                            return products;
                        }

                        @Override
                        protected void onPostExecute(Collection<Product> products) {
                            Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{products});
                            if (products.isEmpty()) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                setContentAndShowProgressBar(products, false, true);
                            }
                        }
                    }.execute(category);
                }
                // The coupon barcode is sent as a single eligible item with quantity 1.
                if (coupon != null && !coupon.isEmpty()) {
                    Item item = new Item();
                    item.setBarcode(coupon);
                    item.setEligibleForCoupons(true);
                    item.setQuantity(1);
                    mEcouponingManager.addItem(ScreenUtils.isTablet(getContext()), item, new Callback<Pair<UsableCoupon, List<UsedCoupon>>>() {
                        @Override
                        public void onSuccess(Pair<UsableCoupon, List<UsedCoupon>> obj) {
                            Meldelio.evaluateEvent(this, "onSuccess", new Object[]{obj});
                            // Only the usable coupon from the pair is used. The list of used
                            // coupons is ignored.
                            UsableCoupon usableCoupon = obj.first;
                            mEcouponingManager.addToUsableCouponList(usableCoupon);
                            handleEcouponsResponse(usableCoupon);
                        }

                        @Override
                        public void onError(Exception e) {
                            Meldelio.evaluateEvent(this, "onError", new Object[]{e});
                            // Failures are only logged, and no coupon is shown.
                            e.printStackTrace();
                            Log.e("EcouponingManagerImpl", "ProductDetailFragment : addItem-Error");
                        }
                    });
                }
            } else {
                setSuggestViewVisible(false);

            }
        }
    }

    private void handleEcouponsResponse(UsableCoupon usableCoupon) {
        Meldelio.evaluateEvent(this, "handleEcouponsResponse", new Object[]{usableCoupon});
        // Only ITEM coupons are filtered and broadcast. Coupons of any other type are dropped
        // silently.
        if (usableCoupon.getType() == UsableCoupon.Type.ITEM) {
            List<Target> targetList = usableCoupon.getTargetList();
            List<Target> filteredTargetList = new ArrayList<>();
            for (Target target : targetList) {
                // Each target code is looked up as a product. A target is kept only if it is
                // available in store and not out of stock, so three targets with one out of stock
                // leave two.
                Product product = shelvesManager.getProduct(target.getCode());
                boolean isAvailable = product.isAvailableInStore();
                boolean isStockout = shelvesManager.isStockout(product);
                if (isAvailable && !isStockout) {
                    filteredTargetList.add(target);
                }
            }
            usableCoupon.setTargetList(filteredTargetList);
            broadcastEcouponIntent(usableCoupon);
        }
    }

    private void broadcastEcouponIntent(UsableCoupon usableCoupon) {
        Meldelio.evaluateEvent(this, "broadcastEcouponIntent", new Object[]{usableCoupon});
        // A local broadcast stays inside the app. The action and extra keys must match what the
        // receiver reads.
        Intent intent = new Intent();
        intent.setAction("DISPLAY_ECOUPON_BROADCAST");
        intent.putExtra("usable_coupon", usableCoupon);
        intent.putExtra("SHOW_IMMEDIATELY_COUPON_EXTRA", true);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Only clears the flag. This class makes no view change here.
     */
    public void hideSuggestView() {
        Meldelio.evaluateEvent(this, "hideSuggestView", null);
        isSuggestionVisible = false;
    }

    @Override
    public void setSuggestViewVisible(boolean isVisible) {
        Meldelio.evaluateEvent(this, "setSuggestViewVisible", new Object[]{isVisible});
        isSuggestionVisible = isVisible;
    }

    @Override
    public void setPIDTracking(int screen) {
        Meldelio.evaluateEvent(this, "setPIDTracking", new Object[]{screen});
        super.setPIDTracking(screen);
    }

    /**
     * EventBus calls this for each PositionButterflyEvent posted while the fragment is registered.
     * It passes mbf and position to the adapter.
     */
    @Subscribe
    public void onEvent(PositionButterflyEvent positionButterflyEvent) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{positionButterflyEvent});
        productAdapter.setPositionSelectedButterfly(positionButterflyEvent.getMbf(), positionButterflyEvent.getPosition());
    }
}
