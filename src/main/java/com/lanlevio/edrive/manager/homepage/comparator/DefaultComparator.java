/*
 * Orders cart elements so that products available in store, and not reported as stock-out by the
 * shelves manager, come first, ranked among themselves by ascending getOrder. Unavailable elements
 * compare equal to each other.
 */
package com.lanlevio.edrive.manager.homepage.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

public class DefaultComparator implements Comparator<CartElement> {
    private final ShelvesManager mShelvesManager;

    public DefaultComparator( ShelvesManager pShelvesManager ) {
        this.mShelvesManager = pShelvesManager;
    }

    @Override
    public int compare( CartElement lhs, CartElement rhs ) {
        boolean lhsAvailable = lhs.getProduct().isAvailableInStore() && !mShelvesManager.isStockout( lhs.getProduct() );
        boolean rhsAvailable = rhs.getProduct().isAvailableInStore() && !mShelvesManager.isStockout( rhs.getProduct() );

        if ( lhsAvailable && rhsAvailable ) {
            if ( lhs.getProduct().getOrder() == rhs.getProduct().getOrder() ) {
                return 0;
            } else if ( lhs.getProduct().getOrder() < rhs.getProduct().getOrder() ) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Only the sign matters here. For example, an available lhs against a stock-out rhs
            // gives -2, so lhs sorts first.
            if ( rhsAvailable ) {
                return 2;
            } else if ( lhsAvailable ) {
                return -2;
            } else {
                return 0;
            }
        }
    }
}
