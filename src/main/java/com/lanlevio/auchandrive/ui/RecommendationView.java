/*
 * Shows a list of recommended products together with a loader and an empty-state view. showResult
 * optionally trims the list to five items, swaps the loader for either the list or the empty-state
 * view, then setContent converts the products to cart elements on a background AsyncTask and swaps
 * the adapter contents on the UI thread. On save, the visibility goes into a bundle and the
 * product list is parked in arrayListManager; on restore, both are read back and the results are
 * shown again. The open methods make the view visible, with or without a slide-in animation.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.adapter.FilterableListAdapter;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecommendationView extends LinearLayout {
    private static final String TAG = "RecommendationView";
    /**
     * Applied only when showResult is called with forceQuantity true.
     */
    private static final int MAX_SUGGEST = 5;
    private static final String SUPERSTATE = "superstate";
    private static final String VISIBILITY = "visibility";
    private static final String RESULT = "result";
    @Inject
    CartManager cartManager;
    @Inject
    TopCartManager topCartManager;
    @Inject
    ArrayListManager arrayListManager;
    private final View loaderView;
    private View noResult;
    private ListView listProducts;
    private ArrayList<Product> products = new ArrayList<>();
    protected FilterableListAdapter adapter;

    public RecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to come first: the adapter built below is given cartManager and
        // topCartManager and would otherwise receive nulls.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        LayoutInflater.from(context).inflate(R.layout.widget_recommendation, this, true);
        Logger.d("CRASHINFO", "recommended_product_list: " + R.id.recommended_product_list);
        Crashlytics.setString("last_list_loaded", "recommended_product_list");
        Crashlytics.log("Loaded recommended_product_list");
        listProducts = (ListView) findViewById(R.id.recommended_product_list);
        loaderView = findViewById(R.id.widget_suggest_loader);
        noResult = findViewById(R.id.widget_suggest_no_result);

        adapter = new FilterableListAdapter(context, cartManager, topCartManager, R.layout.cell_recommended_product, false, false);
        listProducts.setAdapter(adapter);
        // products is still the empty initial list here, so this only seeds the adapter before any
        // result arrives.
        adapter.addAll(cartManager.convertToCartElements(products));
    }

    /**
     * Only the super state, the visibility and, once results are shown, a RESULT flag go into the
     * bundle. The product list is handed to arrayListManager instead.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPERSTATE, super.onSaveInstanceState());
        bundle.putInt(VISIBILITY, getVisibility());
        if (products != null) {
            arrayListManager.setRecommendationViewProductSavedInstance(products);
            // The loader is hidden only after showResult has run and before the next reset, so
            // RESULT marks that real results were on screen.
            if (loaderView.getVisibility() != View.VISIBLE) {
                bundle.putBoolean(RESULT, true);
            }
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state != null) {
            // Assumes the state is the Bundle built in onSaveInstanceState; any other Parcelable
            // throws ClassCastException.
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(SUPERSTATE));
            int visibility = bundle.getInt(VISIBILITY);
            setVisibility(visibility);
            // Results come back only if the view was visible and RESULT was saved. If no saved
            // list is found, the current products field is shown instead.
            if (visibility == View.VISIBLE && bundle.containsKey(RESULT)) {
                if (arrayListManager.hasRecommendationViewProductSavedInstance()) {
                    products = arrayListManager.getRecommendationViewProductSavedInstance();
                    // Cleared so a later restore does not pick up this list again.
                    arrayListManager.clearRecommendationViewProductSavedInstance();
                }
                this.showResult(products, true);
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Trimming removes from the end of the caller's own list: with 8 products and forceQuantity
     * true, indices 7, 6 and 5 go, leaving 5. With false, every product is kept.
     */
    public void showResult(ArrayList<Product> products, boolean forceQuantity) {
        if (forceQuantity) {
            while(products.size() > MAX_SUGGEST)
                products.remove(products.size() - 1);
        }
        loaderView.setVisibility(View.GONE);
        if (products.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
        setContent(products);
    }

    protected void setContent(ArrayList<Product> products) {
        // doInBackground reads this field when it runs rather than a captured copy, so it converts
        // whichever list was assigned last.
        this.products = products;

        AsyncTask<Void, Void, Void> addingTask = new AsyncTask<Void, Void, Void>() {
            public ArrayList<CartElement> cartElements;

            @Override
            protected Void doInBackground(Void... voids) {
                cartElements = cartManager.convertToCartElements(RecommendationView.this.products);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the UI thread, so the adapter contents are swapped there:
                // cleared, then refilled.
                adapter.clear();
                adapter.addAll(cartElements);
                adapter.notifyDataSetChanged();
            }
        };
        addingTask.execute();
    }

    /**
     * Leaves the adapter contents in place, so old items stay listed until the next showResult
     * replaces them.
     */
    public void reset() {
        loaderView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    public void open(Animation.AnimationListener listener) {
        open(false, listener);
    }

    public void openImmediately() {
        open(true, null);
    }

    /**
     * Both paths set the view visible and invalidate it; only the animated path loads in_top and
     * attaches the listener, so the immediate path never calls any listener.
     */
    private void open(final boolean immediate, Animation.AnimationListener listener) {
        if (!immediate) {
            final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.in_top);
            if (listener != null) {
                anim.setAnimationListener(listener);
            }
            setVisibility(VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
            startAnimation(anim);
        } else {
            setVisibility(VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
        }
    }
}
