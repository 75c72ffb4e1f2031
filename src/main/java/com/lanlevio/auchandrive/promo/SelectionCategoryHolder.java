/*
 * Renders one category row from a Pair of Category and selected flag. The row shows the category
 * name, with a yellow background and red text when the flag is true, and a white background with
 * dark gray text otherwise. getView inflates the cell and keeps its TextView, so it must run
 * before setContent, which writes into that view.
 */
package com.lanlevio.auchandrive.promo;

import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

public class SelectionCategoryHolder implements TypedHolder<Object>
{

    private final Resources resources;
    /**
     * Null until getView runs; setContent would throw if called first.
     */
    TextView name;

    private ShelvesManager shelvesManager;

    public SelectionCategoryHolder(Resources resources, ShelvesManager shelvesManager)
    {

        this.resources = resources;
        this.shelvesManager = shelvesManager;
    }

    @Override
    public View getView(LayoutInflater inflater,
                        ViewGroup parent,
                        Object content)
    {

        name = (TextView) inflater.inflate(R.layout.cell_category, null);
        return name;
    }

    private Category category;

    @SuppressWarnings("unchecked")
    @Override
    public void setContent(Object content)
    {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{content});

        // Unchecked cast: content that is not a Pair throws ClassCastException, and a Pair whose
        // first element is not a Category fails when getName is called.
        Pair<Category, Boolean> selected =
                (Pair<Category, Boolean>) content;

        name.setText(selected.first.getName());
        // The Boolean is unboxed here, so a null flag throws NullPointerException.
        if (selected.second)
        {
            name.setBackgroundColor(resources.getColor(R.color.yellow));
            name.setTextColor(resources.getColor(R.color.red));
        }
        else
        {
            name.setBackgroundColor(resources.getColor(R.color.white));
            name.setTextColor(resources.getColor(R.color.dark_gray));
        }
    }

    @Override
    public boolean canHandle(Object content)
    {
        Meldelio.evaluateEvent(this, "canHandle", new Object[]{content});

        // Accepts only a Pair whose first element is a Category; a null content or a Pair of other
        // types is rejected.
        return content instanceof Pair && ((Pair<?, ?>) content).first instanceof Category;
    }
}
