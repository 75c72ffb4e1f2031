/*
 * Declares the analytics calls the app makes. It covers Google Analytics page views and events
 * that accept extra custom dimensions, and campaign hits for notifications and Youmiam links. It
 * also covers A4S tracking of cart amounts, add-to-cart, purchases, cancellations, app launches
 * and page views.
 */
package com.lanlevio.auchandrive.utils.tracker;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.shelves.Product;

public interface TrackerManager {

    /**
     * Returns the client id that the underlying analytics tracker attaches to its hits.
     */
    public String getTrackerCId();

    public void sendTrackPageView(String screenName, TrackerDimension... metaDatas);
    public String getLastScreenName();

    public void sendTrackEvent(String category, String action, TrackerDimension... metaDatas);
    public void sendTrackEvent(String category, String action, String label, TrackerDimension... metaDatas);
    public void sendTrackEvent(String category, String action, String label, long value, TrackerDimension... metaDatas);

    public void trackYoumiamTrafic(String source, String campaignScreenName, String recipientId);

    public void trackYoumiamSource(String source, String campaignScreenName, String recipientId);

    public void trackPurchaseEvent(Cart cart);

    public void trackPageViewEvent(PageView pageView, @Nullable Object value);

    public void trackCartAmountChangeEvent(double amount);

    public void trackCartCancelEvent();

    public void trackAddToCartEvent(Product product, int quantity);

    public void trackAppLaunched();

    public void trackNotification(Bundle notification);

    /**
     * Pages that trackPageViewEvent reports; each one maps to its own view name.
     */
    public enum PageView {
        CATEGORY, PROMO, PANIER
    }
}
