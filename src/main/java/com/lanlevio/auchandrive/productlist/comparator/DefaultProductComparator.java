/*
 * Orders products so those available in store and not out of stock come first, ranking available
 * pairs by their order value.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

public class DefaultProductComparator implements Comparator<CartElement> {

    private final ShelvesManager mShelvesManager;

    public DefaultProductComparator(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    @Override
    public int compare(CartElement cartElement1, CartElement cartElement2) {

        boolean isAvailable1 = cartElement1.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement1.getProduct());
        boolean isAvailable2 = cartElement2.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement2.getProduct());

        // Only available pairs are ranked by order; when neither is available the result is 0, and
        // since Collections.sort is stable, those products keep their input order.
        if (isAvailable1 && isAvailable2) {
            return cartElement1.getProduct().getOrder() == cartElement2.getProduct().getOrder() ? 0
                    : cartElement1.getProduct().getOrder() < cartElement2.getProduct().getOrder() ? -1 : 1;
        }
        else
        {
            if (isAvailable2) {
                // The sort uses only the sign, so 2 and -2 act like 1 and -1 here.
                return 2;
            }
            return isAvailable1 ? -2 : 0;
        }
    }
}
