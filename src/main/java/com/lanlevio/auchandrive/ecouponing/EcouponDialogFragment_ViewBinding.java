/*
 * Binds the two views of an EcouponDialogFragment from its inflated layout and clears them again.
 * The constructor looks each id up with a type check, and unbind nulls both fields and drops the
 * target, so a second unbind throws.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.SuggestView;

import fr.lanlevio.auchandrive.R;

public class EcouponDialogFragment_ViewBinding implements Unbinder {
  private EcouponDialogFragment target;

  @UiThread
  public EcouponDialogFragment_ViewBinding(EcouponDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.ivEcoupon = Utils.findRequiredViewAsType(source, R.id.dialog_ecoupon_iv_ecoupon_item, "field 'ivEcoupon'", ImageView.class);
    target.suggestView = Utils.findRequiredViewAsType(source, R.id.dialog_ecoupon_suggest_view, "field 'suggestView'", SuggestView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    EcouponDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEcoupon = null;
    target.suggestView = null;
  }
}
