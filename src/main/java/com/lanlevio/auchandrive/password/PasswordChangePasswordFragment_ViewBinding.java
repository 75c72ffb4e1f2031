/*
 * Looks up the fragment's four views in a given root view and stores them in its fields, and
 * unbind sets those fields back to null. Each lookup is required: ButterKnife's
 * findRequiredViewAsType throws when the id is missing or the view has another type, and the
 * quoted field name appears in that error.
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

public class PasswordChangePasswordFragment_ViewBinding implements Unbinder {
  private PasswordChangePasswordFragment target;

  @UiThread
  public PasswordChangePasswordFragment_ViewBinding(PasswordChangePasswordFragment target,
      View source) {
    this.target = target;

    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.forgot_password_new_password, "field 'newPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.forgot_password_confirm_password, "field 'confirmPasswordEditText'", EditText.class);
    target.validationButton = Utils.findRequiredViewAsType(source, R.id.forgot_password_validation_btn, "field 'validationButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.forgot_password_pb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    PasswordChangePasswordFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer refers to the fragment.
    this.target = null;

    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.validationButton = null;
    target.progressBar = null;
  }
}
