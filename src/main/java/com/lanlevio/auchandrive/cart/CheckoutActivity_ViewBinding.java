/*
 * Looks up the checkout activity's loading view and web view by resource id, stores them in its
 * fields, and clears both on unbind.
 */
package com.lanlevio.auchandrive.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // With no root given, lookups search the window's decor view, so the layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.webView =
        Utils.findRequiredViewAsType(source, R.id.checkout_webview, "field 'webView'",
            WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);
    CheckoutActivity target = this.target;
    // Clearing target before the views makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.webView = null;
  }
}
