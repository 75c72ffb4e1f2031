// Stand-in for com.ad4screen.sdk.analytics.Cart of the Ad4Screen/Accengage SDK (not served by any
// registry): an add-to-cart event.
package com.ad4screen.sdk.analytics;

public class Cart {

    public Cart(String id, Item item) {
    }
}
