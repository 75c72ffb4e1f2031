/*
 * Binds PasswordMailSentFragment's two view fields and clears them again. The constructor finds
 * each view by id under source and fails if a view is missing or has the wrong type; unbind nulls
 * the fields and drops the target, so a second unbind throws.
 */
package com.lanlevio.auchandrive.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lanlevio.auchandrive.R;

public class PasswordMailSentFragment_ViewBinding implements Unbinder {
  private PasswordMailSentFragment target;

  @UiThread
  public PasswordMailSentFragment_ViewBinding(PasswordMailSentFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // type does not match.
    target.text = Utils.findRequiredViewAsType(source, R.id.forgot_password_text, "field 'text'", TextView.class);
    target.backLoginButton = Utils.findRequiredViewAsType(source, R.id.forgot_password_back_login, "field 'backLoginButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordMailSentFragment target = this.target;
    // Clearing target below makes a repeated unbind fail here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.backLoginButton = null;
  }
}
