/*
 * Shows one MHC1 or MHC2 ad as an image in a home-page cell. HomeAdapter calls bindMHC1 or
 * bindMHC2 on each bind. Both methods do the same steps for their item class: load the ad's image
 * URL into the banner view with Picasso, send taps to the listener's click callback, and report an
 * impression at once.
 */
package com.lanlevio.auchandrive.home.adapter.adsBanner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.monetisation.model.MHC1;
import com.lanlevio.edrive.manager.monetisation.model.MHC2;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

public class AdsBannerViewHolder extends RecyclerView.ViewHolder {

  private ImageView ivBanner;
  private Context context = itemView.getContext();

  public AdsBannerViewHolder(View view) {
    super(view);
    // The view is looked up once per holder, and the inflated layout must contain
    // homepage_banner_img.
    ivBanner = (ImageView) view.findViewById(R.id.homepage_banner_img);
  }

  public void bindMHC1(
      final MHC1 mhc1, final AdsBannerMHC1Listener adsBannerMHC1Listener, final int position) {
    Meldelio.evaluateEvent(
        this, "bindMHC1", new Object[] {mhc1, adsBannerMHC1Listener, new Integer(position)});
    Log.e("DBGADSBANNER", "AdsBannerViewHolder -> bindMHC1 :" + mhc1);
    // An ad with an empty URL gets no image load, no click listener and no impression; a recycled
    // cell drops those of its previous ad.
    if (!mhc1.getValues().getUrl().isEmpty()) {
      Log.e("DBGADSURL", "MHC1 url =" + mhc1.getValues().getUrl());
      if (mhc1 != null) {
        // Picasso ties the request to the target view, so a newer load into a recycled view
        // replaces one still pending.
        Picasso.with(itemView.getContext()).load(mhc1.getValues().getUrl()).into(ivBanner);
        // The click listener captures this bind's item and position; rebinding the cell replaces
        // it.
        ivBanner.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[] {view});
                adsBannerMHC1Listener.onBannerClicked(mhc1, position);
              }
            });
        // Fires on every bind that has a URL, not only on first display, so a cell scrolled back
        // into view reports another impression.
        adsBannerMHC1Listener.onBannerImpressed(mhc1, position);
      }
    } else {
      // Cancelling keeps an image still loading from an earlier bind from landing in the cleared
      // view.
      Picasso.with(itemView.getContext()).cancelRequest(ivBanner);
      ivBanner.setImageDrawable(null);
      ivBanner.setOnClickListener(null);
    }
  }

  public void bindMHC2(
      final MHC2 mhc2, final AdsBannerMHC2Listener adsBannerMHC2Listener, final int position) {
    Meldelio.evaluateEvent(
        this, "bindMHC2", new Object[] {mhc2, adsBannerMHC2Listener, new Integer(position)});
    Log.e("DBGADSBANNER", "AdsBannerViewHolder -> bindMHC2 :" + mhc2);
    // Same steps as bindMHC1, applied to an MHC2 item and its listener.
    if (!mhc2.getValues().getUrl().isEmpty()) {
      Log.e("DBGADSURL", "MHC2 url =" + mhc2.getValues().getUrl());
      if (mhc2 != null) {
        Picasso.with(itemView.getContext()).load(mhc2.getValues().getUrl()).into(ivBanner);
        ivBanner.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[] {view});
                adsBannerMHC2Listener.onBannerClicked(mhc2, position);
              }
            });
        adsBannerMHC2Listener.onBannerImpressed(mhc2, position);
      }
    } else {
      Picasso.with(itemView.getContext()).cancelRequest(ivBanner);
      ivBanner.setImageDrawable(null);
      ivBanner.setOnClickListener(null);
    }
  }
}
