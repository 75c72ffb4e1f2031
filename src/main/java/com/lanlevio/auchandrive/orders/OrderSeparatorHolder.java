/*
 * Builds a separator cell that holds one text label for String items. getView inflates the layout
 * and stores the label, and setContent later writes the string into it.
 */
package com.lanlevio.auchandrive.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

public class OrderSeparatorHolder implements TypedHolder {
    TextView label;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Object object) {
        return getView(inflater, parent, (String) object);
    }

    @Override
    public void setContent(Object object) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{object});
        setContent((String) object);
    }

    /**
     * The line argument is not used here; the text is set only in setContent.
     */
    public View getView(LayoutInflater inflater, ViewGroup parent, String line){
        View res = inflater.inflate(R.layout.cell_order_separator, null);
        label = (TextView) res.findViewById(R.id.cell_order_separator_label);
        return res;
    }

    public void setContent(String content) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{content});
        // An empty string leaves the label as it is, keeping its layout text or whatever an
        // earlier call set; content must not be null, because isEmpty is called on it.
        if (!content.isEmpty()) {
            this.label.setText(content);
        }
    }

    @Override
    public boolean canHandle(Object object) {
        Meldelio.evaluateEvent(this, "canHandle", new Object[]{object});
        // Accepts any String, matching the casts in getView and setContent.
        return object instanceof String;
    }
}
