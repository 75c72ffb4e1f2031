/*
 * Callback that receives the adapter position of a tapped thumbnail.
 */
package com.lanlevio.auchandrive.productdetail.adapters;

public interface ImagesProductListener {

    void onImageClicked(int position);
}
