/*
 * Binds the seven annotated views of a SlidingEcouponView by id and clears them again on unbind.
 * The constructor looks up each id in the source view, checks its type and writes it into the
 * target's package-visible field. unbind can run only once: it drops the stored target first, so a
 * second call finds null and throws.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lanlevio.auchandrive.R;

public class SlidingEcouponView_ViewBinding implements Unbinder {
  private SlidingEcouponView target;

  @UiThread
  public SlidingEcouponView_ViewBinding(SlidingEcouponView target) {
    // The view is its own source, since its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public SlidingEcouponView_ViewBinding(SlidingEcouponView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the inflated layout or the view is
    // of another type, so a layout change without matching ids breaks construction.
    target.slidingCouponHeaderTeaserTv = Utils.findRequiredViewAsType(source, R.id.sliding_coupon_header_promo_teaser_tv, "field 'slidingCouponHeaderTeaserTv'", TextView.class);
    target.slidingCouponHeaderCloseIv = Utils.findRequiredViewAsType(source, R.id.sliding_coupon_header_close_iv, "field 'slidingCouponHeaderCloseIv'", ImageView.class);
    target.slidingCouponHeaderArrowIv = Utils.findRequiredViewAsType(source, R.id.sliding_coupon_header_arrow_iv, "field 'slidingCouponHeaderArrowIv'", ImageView.class);
    target.slidingCouponDepartmentLl = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'slidingCouponDepartmentLl'", LinearLayout.class);
    target.slidingCouponDepartementIv = Utils.findRequiredViewAsType(source, R.id.iv_ecoupon_department, "field 'slidingCouponDepartementIv'", ImageView.class);
    target.slidingCouponEnjoyBtn = Utils.findRequiredViewAsType(source, R.id.btn_enjoy_ecoupon, "field 'slidingCouponEnjoyBtn'", Button.class);
    target.slidingCouponItemLl = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'slidingCouponItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingEcouponView target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the guard trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingCouponHeaderTeaserTv = null;
    target.slidingCouponHeaderCloseIv = null;
    target.slidingCouponHeaderArrowIv = null;
    target.slidingCouponDepartmentLl = null;
    target.slidingCouponDepartementIv = null;
    target.slidingCouponEnjoyBtn = null;
    target.slidingCouponItemLl = null;
  }
}
