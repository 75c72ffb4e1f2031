/*
 * Callback that receives the zero-based page index of a tapped tutorial indicator.
 */
package com.lanlevio.auchandrive.tuto;

public interface TutoListener {
    void onIndicatorClic(int index);
}
