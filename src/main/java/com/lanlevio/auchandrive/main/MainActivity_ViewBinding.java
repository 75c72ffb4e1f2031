/*
 * Binds eighteen views of MainActivity to its fields and later clears them. The constructor looks
 * up each view by id under a root view, which by default is the window's decor view, and casts it
 * to the field's type. unbind sets every field back to null and can run only once per binding
 * object.
 */
package com.lanlevio.auchandrive.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.coachMarks.CoachMarkView;
import com.lanlevio.auchandrive.ecouponing.SlidingEcouponView;
import com.lanlevio.auchandrive.ui.EconomiseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.lanlevio.auchandrive.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as its once-only guard.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or each lookup
    // below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.llShopWarnMessageContainer = Utils.findRequiredViewAsType(source, R.id.shop_warn_message_container, "field 'llShopWarnMessageContainer'", LinearLayout.class);
    target.tvShopWarnMessage = Utils.findRequiredViewAsType(source, R.id.shop_warn_message_tv, "field 'tvShopWarnMessage'", TextView.class);
    target.btShopCloseWarnMessage = Utils.findRequiredViewAsType(source, R.id.shop_warn_message_close_bt, "field 'btShopCloseWarnMessage'", ImageView.class);
    target.mConnexionMsg = Utils.findRequiredViewAsType(source, R.id.main_activity_connexion_msg, "field 'mConnexionMsg'", LinearLayout.class);
    target.economiseView = Utils.findRequiredViewAsType(source, R.id.widget_economise, "field 'economiseView'", EconomiseView.class);
    target.slidingEcouponView = Utils.findRequiredViewAsType(source, R.id.sliding_coupon_v, "field 'slidingEcouponView'", SlidingEcouponView.class);
    target.mCoachMarkView = Utils.findRequiredViewAsType(source, R.id.coach_mark_v, "field 'mCoachMarkView'", CoachMarkView.class);
    target.voiceTextView = Utils.findRequiredViewAsType(source, R.id.voiceTextView, "field 'voiceTextView'", TextView.class);
    target.voiceFullLayout = Utils.findRequiredViewAsType(source, R.id.voiceFullLayout, "field 'voiceFullLayout'", LinearLayout.class);
    target.voiceTextLayout = Utils.findRequiredViewAsType(source, R.id.voiceTextLayout, "field 'voiceTextLayout'", FrameLayout.class);
    target.mainVoiceButton = Utils.findRequiredViewAsType(source, R.id.mainVoiceBtn, "field 'mainVoiceButton'", ImageButton.class);
    target.voiceLoader = Utils.findRequiredViewAsType(source, R.id.voiceLoader, "field 'voiceLoader'", ImageView.class);
    target.voicePopup = Utils.findRequiredViewAsType(source, R.id.voicePopupLayout, "field 'voicePopup'", LinearLayout.class);
    target.voiceErrorPopup = Utils.findRequiredViewAsType(source, R.id.voiceErrorPopupLayout, "field 'voiceErrorPopup'", LinearLayout.class);
    target.voiceErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_voice_error, "field 'voiceErrorTv'", TextView.class);
    target.voiceDeletePopupButton = Utils.findRequiredViewAsType(source, R.id.voiceDeletePopupButton, "field 'voiceDeletePopupButton'", ImageButton.class);
    target.voiceValidPopupButton = Utils.findRequiredViewAsType(source, R.id.voiceValidPopupButton, "field 'voiceValidPopupButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds these views after
    // unbind.
    target.slidingUpPanelLayout = null;
    target.llShopWarnMessageContainer = null;
    target.tvShopWarnMessage = null;
    target.btShopCloseWarnMessage = null;
    target.mConnexionMsg = null;
    target.economiseView = null;
    target.slidingEcouponView = null;
    target.mCoachMarkView = null;
    target.voiceTextView = null;
    target.voiceFullLayout = null;
    target.voiceTextLayout = null;
    target.mainVoiceButton = null;
    target.voiceLoader = null;
    target.voicePopup = null;
    target.voiceErrorPopup = null;
    target.voiceErrorTv = null;
    target.voiceDeletePopupButton = null;
    target.voiceValidPopupButton = null;
  }
}
