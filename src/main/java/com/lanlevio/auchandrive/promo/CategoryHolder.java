/*
 * Binds either a Category's name or a plain string to a single-TextView cell for the promo
 * category list.
 */
package com.lanlevio.auchandrive.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.ui.Holder;

import fr.lanlevio.auchandrive.R;

public class CategoryHolder implements Holder<Object> {

    TextView name;
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Object object) {
        View view = inflater.inflate(R.layout.cell_category, null);
        // The root of cell_category is cast directly, so it must be a TextView; setContent depends
        // on getView having run first to set name.
        name = (TextView) view;
        return view;
    }

    @Override
    public void setContent(Object object) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{object});
        // Objects of any other type leave the text from the previous binding.
        if (object instanceof Category) {
            name.setText(((Category) object).getName());
        } else if (object instanceof String) {
            name.setText((String) object);
        }
    }
}
