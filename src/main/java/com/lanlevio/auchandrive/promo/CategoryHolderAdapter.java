/*
 * Adapter for the promo category spinner, with rows built by CategoryHolder from the factory
 * passed to the base adapter. The closed spinner shows a fixed cell_promo_spinner view, while
 * dropdown rows come from the base adapter's holder path.
 */
package com.lanlevio.auchandrive.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;

import fr.lanlevio.auchandrive.R;

public class CategoryHolderAdapter extends HolderAdapter<Object> {

    public CategoryHolderAdapter(LayoutInflater inflater) {
        super(inflater, new Factory<Holder<Object>>() {
            @Override
            public Holder<Object> create() {
                Meldelio.evaluateEvent(this, "create", null);
                return new CategoryHolder();
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores position and convertView, so every call inflates a new view, and its content
        // does not depend on the selected item.
        View view = inflater.inflate(R.layout.cell_promo_spinner, null);
        Meldelio.getViewReturnValue(view, position);
        Meldelio.processView(this, "getView");
        Meldelio.getViewReturnValue(null, -1);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Meldelio.evaluateEvent(this, "getDropDownView", new Object[]{position, convertView, parent});
        // Calls the inherited getView rather than this class's override, so dropdown rows are
        // built through CategoryHolder instead of the fixed closed-spinner layout.
        return super.getView(position, convertView, parent);
    }
}
