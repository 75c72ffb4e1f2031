/*
 * Renders a Category as a separator cell in a list built from typed holders. canHandle accepts
 * only Category items, getView inflates the separator layout and keeps it as a TextView, and
 * setContent writes the category name into that view. The Object overloads cast and forward to the
 * Category overloads, and getView must run before setContent because only getView assigns name.
 */
package com.lanlevio.auchandrive.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

public class CategoryHolder implements TypedHolder {

    private TextView name;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Object contentItem) {
        // The cast throws ClassCastException for anything that is not a Category, so canHandle
        // should be checked first.
        return getView(inflater, parent, ((Category) contentItem));
    }

    @Override
    public void setContent(Object contentItem) {
        Meldelio.evaluateEvent(this, "setContent", new Object[] {contentItem});
        setContent(((Category) contentItem));
    }

    public CategoryHolder() {

    }

    public View getView(LayoutInflater inflater, ViewGroup parent, Category category) {
        // The layout's root view is cast straight to TextView, so that root must be a TextView;
        // attachToRoot false leaves adding the view to the parent's owner.
        name = (TextView) inflater.inflate(R.layout.cell_category_separator, parent, false);
        return name;
    }

    public void setContent(Category category) {
        Meldelio.evaluateEvent(this, "setContent", new Object[] {category});
        // A null category leaves the text already shown in place.
        if (category != null) {
            name.setText(category.getName());
        }
    }

    @Override
    public boolean canHandle(Object contentItem) {
        Meldelio.evaluateEvent(this, "canHandle", new Object[] {contentItem});
        return contentItem instanceof Category;
    }
}
