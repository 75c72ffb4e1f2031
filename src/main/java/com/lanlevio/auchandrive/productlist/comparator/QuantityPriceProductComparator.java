/*
 * Orders products so those available in store and not out of stock come first, then by ascending
 * getPriceQuantity within each group, unavailable products included.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

public class QuantityPriceProductComparator implements Comparator<CartElement> {

    private final ShelvesManager mShelvesManager;

    public QuantityPriceProductComparator(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    @Override
    public int compare(CartElement cartElement1, CartElement cartElement2) {

        boolean isAvailable1 = cartElement1.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement1.getProduct());
        boolean isAvailable2 = cartElement2.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement2.getProduct());

        // Explicit comparisons give -1, 0 or 1: values 3.0 and 3.0 give 0, so a stable sort keeps
        // those two in input order.
        if (isAvailable2 == isAvailable1) {
            return cartElement1.getProduct().getPriceQuantity() < cartElement2.getProduct().getPriceQuantity() ? -1 :
                    cartElement1.getProduct().getPriceQuantity() == cartElement2.getProduct().getPriceQuantity() ? 0 : 1;
        } else if (isAvailable2) {
            // Positive when only the second is available, putting it first.
            return 2;
        }
        return -2;
    }
}
