/*
 * Binds the three ButterKnife view fields of PhotosProductDialog to views found by id in the
 * inflated layout, and clears them on unbind.
 */
package com.lanlevio.auchandrive.productdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class PhotosProductDialog_ViewBinding implements Unbinder {
    private PhotosProductDialog target;

    @UiThread
    public PhotosProductDialog_ViewBinding(PhotosProductDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.llPictosContainer = Utils.findRequiredViewAsType(source, R.id.product_picto_container, "field 'llPictosContainer'", LinearLayout.class);
        target.vpImages = Utils.findRequiredViewAsType(source, R.id.dialog_photo_vp_images, "field 'vpImages'", ViewPager.class);
        target.rvThumbnails = Utils.findRequiredViewAsType(source, R.id.dialog_photo_rv_container_thumbnail, "field 'rvThumbnails'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Meldelio.evaluateEvent(this, "unbind", null);
        PhotosProductDialog target = this.target;
        // Guards against a second unbind: target is nulled just below, so a repeat call throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the destroyed views.
        target.llPictosContainer = null;
        target.vpImages = null;
        target.rvThumbnails = null;
    }
}
