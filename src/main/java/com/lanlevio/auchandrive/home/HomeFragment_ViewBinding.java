/*
 * Binds three views of the home fragment's layout to its rvCards, pbLoading and tvError fields,
 * and clears them again on unbind().
 */
package com.lanlevio.auchandrive.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from source or the view has another type,
    // so a layout change shows up at bind time.
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.fragment_homepage_rv_cards, "field 'rvCards'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.fragment_homepage_pb, "field 'pbLoading'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.fragment_homepage_tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);

    HomeFragment target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCards = null;
    target.pbLoading = null;
    target.tvError = null;
  }
}
