/*
 * Sorts a list of cart elements off the UI thread, then publishes it to a product adapter on the
 * UI thread, with a progress bar shown for the duration. doInBackground sorts the list in place
 * with DefaultProductComparator. onPostExecute may truncate it, hands it to the adapter and then
 * filters, posting a LoadAdsProductEvent between those two steps for product lists that are not
 * shopping lists. The caller's list instance is the one that ends up in the adapter.
 */
package com.lanlevio.auchandrive.productlist.asynctasks;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.lanlevio.auchandrive.productlist.adapter.ProductAdapter;
import com.lanlevio.auchandrive.productlist.comparator.DefaultProductComparator;
import com.lanlevio.auchandrive.productlist.event.LoadAdsProductEvent;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortFilterableProductsAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Row cap applied only when a category is given and its isHasProducts is false; with 300
     * elements, indices 250 to 299 are removed and 250 remain.
     */
    private static final int LIMIT_SHOW_PRODUCT = 250;

    private ProductAdapter mAdapter;
    private ShelvesManager mShelvesManager;
    private ProgressBar mProgressBar;
    private List<CartElement> mCartElements;
    private boolean isProduct;
    private boolean isShoppingList;
    private boolean isSearch;
    private Category category;

    public SortFilterableProductsAsyncTask(ShelvesManager mShelvesManager, ProductAdapter mAdapter,
                                           List<CartElement> mCartElements, ProgressBar mProgressBar,
                                           boolean isProduct, boolean isShoppingList, boolean isSearch, Category category) {
        this.mAdapter = mAdapter;
        this.mShelvesManager = mShelvesManager;
        this.mCartElements = mCartElements;
        this.mProgressBar = mProgressBar;
        this.isProduct = isProduct;
        this.isShoppingList = isShoppingList;
        this.category = category;
        this.isSearch = isSearch;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collections.sort reorders the caller's list itself on the worker thread, so other code
     * touching that list before onPostExecute could see it mid-sort.
     */
    @Override
    protected Void doInBackground(Void... params) {
        // first order by default
        Collections.sort(mCartElements, new DefaultProductComparator(mShelvesManager));
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Without an adapter the list is still sorted, but it is not truncated, published or
        // filtered, and no event is posted.
        if (mAdapter != null) {

            if (category != null &&
                    !category.isHasProducts()
                    && mCartElements.size() > LIMIT_SHOW_PRODUCT) {
                // Clearing the subList view removes the tail from the backing list in place.
                mCartElements.subList(LIMIT_SHOW_PRODUCT, mCartElements.size()).clear();
            }

            mAdapter.setProductList(mCartElements);

            if (isProduct && !isShoppingList) {
                Log.i("DBGADAPTER", "LoadAdsProductEvent -> sent");
                EventBus.getDefault().post(new LoadAdsProductEvent());
            }

            // Runs after setProductList so the filter works on the sorted, truncated list.
            mAdapter.filter();   //filter on data to display on screen
        }
        // The progress bar is hidden even when no adapter was given.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
