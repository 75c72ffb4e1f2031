/*
 * Builds a promotional header bar by inflating its layout into this frame, caching the child views
 * and painting the container with the yellow color resource. Callers then set the title text and
 * color and may show optional left, right and next-to-title icons and left and right texts. Each
 * of those setters makes its view visible as it fills it, and resetDrawables hides all five again,
 * so a reused header is reset and then refilled. The container and the arrow image are handed out
 * directly for callers to work on.
 */
package com.lanlevio.auchandrive.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.lanlevio.auchandrive.R;

public class PromoHeader extends FrameLayout {
    private TextView mPromoHeaderTitleTv;
    private ImageView mPromoHeaderLeftIv;
    private ImageView mPromoHeaderNextToTextIv;
    private ImageView mPromoHeaderRightIv;
    private TextView mPromoHeaderLeftTv;
    private TextView mPromoHeaderRightTv;
    private RelativeLayout mPromoHeaderRl;
    private ImageView mPromoHeaderArrowIv;

    public PromoHeader(Context context) {
        super(context);
        // Every constructor ends in initUi; passing null attrs is harmless because initUi never
        // reads them.
        initUi(null);
    }

    public PromoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PromoHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUi(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PromoHeader(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initUi(attrs);
    }

    private void initUi(AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_promo_header, this, true);
        mPromoHeaderTitleTv = (TextView) view.findViewById(R.id.promo_header_title_tv);
        mPromoHeaderLeftIv = (ImageView) view.findViewById(R.id.promo_header_left_iv);
        mPromoHeaderNextToTextIv = (ImageView) view.findViewById(R.id.promo_header_next_to_text_iv);
        mPromoHeaderRightIv = (ImageView) view.findViewById(R.id.promo_header_right_iv);
        mPromoHeaderLeftTv = (TextView) view.findViewById(R.id.promo_header_left_tv);
        mPromoHeaderRightTv = (TextView) view.findViewById(R.id.promo_header_right_tv);
        mPromoHeaderRl = (RelativeLayout) view.findViewById(R.id.promo_header_rl);
        mPromoHeaderArrowIv = (ImageView) view.findViewById(R.id.promo_header_arrow_iv);
        // Set in code, this color replaces any background the layout gives the container.
        mPromoHeaderRl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
    }

    public void setTitle(@StringRes int resourceId) {
        mPromoHeaderTitleTv.setText(getContext().getText(resourceId));
    }

    public void setTitle(String title) {
        mPromoHeaderTitleTv.setText(title);
    }

    public void setTitleColor(@ColorRes int resourceId) {
        // ContextCompat resolves the color id to an ARGB int on every API level, avoiding the
        // deprecated Resources lookup.
        int color = ContextCompat.getColor(getContext(), resourceId);
        if (resourceId == R.color.white) { //@todo: bad way to do this
            mPromoHeaderTitleTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mPromoHeaderTitleTv.setTextColor(color);
        }
    }

    /**
     * Hides only the optional icons and texts; the title, the arrow and the container stay as they
     * are.
     */
    public void resetDrawables() {
        mPromoHeaderLeftIv.setVisibility(View.GONE);
        mPromoHeaderLeftTv.setVisibility(View.GONE);
        mPromoHeaderNextToTextIv.setVisibility(View.GONE);
        mPromoHeaderRightIv.setVisibility(View.GONE);
        mPromoHeaderRightTv.setVisibility(View.GONE);
    }

    /**
     * No setter hides a single element, so resetDrawables is the only way to remove one once
     * shown.
     */
    public void setLeftDrawable(@DrawableRes int resourceId) {
        mPromoHeaderLeftIv.setVisibility(View.VISIBLE);
        mPromoHeaderLeftIv.setImageResource(resourceId);
    }

    public void setNextToTextDrawable(@DrawableRes int resourceId) {
        mPromoHeaderNextToTextIv.setVisibility(View.VISIBLE);
        mPromoHeaderNextToTextIv.setImageResource(resourceId);
    }

    public void setRightDrawable(@DrawableRes int resourceId) {
        mPromoHeaderRightIv.setVisibility(View.VISIBLE);
        mPromoHeaderRightIv.setImageResource(resourceId);
    }

    public void setLeftText(String text) {
        mPromoHeaderLeftTv.setVisibility(View.VISIBLE);
        mPromoHeaderLeftTv.setText(text);
    }

    public void setRightText(String text) {
        mPromoHeaderRightTv.setVisibility(View.VISIBLE);
        mPromoHeaderRightTv.setText(text);
    }

    public RelativeLayout getPromoHeaderRl() {
        return mPromoHeaderRl;
    }

    public ImageView getPromoHeaderArrowIv() {
        return mPromoHeaderArrowIv;
    }
}
