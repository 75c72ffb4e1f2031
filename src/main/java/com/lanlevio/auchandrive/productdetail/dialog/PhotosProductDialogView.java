package com.lanlevio.auchandrive.productdetail.dialog;

/**
 * Interface representing methods to update UI in PhotosProductDialog
 */

public interface PhotosProductDialogView {

    /**
     * Shows the page at position.
     */
    void displayImages(int position);
    /**
     * Highlights the thumbnail at position and shows the same page.
     */
    void setImageSelected(int position);
}
