/*
 * Sorts products by category identifier, then by order, then by product identifier; each later key
 * only breaks ties left by the earlier ones.
 */
package com.lanlevio.edrive.manager.shelves.comparators;

import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Comparator;

public class ProductComparator implements Comparator<Product> {

    @Override
    public int compare(final Product product1, final Product product2) {
        int result = product1.getCategoryIdentifier().compareTo(product2.getCategoryIdentifier());

        if (result != 0) {
            return result;
        }

        // The sign of the difference puts the lower order first, e.g. orders 2 and 5 give -3, so
        // the order-2 product sorts first.
        result = product1.getOrder() - product2.getOrder();

        if (result != 0) {
            return result;
        }

        return product1.getIdentifier().compareTo(product2.getIdentifier());
    }

}
