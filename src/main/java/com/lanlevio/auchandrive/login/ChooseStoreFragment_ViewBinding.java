/*
 * Binds three views of a ChooseStoreFragment's layout to its fields with Butter Knife and clears
 * them again on unbind.
 */
package com.lanlevio.auchandrive.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class ChooseStoreFragment_ViewBinding implements Unbinder {
  private ChooseStoreFragment target;

  @UiThread
  public ChooseStoreFragment_ViewBinding(ChooseStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.mGeolocBtn = Utils.findRequiredViewAsType(source, R.id.choose_my_store_geoloc_btn, "field 'mGeolocBtn'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.choose_my_store_loading_framelayout, "field 'mLoadingLayout'", FrameLayout.class);
    target.mGeolocCoachmarkLayout = Utils.findRequiredViewAsType(source, R.id.geoloc_coachmark_layout, "field 'mGeolocCoachmarkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meldelio.evaluateEvent(this, "unbind", null);

    ChooseStoreFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding on to them.
    target.mGeolocBtn = null;
    target.mLoadingLayout = null;
    target.mGeolocCoachmarkLayout = null;
  }
}
