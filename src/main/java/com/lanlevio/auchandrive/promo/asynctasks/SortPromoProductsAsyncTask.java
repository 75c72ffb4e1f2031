/*
 * Deduplicates and sorts a list of promotional cart elements off the UI thread, then hands the
 * result to a product adapter and announces the new count. The constructor captures the list and
 * the views. AsyncTask runs onPreExecute on the UI thread to show the progress bar, doInBackground
 * on a worker thread to rewrite the list in place, and onPostExecute back on the UI thread to
 * update the adapter, hide the bar and post an OnPromoProductsCountUpdateEvent on the default
 * EventBus.
 */
package com.lanlevio.auchandrive.promo.asynctasks;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.productlist.comparator.PromotionComparator;
import com.lanlevio.auchandrive.promo.events.OnPromoProductsCountUpdateEvent;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SortPromoProductsAsyncTask extends AsyncTask<Void, Void, Void> {
    private ProductAdapter mAdapter;
    private ShelvesManager mShelvesManager;
    /**
     * Shared with the caller and modified in place, so other code should not touch this list while
     * the task runs.
     */
    private List<CartElement> mCartElements;
    private ProgressBar mProgressBar;
    private Category mSelectedCategory;

    public SortPromoProductsAsyncTask(ShelvesManager shelvesManager,
                                      ProductAdapter adapter,
                                      List<CartElement> cartElements,
                                      ProgressBar progressBar,
                                      Category selectedCategory) {
        mAdapter = adapter;
        mShelvesManager = shelvesManager;
        mCartElements = cartElements;
        mProgressBar = progressBar;
        mSelectedCategory = selectedCategory;
    }

    @Override
    protected void onPreExecute() {
        Meldelio.evaluateEvent(this, "onPreExecute", null);
        super.onPreExecute();

        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Meldelio.evaluateEvent(this, "doInBackground", new Object[]{voids});
        // Removing duplicated products
        final Set<CartElement> elementsList = new HashSet<>();
        // Duplicates are judged by CartElement equals and hashCode; for [A, B, A] the set keeps
        // two elements, and their order is lost here but set again below by sorting.
        elementsList.addAll(mCartElements);

        mCartElements.clear();
        mCartElements.addAll(elementsList);

        // Sorting
        Collections.sort(mCartElements, new PromotionComparator(mShelvesManager));

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{aVoid});
        super.onPostExecute(aVoid);

        // Update adapter
        if (mAdapter instanceof ProductAdapter)
            mAdapter.setProductList(mCartElements);

        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);

        // Skipped when no category was given, so no count event is posted in that case.
        if (mSelectedCategory != null)
            EventBus.getDefault().post(new OnPromoProductsCountUpdateEvent(mSelectedCategory, mCartElements.size()));
    }
}
