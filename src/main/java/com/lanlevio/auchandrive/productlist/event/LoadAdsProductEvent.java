/*
 * An event with no fields; its type alone is the signal it carries.
 */
package com.lanlevio.auchandrive.productlist.event;

public class LoadAdsProductEvent {

    public LoadAdsProductEvent() {
    }
}
