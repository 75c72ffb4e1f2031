/*
 * Connects the fragment's three view fields to views in an inflated layout and later disconnects
 * them. The constructor looks each view up by id and assigns it to the target. unbind nulls those
 * fields and forgets the target, so it can run only once per binding.
 */
package com.lanlevio.auchandrive.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class PasswordSendMailFragment_ViewBinding implements Unbinder {
  private PasswordSendMailFragment target;

  @UiThread
  public PasswordSendMailFragment_ViewBinding(PasswordSendMailFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view has another type; the quoted field name appears in
    // that error message.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.forgot_password_email, "field 'emailEditText'", EditText.class);
    target.validationButton = Utils.findRequiredViewAsType(source, R.id.forgot_password_validation_btn, "field 'validationButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.forgot_password_pb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    PasswordSendMailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.emailEditText = null;
    target.validationButton = null;
    target.progressBar = null;
  }
}
