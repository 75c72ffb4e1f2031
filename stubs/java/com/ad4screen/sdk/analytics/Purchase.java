// Stand-in for com.ad4screen.sdk.analytics.Purchase of the Ad4Screen/Accengage SDK (not served by
// any registry): a purchase event.
package com.ad4screen.sdk.analytics;

public class Purchase {

    public Purchase(String id, String currency, double totalPrice, Item[] items) {
    }
}
