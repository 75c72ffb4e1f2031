/*
 * Callback contract for MBF banner events: each method receives the card and its list position,
 * and most also receive an event string and an action string.
 */
package com.lanlevio.auchandrive.productlist.adapter.monetization;

import com.lanlevio.edrive.manager.monetisation.model.MBF;

/**
 * Interface to hook up mbf events
 */
public interface BannerMBFListener {

    /**
     * The MBF parameter is named listener here, though it has the same type as the card parameter
     * of the other methods.
     */
    void onBannerImpressed(MBF listener, int position);

    void onBannerClicked(MBF card, int position, String event, String action);

    void onBannerBrowse(MBF card, int position, String event, String action);

    void onBannerQuantity(MBF card, int position, String event, String action, boolean isBannerAdded);

    void onBannerAddToCart(MBF card, int position, String event, String action);

    void onBannerDwnldPdf(MBF card, int position, String event, String action);

    void onBannerAvailability(MBF card, int position, int index);
}
