package com.lanlevio.ui;

import android.view.LayoutInflater;

import java.util.Collections;

/**
 * List adapter whose items all use holders from one factory. Usable on a ListView, a Spinner (one
 * view type) or an AutoCompleteTextView.
 */
public class HolderAdapter<T> extends MultiCategoryHolderAdapter<T> {

    public HolderAdapter(LayoutInflater inflater, Factory<?> factory) {
        this(inflater, factory, true);
    }

    /**
     * recycleViews: when true, a convertView is filled again; when false, every row gets a new
     * view.
     */
    public HolderAdapter(LayoutInflater inflater, final Factory<?> factory, boolean recycleViews) {
        super(inflater, Collections.singletonList(new TypedFactory<T>() {
            @Override
            public Object create() {
                return factory.create();
            }

            @Override
            public boolean canCreate(Object content) {
                return true;
            }
        }), recycleViews);
    }
}
