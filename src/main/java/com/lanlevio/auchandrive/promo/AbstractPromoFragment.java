/*
 * Shows promotional products for a chosen category. Selecting a category first calls the
 * subclass's onSelectCategory, then loads that category's products on a background AsyncTask and
 * passes the result to onProductUpdated. Cart broadcasts received between onStart and onStop call
 * refreshCart with the current selection and the last loaded list. The selection is saved in the
 * instance state and restored in onCreateView, with the "all promotions" pseudo-category as the
 * default. Managers are injected in onCreate, which must run before onCreateView because loading
 * uses shelvesManager.
 */
package com.lanlevio.auchandrive.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public abstract class AbstractPromoFragment extends BaseFragment {
    
    /**
     * Bundle key that onSaveInstanceState writes the selected category under and onCreateView
     * reads it back from.
     */
    protected static final String SELECTED_CATEGORY = "category";
    private Category selected;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    CartManager cartManager;

    protected abstract void onProductUpdated(Category selected, List<Product> list);

    /**
     * Active only between onStart and onStop; each cart broadcast passes the selection and the
     * most recently delivered product list to refreshCart.
     */
    private BroadcastReceiver cartUpdateListener = new BaseBroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
            refreshCart(selected, currentProducts);
        }
    };

    /**
     * Starts empty, so a cart broadcast that arrives before the first load finishes gives
     * refreshCart an empty list; each completed load replaces the whole list.
     */
    private List<Product> currentProducts = new ArrayList<>();

    protected abstract void refreshCart(Category selected, List<Product> currentProducts);

    public Category getSelected() {
        Meldelio.evaluateEvent(this, "getSelected", null);
        return selected;
    }

    /**
     * Compares by reference, so passing the same instance does nothing, while an equal but
     * distinct Category starts a new load; null is ignored and the previous selection is kept.
     */
    public void setSelected(Category selected) {
        Meldelio.evaluateEvent(this, "setSelected", new Object[]{selected});
        if (this.selected == selected) { return;}
        if (selected != null) {
            this.selected = selected;
            refreshSelection(selected);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    protected abstract void onSelectCategory(Category selected);

    /**
     * The onSelectCategory hook runs at once on the calling thread, before any products arrive;
     * the products follow later through onPostExecute.
     */
    private void refreshSelection(final Category selected) {
        Meldelio.evaluateEvent(this, "refreshSelection", new Object[]{selected});
        onSelectCategory(selected);
        new AsyncTask<Category, Void, List<Product>>() {

            @Override
            protected List<Product> doInBackground(Category... params) {
                Meldelio.evaluateEvent(this, "doInBackground", new Object[]{params});
                List<Product> results = new ArrayList<>();
                results.addAll(shelvesManager.getProductsByCategory(params[0]));
                // Fallback: when the category has no products of its own, the products of its
                // sub-categories are gathered instead.
                if (results.isEmpty()) {
                    Collection<Category> subCategories = shelvesManager.getSubCategories(params[0]);
                    for (Category subCategory : subCategories) {
                        results.addAll(shelvesManager.getProductsByCategory(subCategory));
                    }
                }
                // Keeps products whose category identifier equals the selected identifier with
                // every "P" removed, plus products with no identifier; for example, selected "12P"
                // keeps products tagged "12".
                List<Product> finalResults = new ArrayList<>();
                if (!results.isEmpty()) {
                    for (Product result : results) {
                        if (result.getCategoryIdentifier() != null && result.getCategoryIdentifier().equals(params[0].getIdentifier().replace("P",""))) {
                            finalResults.add(result);
                        } else if (result.getCategoryIdentifier() == null) {
                            finalResults.add(result);
                        }
                    }
                }
                // If filtering leaves nothing, the unfiltered list is returned, so sub-category
                // products with other identifiers still appear.
                return !finalResults.isEmpty() ? finalResults : results;
            }

            @Override
            protected void onPostExecute(List<Product> products) {
                Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{products});
                // Once the fragment is removed, the result is dropped and currentProducts keeps its
                // old list.
                if (!isAdded()) { return;}
                currentProducts = products;
                // Reports the field's value at delivery time, not the category the task was
                // started with.
                onProductUpdated(selected, products);
            }
        }.execute(selected);
    }

    protected abstract View inflateView(LayoutInflater inflater);

    /**
     * Declared final, so subclasses supply only the layout through inflateView, while this
     * selection logic always runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflateView(inflater);
        // On a restore, the saved category is used if present, otherwise the promo category.
        if (savedInstanceState != null) {
            Category category = savedInstanceState.getParcelable(SELECTED_CATEGORY);
            if (category != null) {
                setSelected(category);
            } else {
                setSelected(getPromoCategory());
            }
        } else {
            if (getSelected() == null) {
                setSelected(getPromoCategory());
            } else {
                // The fragment kept its selection while its view was recreated; setSelected would
                // skip the same instance, so the load is started directly.
                refreshSelection(getSelected()); // uniquement quand on recrée la vue
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(cartUpdateListener, new IntentFilter(BroadcastAction.ACTION_PANIER));
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(cartUpdateListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{outState});
        super.onSaveInstanceState(outState);
        // Nothing is stored when there is no selection, so a restore falls back to the promo
        // category.
        if (selected != null) {
            outState.putParcelable(SELECTED_CATEGORY, selected);
        }
    }
    
    /**
     * Built lazily and cached, so every call returns the same instance and setSelected's reference
     * check skips reselecting it; getString needs the fragment to be attached.
     */
    private Category promoCategory;
    // Pseudo-category "0P" standing for all promotions
    public Category getPromoCategory() {
        Meldelio.evaluateEvent(this, "getPromoCategory", null);
        if (promoCategory == null) {
            promoCategory = new Category();
            promoCategory.setIdentifier("0P");
            promoCategory.setName(getString(R.string.promo_all));
        }
        return promoCategory;
    }

    /**
     * The promo pseudo-category comes first, followed by the sub-categories that shelvesManager
     * returns for it.
     */
    public List<Category> getCategories() {
        Meldelio.evaluateEvent(this, "getCategories", null);
        List<Category> categories = new ArrayList<>();
        Collection<Category> subCategory = shelvesManager.getSubCategories(getPromoCategory());
        categories.add(getPromoCategory());
        categories.addAll(subCategory);
        return categories;
    }
}
