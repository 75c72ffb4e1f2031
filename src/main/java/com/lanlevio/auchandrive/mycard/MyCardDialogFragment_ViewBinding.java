/*
 * Looks up the fragment's three views in the inflated layout and assigns them to its fields, then
 * nulls those fields on unbind. The target reference is the only state, and unbind clears it
 * first, so a second call throws IllegalStateException.
 */
package com.lanlevio.auchandrive.mycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class MyCardDialogFragment_ViewBinding implements Unbinder {
  private MyCardDialogFragment target;

  @UiThread
  public MyCardDialogFragment_ViewBinding(MyCardDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails at bind time.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.fragment_my_card_iv, "field 'mImageView'", ImageView.class);
    target.mWaaohTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_card_waaoh_iv, "field 'mWaaohTv'", TextView.class);
    target.mBarcodeTv = Utils.findRequiredViewAsType(source, R.id.my_card_barcode_tv, "field 'mBarcodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "unbind", null); /* MELDELIO_CODE_END */
    MyCardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mWaaohTv = null;
    target.mBarcodeTv = null;
  }
}
