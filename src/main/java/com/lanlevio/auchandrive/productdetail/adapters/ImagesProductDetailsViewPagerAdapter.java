/*
 * Builds one pager page per image URL and loads each image with Picasso into either a pinch-zoom
 * TouchImageView or a plain ImageView, chosen by the zoom flag given at construction. Each page is
 * an inflated view added to the container and returned as its own page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it. Tapping the plain picture posts an
 * OnImageViewPagerClickedEvent on the default EventBus, carrying the position, the URL list and
 * the product reference.
 */
package com.lanlevio.auchandrive.productdetail.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productdetail.events.OnImageViewPagerClickedEvent;
import com.lanlevio.auchandrive.ui.TouchImageView;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagesProductDetailsViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> imagesUrls = new ArrayList<>();
    private String productReference;
    private AuchanDriveConfig config;
    private boolean isInZoomMode;
    private ProductImageManagerImpl.EnumImageSize enumImageSize;

    /**
     * The URLs are copied into the adapter's own list, so later changes to the caller's list do
     * not change the page count; the inflater comes from the given context.
     */
    public ImagesProductDetailsViewPagerAdapter(Context context, String productReference, List<String> imagesUrls, AuchanDriveConfig config, boolean isInZoomMode) {
        // Context
        this.context = context;
        // List of images urls
        this.imagesUrls.addAll(imagesUrls);
        this.productReference = productReference;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        this.isInZoomMode = isInZoomMode;
    }

    @Override
    public int getCount() {
        Meldelio.evaluateEvent(this, "getCount", null);
        return this.imagesUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Meldelio.evaluateEvent(this, "isViewFromObject", new Object[]{view, object});
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Meldelio.evaluateEvent(this, "instantiateItem", new Object[]{container, position});
        View view = layoutInflater.inflate(R.layout.item_image_product_details_view_pager, container, false);
        ImageView picture = (ImageView) view.findViewById(R.id.product_list_item_picture_iv);
        TouchImageView tivTouchIsPinChNZoom = (TouchImageView) view.findViewById(R.id.product_list_item_picture_tiv);
        // Zoomable view in zoom mode, plain picture otherwise
        final ImageView imageTarget;
        // Only one of the two image views stays in the page; the other is set GONE so it neither
        // shows nor takes space.
        if (!isInZoomMode){
            imageTarget = picture;
            tivTouchIsPinChNZoom.setVisibility(View.GONE);
        } else {
            imageTarget = tivTouchIsPinChNZoom;
            picture.setVisibility(View.GONE);
        }
        // The view is attached before the image request starts; Picasso loads in the background
        // and fills the target when the bitmap arrives.
        container.addView(view);

        Picasso.with(context)
                .load(imagesUrls.get(position))
                .into(imageTarget);
        // The listener goes on the plain picture only, not on the zoom view, and captures the
        // final position of this page.
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                // The event carries this adapter's own copy of the URL list.
                EventBus.getDefault().post(new OnImageViewPagerClickedEvent(position, imagesUrls, productReference));
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Meldelio.evaluateEvent(this, "destroyItem", new Object[]{container, position, object});
        // The cast requires the root of the page layout to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
