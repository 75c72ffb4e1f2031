/*
 * Callback interface with a single method that takes and returns nothing.
 */
package com.lanlevio.auchandrive.productlist;

public interface RecyclerViewReadyCallback {

    void onLayoutReady();

}
