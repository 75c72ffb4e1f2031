package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import com.meldelio.Meldelio;

/**
 * Spinner that also reports reselection of the item that is already selected.
 */
public class CustomSpinner extends Spinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        Meldelio.evaluateEvent(this, "setSelection", new Object[]{new Integer(position), new Boolean(animate)});
        // This is compared before the super call, because super changes the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // For a different item the listener is left to the normal Spinner callback.
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        Meldelio.evaluateEvent(this, "setSelection", new Object[]{new Integer(position)});
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
