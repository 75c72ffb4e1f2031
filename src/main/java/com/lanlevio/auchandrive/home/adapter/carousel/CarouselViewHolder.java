/*
 * Binds a home-page card made of one banner image above a horizontal list of carousel products.
 * bind loads the card's first banner and wires its tap to the listener, then gives the inner list
 * a fresh CarouselAdapter for the card. The holder remembers the last card it showed, so it can
 * tell a rebind of the same card from reuse for another one. The layout manager built in the
 * constructor is shared by every bind.
 */
package com.lanlevio.auchandrive.home.adapter.carousel;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanlevio.auchandrive.home.adapter.BannerClickListener;
import com.lanlevio.auchandrive.home.adapter.carousel.adapter.CarouselAdapter;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivBanner;
    private RecyclerView rvCarousel;

    private LinearLayoutManager linearLayoutManager;

    private Card boundCard;

    private Context context;

    public CarouselViewHolder(View view) {
        super(view);
        context = itemView.getContext();
        ivBanner = view.findViewById(R.id.homepage_carousel_img);
        rvCarousel = view.findViewById(R.id.rv_carousel);

        // Horizontal and not reversed, so the first carousel product sits at the left edge.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvCarousel.setLayoutManager(linearLayoutManager);
        // Tells the list that its own size does not change when the adapter's content changes, so
        // it need not be measured again for that.
        rvCarousel.setHasFixedSize(true);
    }

    public void bind(final Card card, final BannerClickListener bannerClickListener) {
        /******************************************************************************************
         *                                  Banner Setup
         *****************************************************************************************/

        final Banner banner = card.getFirstBanner();
        // With no first banner nothing is loaded and no listener is set, but the carousel below is
        // still built.
        if (banner != null) {
            Picasso.with(itemView.getContext())
                    .load(context.getString(R.string.device_type).equals(DeviceEnum.mobile.name()) ?
                            banner.getUrlSmartphone() : banner.getUrlTablet())
                    .into(ivBanner);

            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerClickListener.onBannerClicked(card, banner);
                }
            });
        }

        /******************************************************************************************
         *                                  Carousel Setup
         *****************************************************************************************/

        Parcelable parcelable = linearLayoutManager.onSaveInstanceState();
        // Identity check: a different Card instance with the same content counts as a new card and
        // resets the scroll to the start.
        boolean sameCard = card == boundCard;
        boundCard = card;

        // A new adapter is built on every bind. The scroll state saved just before it is restored
        // just after, so the carousel keeps its offset instead of jumping back to the start. A
        // holder recycled for a different card starts its carousel at the beginning.
        CarouselAdapter carouselAdapter = new CarouselAdapter(card);
        rvCarousel.setAdapter(carouselAdapter);

        if (sameCard) {
            linearLayoutManager.onRestoreInstanceState(parcelable);
        } else {
            linearLayoutManager.scrollToPosition(0);
        }
    }
}
