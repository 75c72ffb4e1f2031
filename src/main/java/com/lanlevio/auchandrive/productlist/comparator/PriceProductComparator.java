/*
 * Orders products so those available in store and not out of stock come first, then by ascending
 * price within each group.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

public class PriceProductComparator implements Comparator<CartElement> {

    private final ShelvesManager mShelvesManager;

    public PriceProductComparator(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    @Override
    public int compare(CartElement cartElement1, CartElement cartElement2) {

        boolean isAvailable1 = cartElement1.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement1.getProduct());
        boolean isAvailable2 = cartElement2.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement2.getProduct());

        // Unlike the default order, unavailable products are also sorted among themselves by
        // price: prices 2.5 and 1.2 give 1, so the cheaper one comes first.
        if (isAvailable2 == isAvailable1) {
            return cartElement1.getProduct().getPrice() < cartElement2.getProduct().getPrice() ? -1 :
                    cartElement1.getProduct().getPrice() == cartElement2.getProduct().getPrice() ? 0 : 1;
        } else if (isAvailable2) {
            return 2;
        }
        return -2;
    }
}
