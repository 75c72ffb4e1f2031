/*
 * RecyclerView adapter for a product listing that mixes cart elements with inserted extras: MBF
 * items shown as banner or butterfly cells, and a Suggest header. getItemViewType picks the cell
 * type from each item's class, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds the cell and, for MBF cells, reports an impression to the
 * BannerMBFListener. The adapter also listens to a group of FilterViews: choosing one deselects
 * the rest and sorts the cart elements with it. Sorting then reinserts the extras at the indexes
 * recorded in mbfList. The item list is the caller's own list object and is changed in place.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productlist.adapter.monetization.BannerMBFListener;
import com.lanlevio.auchandrive.productlist.viewholder.ProductViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.Suggest;
import com.lanlevio.auchandrive.productlist.viewholder.SuggestViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.monetization.BannerViewHolder;
import com.lanlevio.auchandrive.productlist.viewholder.monetization.ButterflyViewHolder;
import com.lanlevio.auchandrive.ui.FilterView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.monetisation.model.MBF;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FilterView.FilterViewListener {

    public static final int PRODUCT_VIEW_TYPE = 0;
    /**
     * Used for items of any other class. onCreateViewHolder and onBindViewHolder send it, like
     * PRODUCT_VIEW_TYPE, down their default product branch.
     */
    public static final int UNKNOWN_VIEW_TYPE = -1;
    public static final int BUTTERFLY_VIEW_TYPE = 1;
    public static final int BANNER_VIEW_TYPE = 2;
    public static final int SUGGEST_VIEW_TYPE = 3;

    /**
     * Holds the list passed to the constructor, and getProductList returns that same object, so
     * changes made here and by the caller affect each other.
     */
    private List<Object> mProductList;
    private List<FilterView> filterViews = new ArrayList<>();
    private FilterView selectedFilter;
    /**
     * Maps each inserted banner or suggestion to the zero-based row it was inserted at, so filter
     * can put it back after sorting. Keys rely on the items' own equals and hashCode.
     */
    private Map<Object, Integer> mbfList = new HashMap<>();
    private BannerMBFListener mBannerMBFListener;

    public ProductAdapter(List<Object> productList, BannerMBFListener mBannerMBFListener){
        mProductList = productList;
        this.mBannerMBFListener = mBannerMBFListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Meldelio.evaluateEvent(this, "onCreateViewHolder", new Object[]{parent, viewType});
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than the three listed falls to default and gets a product cell.
        switch(viewType) {
            case BUTTERFLY_VIEW_TYPE:
                viewHolder = new ButterflyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_butterfly_mbf, parent, false));
                break;
            case BANNER_VIEW_TYPE:
                viewHolder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_banner_mbf, parent, false));
                break;
            case SUGGEST_VIEW_TYPE:
                viewHolder = new SuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_product_header, parent, false));
                break;
            default:
                viewHolder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Meldelio.evaluateEvent(this, "onBindViewHolder", new Object[]{holder, position});
        if (holder != null) {
            switch (holder.getItemViewType()) {
                case BUTTERFLY_VIEW_TYPE:
                    // The impression is reported on every bind. position+1 is the one-based rank
                    // given to both the listener and the holder.
                    mBannerMBFListener.onBannerImpressed((MBF) mProductList.get(position), (position+1));
                    ((ButterflyViewHolder) holder).bind((MBF) mProductList.get(position), position + 1, mBannerMBFListener);
                    break;
                case BANNER_VIEW_TYPE:
                    mBannerMBFListener.onBannerImpressed((MBF) mProductList.get(position), (position+1));
                    ((BannerViewHolder) holder).bind((MBF) mProductList.get(position), position + 1, mBannerMBFListener);
                    break;
                case SUGGEST_VIEW_TYPE:
                    ((SuggestViewHolder) holder).bind((Suggest) mProductList.get(position));
                    break;
                default:
                    ((ProductViewHolder) holder).bind((CartElement) mProductList.get(position), false, MainActivity.isCellList, false, position + 1, mBannerMBFListener);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Meldelio.evaluateEvent(this, "getItemViewType", new Object[]{position});
        int viewType;
        if (mProductList.get(position) instanceof CartElement) {
            viewType = PRODUCT_VIEW_TYPE;
        } else if (mProductList.get(position) instanceof Suggest) {
            viewType = SUGGEST_VIEW_TYPE;
        } else if (mProductList.get(position) instanceof MBF) {
            // An MBF whose getButtons() is null is a banner. Any non-null buttons value makes it a
            // butterfly.
            if (((MBF) mProductList.get(position)).getValues().getButtons() == null) {
                viewType = BANNER_VIEW_TYPE;
            } else {
                viewType = BUTTERFLY_VIEW_TYPE;
            }

        } else {
            viewType = UNKNOWN_VIEW_TYPE;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        Meldelio.evaluateEvent(this, "getItemCount", null);
        return mProductList.size();
    }

    public Object getItem(int position){
        Meldelio.evaluateEvent(this, "getItem", new Object[]{position});
        // Positions at or past the end return null instead of throwing.
        if(position < getItemCount()) {
            return mProductList.get(position);
        }
        else {
            return null;
        }
    }

    public void setProductList(List<CartElement> cartElementList) {
        Meldelio.evaluateEvent(this, "setProductList", new Object[]{cartElementList});
        // A null list is rejected with a RuntimeException before anything is added.
        if (cartElementList == null)
            throw new RuntimeException("Product list is set but no product quantity changed listener has been set.");

        Log.i("DBGADAPTER", "setProductList -> mProductList : " + getItemCount() + " cartElementList : " + cartElementList.size() + " mbfList : " + mbfList.size());

        // Appends rather than replaces, so new products land after any extras already inserted
        // until filter reorders the list.
        mProductList.addAll(cartElementList);
        notifyDataSetChanged();
    }

    public void setMbfList(MBF objectMBF, int index) {
        Meldelio.evaluateEvent(this, "setMbfList", new Object[]{objectMBF, index});
        Log.i("DBGADAPTER", "setMbfList -> mProductList : " + getItemCount() + " mbfList : " + mbfList.size());

        // index is one-based. setMbfList(mbf, 3) records 2 and inserts the item as the third row.
        // An index of 0, or one above size()+1, makes List.add throw IndexOutOfBoundsException.
        mbfList.put(objectMBF, index - 1);
        mProductList.add(index - 1, objectMBF);
        notifyDataSetChanged();
    }

    public void setProductSuggest(Suggest suggestProduct) {
        Meldelio.evaluateEvent(this, "setProductSuggest", new Object[]{suggestProduct});
        Log.i("DBGADAPTER", "setProductSuggest -> mProductList : " + getItemCount() + " mbfList : " + mbfList.size());

        // A suggestion is always recorded at index 0, so filtering puts it back at the top row.
        mbfList.put(suggestProduct, 0);
        mProductList.add(0, suggestProduct);
        notifyDataSetChanged();
    }

    public void setPositionSelectedButterfly(MBF mbf, int index) {
        Meldelio.evaluateEvent(this, "setPositionSelectedButterfly", new Object[]{mbf, index});
        int i = 0;
        // Scans every row and updates each butterfly whose tc matches ignoring case. No notify
        // method is called, so bound cells show the change only when they are next bound.
        while(i < getItemCount()) {
            if (getItemViewType(i) == BUTTERFLY_VIEW_TYPE) {
                MBF objectMBF = (MBF) getItem(i);
                if (objectMBF.getTc().equalsIgnoreCase(mbf.getTc())) {
                    objectMBF.setSelectPosition(index);
                }
            }
            i++;
        }
    }

    public void addFilterView(FilterView filterView) {
        Meldelio.evaluateEvent(this, "addFilterView", new Object[]{filterView});
        addFilterViewWithoutDefaultFilter(filterView);
        // The new view is clicked only while no filter has been selected, so adding later filters
        // doesn't change the current choice.
        if(selectedFilter==null) {
            filterView.performClick();
        }
    }

    public void addFilterViewWithoutDefaultFilter(FilterView filterView) {
        Meldelio.evaluateEvent(this, "addFilterViewWithoutDefaultFilter", new Object[]{filterView});
        filterViews.add(filterView);
        filterView.setListener(this);
    }

    @Override
    public void onFilterSelected(FilterView source) {
        Meldelio.evaluateEvent(this, "onFilterSelected", new Object[]{source});
        // Every view other than source is deselected, while source is stored and filter() runs. A
        // source that is not in filterViews only deselects the others and triggers no sort.
        for (int i = 0; i < filterViews.size(); i++) {
            FilterView filterView = filterViews.get(i);
            if (filterView != source) {
                filterView.setSelected(false);
            } else {
                selectedFilter = filterView;
                filter();
            }
        }
    }

    public void filter() {
        Meldelio.evaluateEvent(this, "filter", null);
        if (selectedFilter != null) {
            // A copy is needed because mProductList is cleared and refilled in place below.
            List<Object> originalData = new ArrayList<>();
            originalData.addAll(mProductList);
            mProductList.clear();
            for (int i = 0; i < originalData.size(); i++) {
                // Only CartElement rows are kept for sorting. Banners and suggestions are dropped
                // here and re-added from mbfList.
                if (originalData.get(i) instanceof CartElement)
                    mProductList.add(originalData.get(i));
            }
            selectedFilter.sort(mProductList);

            // Put banners and suggestions back at their saved positions.
            List<Map.Entry<Object, Integer>> entries = new ArrayList<>(mbfList.entrySet());
            // Ascending index order matters because each insertion shifts later rows, so the lower
            // indexes must be inserted first. Example: extras at 2 and 5 among 6 products. After
            // inserting at 2 there are 7 rows, and inserting at 5 then puts the second extra
            // exactly at row 5.
            Collections.sort(entries, new Comparator<Map.Entry<Object, Integer>>() {
                @Override
                public int compare(Map.Entry<Object, Integer> a, Map.Entry<Object, Integer> b) {
                    return a.getValue().compareTo(b.getValue());
                }
            });
            for (Map.Entry<Object, Integer> entry : entries) {
                // An entry whose index is not below the current size is skipped, for example index
                // 10 with only 8 rows. It stays in mbfList and can come back on a later filter
                // once the list is long enough.
                if (mProductList.size() > entry.getValue())
                    mProductList.add(entry.getValue(), entry.getKey());
            }
            notifyDataSetChanged();
        }
    }

    public void clear() {
        Meldelio.evaluateEvent(this, "clear", null);
        Log.i("DBGADAPTER", "clear -> mProductList : " + getItemCount() + " mbfList : " + mbfList.size());

        // mbfList is kept, so a later filter reinserts the recorded extras among whatever products
        // are added next.
        mProductList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        Meldelio.evaluateEvent(this, "removeItem", new Object[]{position});
        // Removes by index without calling any notify method on the RecyclerView.
        mProductList.remove(position);
    }

    public List<Object> getProductList() {
        Meldelio.evaluateEvent(this, "getProductList", null);
        return mProductList;
    }
}
