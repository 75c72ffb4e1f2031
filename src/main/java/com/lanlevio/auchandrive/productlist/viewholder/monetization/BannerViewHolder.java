/*
 * Shows an MBF banner image in a recycler row. bind reads a background color and an image name
 * from mbf.getValues() and uses white when no color is set. If no image is named, it clears the
 * row. Otherwise it paints the background, loads the image with Picasso and sets a click listener
 * that reports to a BannerMBFListener.
 */
package com.lanlevio.auchandrive.productlist.viewholder.monetization;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.adapter.monetization.BannerMBFListener;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

import org.apache.commons.lang3.RandomStringUtils;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private ImageView ivBanner;
    /**
     * Rewritten by every bind before it is read.
     */
    private String mBGColor;

    public BannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivBanner = itemView.findViewById(R.id.mbf_banner_img);
    }

    public void bind(final MBF mbf, final int position, final BannerMBFListener bannerMBFListener) {
        Meldelio.evaluateEvent(this, "bind", new Object[]{mbf, position, bannerMBFListener});
        // mbf and its getValues() result must be non-null, or this line throws
        // NullPointerException.
        mBGColor = mbf.getValues().getBgColor();

        if (mBGColor == null || mBGColor.isEmpty()) {
            int colorInt = ContextCompat.getColor(mContext, android.R.color.white);
            // Drops the alpha byte and formats the rest as hex. White, 0xFFFFFFFF, masks to
            // 0xFFFFFF, so mBGColor becomes "#ffffff".
            mBGColor = "#" + Integer.toHexString(colorInt & 0x00ffffff);
        }

        String imageName = "";
        // getBghdImg takes priority over getBgImg. An empty string counts as absent, the same as
        // null.
        if (mbf.getValues().getBghdImg() != null && !mbf.getValues().getBghdImg().isEmpty()) {
            imageName = mbf.getValues().getBghdImg();
        } else if (mbf.getValues().getBgImg() != null && !mbf.getValues().getBgImg().isEmpty()) {
            imageName = mbf.getValues().getBgImg();
        }
        // With no image name the method clears the background, image and click listener left by a
        // previous bind, then returns.
        if (imageName.isEmpty()) {
            Picasso.with(mContext).cancelRequest(ivBanner);
            ivBanner.setImageDrawable(null);
            ivBanner.setOnClickListener(null);
            itemView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }

        // A color string that Color.parseColor cannot read throws IllegalArgumentException here.
        itemView.setBackgroundColor(Color.parseColor(mBGColor));
        // "https:" is prepended directly, so the path must supply the rest of the address from its
        // leading slashes onward. The random query makes each bind request a different URL, so an
        // image cached under an earlier URL is not matched.
        String imageUrl = "https:" + mbf.getValues().getPath() + imageName + generateRandomStringForCache();
        Picasso.with(mContext).load(imageUrl).into(ivBanner);

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
                // Reports the mbf and the position captured at this bind, together with two empty
                // strings. A later bind replaces this listener.
                bannerMBFListener.onBannerClicked(mbf, position, "", "");
            }
        });
    }

    private String generateRandomStringForCache() {
        Meldelio.evaluateEvent(this, "generateRandomStringForCache", null);
        // Returns "?" plus 18 random letters and digits, for 19 characters in all.
        return "?" + RandomStringUtils.randomAlphanumeric(18);
    }
}
