package com.lanlevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one adapter row and fills it. getView runs first: it builds the view that
 * setContent then fills, for this item and for any later item the view is reused for.
 */
public interface Holder<T> {

    View getView(LayoutInflater inflater, ViewGroup parent, T content);

    void setContent(T content);
}
