/*
 * Binds the fragment's eight view fields to views of the inflated layout by ID and nulls them
 * again on unbind. Each lookup is a required view of the stated type, and the field name goes into
 * the error message if the view is absent or has another type. unbind clears the target first and
 * then the same eight fields, so the binding cannot be used twice.
 */
package com.lanlevio.auchandrive.orders.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class ShiftOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShiftOrderDialogFragment target;

  /**
   * Runs on the main thread, since it touches views.
   */
  @UiThread
  public ShiftOrderDialogFragment_ViewBinding(ShiftOrderDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time rather than leaving a field null when the layout lacks that
    // ID or the view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.move_dialog_iv_close, "field 'ivClose'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.move_dialog_tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.move_dialog_et_phone, "field 'etPhone'", EditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.move_dialog_et_day, "field 'etDay'", EditText.class);
    target.etHours = Utils.findRequiredViewAsType(source, R.id.move_dialog_et_hours, "field 'etHours'", EditText.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.move_dialog_btn_call, "field 'btnCall'", Button.class);
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.move_dialog_btn_validate, "field 'btnValidate'", Button.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.move_dialog_tv_phone_error, "field 'tvPhoneError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    ShiftOrderDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the fragment afterwards.
    this.target = null;

    target.ivClose = null;
    target.tvOrderNumber = null;
    target.etPhone = null;
    target.etDay = null;
    target.etHours = null;
    target.btnCall = null;
    target.btnValidate = null;
    target.tvPhoneError = null;
  }
}
