/*
 * Binds and clears the fragment's WebView field. The constructor looks up the view by id in the
 * given root and assigns it, throwing if the view is missing or is not a WebView. unbind nulls
 * that field and drops the reference to the fragment.
 */
package com.lanlevio.auchandrive.personalInformations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class PersonalInformationsFragment_ViewBinding implements Unbinder {
  private PersonalInformationsFragment target;

  @UiThread
  public PersonalInformationsFragment_ViewBinding(PersonalInformationsFragment target,
      View source) {
    this.target = target;

    target.personalInformationsWv = Utils.findRequiredViewAsType(source, R.id.personal_informations_wv, "field 'personalInformationsWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      Meldelio.evaluateEvent(this, "unbind", null);
      
    PersonalInformationsFragment target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalInformationsWv = null;
  }
}
