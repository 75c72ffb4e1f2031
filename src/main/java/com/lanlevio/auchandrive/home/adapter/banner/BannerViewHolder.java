/*
 * Shows a Card's first banner as an image in a home-page cell and reports taps. bind picks the
 * smartphone or tablet image by the device_type string resource, preferring a remote URL and
 * falling back to a local resource id. setBannerImg then loads whichever one is set with Picasso.
 */
package com.lanlevio.auchandrive.home.adapter.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.home.adapter.BannerClickListener;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {

  private ImageView ivBanner;
  /**
   * Field initializers run after super(view), so itemView is already set here.
   */
  private Context context = itemView.getContext();

  public BannerViewHolder(View view) {
    super(view);
    ivBanner = (ImageView) view.findViewById(R.id.homepage_banner_img);
  }

  public void bind(final Card card, final BannerClickListener bannerClickListener) {
    Meldelio.evaluateEvent(this, "bind", new Object[] {card, bannerClickListener});
    final Banner banner = card.getFirstBanner();

    // A card without a banner leaves the cell untouched: no image load and no click listener.
    if (banner != null) {
      // An empty URL means no remote image, and -1 means no local one. On a mobile device with a
      // null smartphone URL, imageUrl stays empty and the smartphone local id is used.
      String imageUrl = "";
      int localImageRes = -1;
      if (context.getString(R.string.device_type).equals(DeviceEnum.mobile.name())) {
        if (banner.getUrlSmartphone() != null && !banner.getUrlSmartphone().isEmpty()) {
          imageUrl = banner.getUrlSmartphone();
        } else {
          localImageRes = banner.getUrlSmartphoneLocal();
        }
      } else {
        if (banner.getUrlTablet() != null
            && !banner.getUrlTablet().isEmpty()) {
          imageUrl = banner.getUrlTablet();
        } else {
          localImageRes = banner.getUrlTabletLocal();
        }
      }
      setBannerImg(imageUrl, localImageRes);

      // A tap reports both the card and the banner that was shown.
      ivBanner.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Meldelio.evaluateEvent(this, "onClick", new Object[] {view});
              bannerClickListener.onBannerClicked(card, banner);
            }
          });
    }
  }

  private void setBannerImg(String imageUrl, int localImageRes) {
    Meldelio.evaluateEvent(this, "setBannerImg", new Object[] {imageUrl, new Integer(localImageRes)});
    // The URL wins over the local id; if neither is set, the view is not touched.
    if (!imageUrl.isEmpty()) {
      Picasso.with(itemView.getContext()).load(imageUrl).into(ivBanner);
    } else if (localImageRes != -1){
      Picasso.with(itemView.getContext()).load(localImageRes).into(ivBanner);
    }
  }
}
