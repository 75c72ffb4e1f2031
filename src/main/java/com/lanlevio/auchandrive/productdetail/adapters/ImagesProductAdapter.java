/*
 * Shows product image thumbnails, with the selected one drawn at half opacity and the others fully
 * opaque. Each bind loads the URL at that position, sets the opacity by comparing the position
 * with positionImageSelected, and wires a tap that reports the position to the listener. The owner
 * changes the selection with setPositionImageSelected and must refresh the list itself, because
 * the setter does not notify.
 */
package com.lanlevio.auchandrive.productdetail.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

import java.util.List;

public class ImagesProductAdapter extends RecyclerView.Adapter<ImagesProductViewHolder> {

    /**
     * The list is held by reference, not copied, so changes the caller makes to it change what
     * getItemCount reports.
     */
    private List<String> imageUrlList;
    private int positionImageSelected;
    private ImagesProductListener imagesProductListener;

    public ImagesProductAdapter(List<String> imageUrls, int positionSelected) {
        this.imageUrlList = imageUrls;
        this.positionImageSelected = positionSelected;
    }

    @Override
    public ImagesProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_image_product, parent, false);
        return new ImagesProductViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ImagesProductViewHolder holder, int position) {
        Meldelio.evaluateEvent(this, "onBindViewHolder", new Object[]{holder, position});
        holder.setImage(imageUrlList.get(position));
        // Example: with selection 2, positions 0, 1 and 3 get alpha 1 and position 2 gets 0.5.
        if (position != positionImageSelected) {
            holder.noAlphaOnImage();
        } else {
            holder.setAlphaOnImage();
        }
        // The listener is read at bind time, so a listener set later reaches only rows bound after
        // that.
        holder.setOnClickListener(position, imagesProductListener);
    }

    @Override
    public int getItemCount() {
        Meldelio.evaluateEvent(this, "getItemCount", null);
        return imageUrlList.size();
    }

    public void setImagesListener(ImagesProductListener listener) {
        Meldelio.evaluateEvent(this, "setImagesListener", new Object[]{listener});
        this.imagesProductListener = listener;
    }

    public void setPositionImageSelected(int positionImageSelected) {
        Meldelio.evaluateEvent(this, "setPositionImageSelected", new Object[]{positionImageSelected});
        this.positionImageSelected = positionImageSelected;
    }
}
