/*
 * Binds one category row on the shelves page by showing its name, choosing an image and forwarding
 * taps to the adapter callback. Two fixed identifiers map to bundled drawables. Every other
 * category gets a remote image: its image value is appended to a base URL and loaded by Picasso
 * into the row's ImageView.
 */
package com.lanlevio.auchandrive.shelves;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

/**
 * ViewHolder for categories in the shelves page
 */
public class ShelvesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Base URLs are joined to the category's image value by plain string concatenation, so each
     * needs its trailing slash.
     */
    private static final String SHELVE_PICTURE_URL_PROD = "https://images.example/ShopImage/Cat276PngTransparentProportion/2/";
    private static final String SHELVE_PICTURE_URL_QLF = "https://images.example/ShopImageVirtual/Cat276PngTransparentProportion/2/";

    /**
     * May be null; the click listener checks it first, so a row without a callback ignores taps.
     */
    private ShelvesAdapterInterface shelvesAdapterInterface;

    private ImageView shelveIv;
    private TextView categoryNameTv;

    public ShelvesViewHolder(View itemView, ShelvesAdapterInterface shelvesAdapterInterface) {
        super(itemView);
        this.shelvesAdapterInterface = shelvesAdapterInterface;
        shelveIv = (ImageView) itemView.findViewById(R.id.shelve_iv);
        categoryNameTv = (TextView) itemView.findViewById(R.id.categoryNameTv);
    }

    public void bind(final Category category) {
        Meldelio.evaluateEvent(this, "bind", new Object[]{category});
        categoryNameTv.setText(category.getName());

        int imgRes;
        switch (category.getIdentifier()) {
            case "SHELVES_PROMOS":
                imgRes = R.drawable.rayon_promos;
                break;
            case "SHELVES_FREQUENT":
                imgRes = R.drawable.rayon_star;
                break;
            default:
                imgRes = -1;
                break;
        }

        // -1 marks a category with no bundled drawable. Resource ids are positive, so only the
        // default case takes the URL branch.
        if(imgRes > -1) {
            Picasso.with(itemView.getContext()).load(imgRes).into(shelveIv);
        } else {
            String shelvePictureUrl = "prod".equalsIgnoreCase("prod") ?
                SHELVE_PICTURE_URL_PROD :
                SHELVE_PICTURE_URL_QLF;
            Picasso.with(itemView.getContext()).load(shelvePictureUrl+category.getImage()).into(shelveIv);
        }

        // Each bind replaces the listener and captures the category just bound, so a recycled row
        // reports the category it now shows, not the one it showed before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                if (shelvesAdapterInterface != null) {
                    shelvesAdapterInterface.onCategoryClicked(category);
                }
            }
        });
    }
}
