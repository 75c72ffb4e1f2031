/*
 * Lists cart elements as ProductHolder cells and keeps a set of FilterViews that sort them, one
 * active at a time. The adapter registers itself as listener on each added view. When a view
 * reports a selection, every other view is deselected, and the chosen view becomes selectedFilter
 * and sorts the inherited content in place before the list refreshes. filter() re-applies the
 * current sort, for example after the content changes.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.holder.ProductHolder;
import com.lanlevio.auchandrive.ui.FilterView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterableListAdapter extends GridListProductAdapter implements FilterView.FilterViewListener {

    private List<FilterView> filterViews = new ArrayList<>();
    /**
     * Null until a view reports a selection; while it is null, filter() only refreshes.
     */
    private FilterView selectedFilter;

    public FilterableListAdapter(final Context context, final CartManager cartManager, final TopCartManager topCartManager, final int layoutId, final boolean cell, final boolean productReturn) {
        super(LayoutInflater.from(context), Collections.singletonList((TypedFactory) new TypedFactory<Object>() {
            @Override
            public TypedHolder create() {
            	Meldelio.evaluateEvent(this, "create", null);

                return new ProductHolder(context, cartManager, topCartManager, layoutId, cell, productReturn);
            }

            @Override
            public boolean canCreate(final Object data) {
            	Meldelio.evaluateEvent(this, "canCreate", new Object[] {data});

                return data instanceof CartElement;
            }
        }), true, 1);
    }

    public void addFilterView(final FilterView filterView) {
    	Meldelio.evaluateEvent(this, "addFilterView", new Object[] {filterView});

        filterViews.add(filterView);
        filterView.setListener(this);
        // Clicks the view only while no filter has been selected yet, which is how the view added
        // first can become the default; the other add method skips this.
        if (selectedFilter == null) {
            filterView.performClick();
        }
    }

    public void addFilterViewWithoutDefaultFilter(final FilterView filterView) {
    	Meldelio.evaluateEvent(this, "addFilterViewWithoutDefaultFilter", new Object[] {filterView});

        filterViews.add(filterView);
        filterView.setListener(this);
    }
    
    @Override
    public void onFilterSelected(final FilterView filterView) {
    	Meldelio.evaluateEvent(this, "onFilterSelected", new Object[] {filterView});

        // Walks all registered views in a single pass, clearing every view other than the chosen
        // one and sorting and refreshing only for the chosen one.
        for (int iii = 0; iii < filterViews.size(); ++iii) {
            FilterView filter = filterViews.get(iii);
            if (filter != filterView) {
                filter.setSelected(false);
            } else {
                selectedFilter = filter;
                filter.sort(content);
                notifyDataSetChanged();
            }
        }
    }

    public void filter() {
    	Meldelio.evaluateEvent(this, "filter", null);

        if(selectedFilter != null) {
            selectedFilter.sort(content);
        }
        notifyDataSetChanged();
    }
}
