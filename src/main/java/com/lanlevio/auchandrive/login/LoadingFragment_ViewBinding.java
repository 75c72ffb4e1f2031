/*
 * Binds LoadingFragment's two @BindView TextViews: the constructor looks up each id in the given
 * view and assigns it, and unbind clears both fields and drops the target.
 */
package com.lanlevio.auchandrive.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  @UiThread
  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or not a TextView, naming the field in
    // its message.
    target.mHintTitle = Utils.findRequiredViewAsType(source, R.id.fragment_loading_hint_title, "field 'mHintTitle'", TextView.class);
    target.mHintMessage = Utils.findRequiredViewAsType(source, R.id.fragment_loading_hint_msg, "field 'mHintMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);LoadingFragment target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintTitle = null;
    target.mHintMessage = null;
  }
}
