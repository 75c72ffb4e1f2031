/*
 * Binds the six view fields of OnBoardingFragment to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fails at once if any view is missing or has the
 * wrong type. unbind reports an event first, then nulls the target reference before the fields, so
 * a second call throws IllegalStateException instead of clearing twice.
 */
package com.lanlevio.auchandrive.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingFragment target;

  @UiThread
  public OnBoardingFragment_ViewBinding(OnBoardingFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is not found or the view is
    // not of the requested class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_page_iv_logo, "field 'ivLogo'", ImageView.class);
    target.mTxtv1 = Utils.findRequiredViewAsType(source, R.id.onboarding_txtv1, "field 'mTxtv1'", TextView.class);
    target.mTxtv2 = Utils.findRequiredViewAsType(source, R.id.onboarding_txtv2, "field 'mTxtv2'", TextView.class);
    target.mTxtv3 = Utils.findRequiredViewAsType(source, R.id.onboarding_txtv3, "field 'mTxtv3'", TextView.class);
    target.btnDiscover = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_btn_discover, "field 'btnDiscover'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // An "unbind" event for this binding is reported before any field is cleared.
    Meldelio.evaluateEvent(this, "unbind", null);
    OnBoardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.ivLogo = null;
    target.mTxtv1 = null;
    target.mTxtv2 = null;
    target.mTxtv3 = null;
    target.btnDiscover = null;
    target.btnLogin = null;
  }
}
