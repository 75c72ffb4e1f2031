// Stand-in for com.ad4screen.sdk.analytics.Item of the Ad4Screen/Accengage SDK (not served by any
// registry): a product line of a tracked cart or purchase.
package com.ad4screen.sdk.analytics;

public class Item {

    public Item(String id, String label, String category, String currency, double price, int quantity) {
    }
}
