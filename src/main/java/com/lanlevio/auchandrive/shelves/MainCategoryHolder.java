/*
 * Renders one top-level shelf category as a cell with a title and a remote picture, refusing
 * categories in the given selection list. canHandle decides whether the holder takes an item;
 * getView inflates the cell and keeps its views in fields, and setContent then fills them, so
 * getView must run before setContent on the same holder.
 */
package com.lanlevio.auchandrive.shelves;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.image.ImageLoader;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.AuchanConfig;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainCategoryHolder implements TypedHolder<Category> {
    @Inject AuchanConfig auchanConfig;

    /**
     * Categories this holder refuses; canHandle checks them with contains, so equals decides
     * matches.
     */
    private final ArrayList<Category> selectionCategories;
    private View view;
    private ImageView img;
    private TextView text;

    @Inject ImageLoader mImageLoader;

    public MainCategoryHolder(final Context context, final ArrayList<Category> selectionCategories) {
        DIManagerAuchanDrive.getAppComponent().inject(this);
        this.selectionCategories = selectionCategories;
    }

    public View getView(final LayoutInflater li, final ViewGroup parent, Category content) {
        view = li.inflate(R.layout.cell_shelves_main_category, parent, false);
        img = (ImageView) view.findViewById(R.id.shelves_category_img);
        text = (TextView) view.findViewById(R.id.shelves_category_title);
        return view;
    }

    public void setContent(final Category category) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{category});
        text.setText(category.getName());
        view.setContentDescription(category.getName());
        // The picture URL is the configured category image base followed by the category
        // identifier.
        final String url = auchanConfig.getIMAGE_CATEGORY() + category.getIdentifier();

        mImageLoader.load(img, url, 0, 0);
    }

    @Override
    public boolean canHandle(final Object item) {
        Meldelio.evaluateEvent(this, "canHandle", new Object[]{item});
        return item instanceof Category && !selectionCategories.contains(item);
    }
}
