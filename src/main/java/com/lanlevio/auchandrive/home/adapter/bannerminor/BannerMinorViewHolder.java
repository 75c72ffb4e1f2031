/*
 * Fills a home-page card cell that shows two banner images side by side. bind takes the first two
 * banners of the card and hands each, with its own image view, to setBanner, which loads the image
 * for the device type and routes taps on it to the shared click listener.
 */
package com.lanlevio.auchandrive.home.adapter.bannerminor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanlevio.auchandrive.home.adapter.BannerClickListener;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

public class BannerMinorViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivBannerOne;
    private ImageView ivBannerTwo;

    private Context context;

    public BannerMinorViewHolder(View view) {
        super(view);
        context = itemView.getContext();
        ivBannerOne = view.findViewById(R.id.homepage_banner_one);
        ivBannerTwo = view.findViewById(R.id.homepage_banner_two);
    }

    /**
     * The card must hold at least two banners, since indexes 0 and 1 are read directly; if either
     * of them is null, neither image view is changed.
     */
    public void bind(final Card card, final BannerClickListener bannerClickListener) {
        final Banner bannerOne = card.getBannerList().get(0);
        final Banner bannerTwo = card.getBannerList().get(1);

        if (bannerOne != null && bannerTwo != null) {
            setBanner(ivBannerOne, card, bannerOne, bannerClickListener);
            setBanner(ivBannerTwo, card, bannerTwo, bannerClickListener);
        }
    }


    private void setBanner(final ImageView imageView, final Card card, final Banner banner,
                           final BannerClickListener bannerClickListener) {

        // The device_type string resource picks the image: when it equals the name of
        // DeviceEnum.mobile the smartphone URL is loaded, otherwise the tablet URL.
        Picasso.with(itemView.getContext())
                .load(context.getString(R.string.device_type).equals(DeviceEnum.mobile.name()) ?
                        banner.getUrlSmartphone() : banner.getUrlTablet())
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bannerClickListener.onBannerClicked(card, banner);
            }
        });
    }
}
