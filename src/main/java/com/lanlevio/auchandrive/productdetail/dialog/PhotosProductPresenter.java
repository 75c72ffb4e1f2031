/*
 * Routes image selection for the photos dialog to the bound view. The initial position goes to
 * displayImages, and pager swipes and thumbnail taps both end in setImageSelected.
 */
package com.lanlevio.auchandrive.productdetail.dialog;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BasePresenter;
import com.lanlevio.auchandrive.productdetail.adapters.ImagesProductListener;

public class PhotosProductPresenter extends BasePresenter<PhotosProductDialogView> implements ImagesProductListener {

    public void loadImagesProduct(int position) {
        Meldelio.evaluateEvent(this, "loadImagesProduct", new Object[]{position});
        // getView() is used without a null check, so calls must come between bindView and
        // unbindView.
        getView().displayImages(position);
    }

    public void onPageSelected(int position) {
        Meldelio.evaluateEvent(this, "onPageSelected", new Object[]{position});
        getView().setImageSelected(position);
    }

    @Override
    public void onImageClicked(int position) {
        Meldelio.evaluateEvent(this, "onImageClicked", new Object[]{position});
        getView().setImageSelected(position);
    }
}
