/*
 * Feeds a list view with one row per store, showing the distance from a reference location in
 * kilometres, the zip code and the name. The store list and the location come from the constructor
 * and can later be replaced through setData or setLocation. getView reuses row views by keeping a
 * HolderStore in each view's tag, so the three text views are looked up only when a row is first
 * inflated. setLocation refreshes the list itself, but setData leaves that to the caller.
 */
package com.lanlevio.auchandrive.login.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.Store;

import fr.lanlevio.auchandrive.R;

import java.util.List;

/**
 * Adapteur qui affiche les magasins
 * à partir d'une liste d'objets "Store"
 */
public class StoreListAdapter extends BaseAdapter {

    private static final String TAG = "StoreListAdapter";

    private LayoutInflater mInflater;

    private List<Store> mItems;

    private Context mContext;

    private Location mLocation;

    public StoreListAdapter(Context context, List<Store> stores, Location loc) {
        mInflater = LayoutInflater.from(context);
        mItems = stores;
        mContext = context;
        mLocation = loc;
    }

    /**
     * Swaps the list and location without calling notifyDataSetChanged, so rows keep showing old
     * data until the caller notifies the adapter.
     */
    public void setData(List<Store> lst, Location loc) {
        Meldelio.evaluateEvent(this, "setData", new Object[]{lst, loc});
        mItems = lst;
        mLocation = loc;
    }

    public void setLocation(Location loc) {
        Meldelio.evaluateEvent(this, "setLocation", new Object[]{loc});
        mLocation = loc;
        // A new location changes every row's distance, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public List<Store> getData() {
        Meldelio.evaluateEvent(this, "getData", null);
        return mItems;
    }

    @Override
    public int getCount() {
        Meldelio.evaluateEvent(this, "getCount", null);
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        Meldelio.evaluateEvent(this, "getItem", new Object[]{position});
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        Meldelio.evaluateEvent(this, "getItemId", new Object[]{position});
        // Every position reports id 0, so the id cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderStore holder;
        // A view to hold each row in the list
        if (convertView == null) {
            // Inflation happens only when no recycled view is offered; the holder then caches the
            // three text views in the view's tag so reused rows skip findViewById.
            convertView = mInflater.inflate(R.layout.item_listview_store, parent, false);
            holder = new HolderStore();
            holder.distance = (TextView) convertView.findViewById(R.id.store_item_distance);
            holder.zipCode = (TextView) convertView.findViewById(R.id.store_item_zipcode);
            holder.name = (TextView) convertView.findViewById(R.id.store_item_name);
            convertView.setTag(holder);
        } else {
            holder = (HolderStore) convertView.getTag();
        }

        Store elt = mItems.get(position);
        // Records which Store this row view now shows, replacing the one from its previous use.
        holder.setObject(elt);

        // distanceTo returns metres, and the integer division truncates to whole kilometres:
        // 2750.6 m becomes 2750, which shows as "2", and anything under 1000 m shows "0". "?"
        // appears when either location is missing.
        if (mLocation != null && elt.getLocation() != null) {
            double distance = mLocation.distanceTo(elt.getLocation());
            holder.distance.setText("" + (((int) distance) / 1000));
        } else {
            holder.distance.setText("?");
        }
        holder.zipCode.setText(elt.getZipCode());
        holder.name.setText(elt.getName());
        Meldelio.getViewReturnValue(convertView, position);
        Meldelio.processView(this, "getView");
        Meldelio.getViewReturnValue(null, -1);
        return convertView;
    }

    /**
     * Holder Store
     */
    public static class HolderStore {
        /**
         * Holds the Store last bound to this row by getView.
         */
        Object content;
        private TextView distance;
        private TextView zipCode;
        private TextView name;

        public void setObject(Object obj) {
            Meldelio.evaluateEvent(this, "setObject", new Object[]{obj});
            this.content = obj;
        }
    }

}
