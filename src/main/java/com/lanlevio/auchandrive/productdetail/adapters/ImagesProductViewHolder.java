/*
 * Holds one thumbnail cell. It loads a URL into the cell's ImageView with Picasso, switches the
 * image between full and half opacity, and forwards taps to an ImagesProductListener with the
 * position bound at that moment.
 */
package com.lanlevio.auchandrive.productdetail.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meldelio.Meldelio;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

public class ImagesProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivProduct;

    public ImagesProductViewHolder(View itemView) {
        super(itemView);
        ivProduct = (ImageView) itemView.findViewById(R.id.cell_image_product_iv);
    }

    public void setOnClickListener(final int position, final ImagesProductListener imagesProductListener) {
        Meldelio.evaluateEvent(this, "setOnClickListener", new Object[]{position, imagesProductListener});
        // Replaces any earlier click listener on the image, so a recycled cell reports only its
        // latest position. The listener is called without a null check, so one must be set before
        // any tap.
        ivProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                imagesProductListener.onImageClicked(position);
            }
        });
    }

    public void setImage(String url) {
        Meldelio.evaluateEvent(this, "setImage", new Object[]{url});
        Picasso.with(Meldelio.getContext())
                .load(url)
                .into(ivProduct);
    }

    public void setAlphaOnImage() {
        Meldelio.evaluateEvent(this, "setAlphaOnImage", null);
        // Half opacity is what marks the selected thumbnail.
        ivProduct.setAlpha(0.5f);
    }

    public void noAlphaOnImage() {
        Meldelio.evaluateEvent(this, "noAlphaOnImage", null);
        ivProduct.setAlpha(1f);
    }
}
