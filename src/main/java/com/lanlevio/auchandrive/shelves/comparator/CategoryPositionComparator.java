/*
 * Sorts Category objects by ascending getOrder() value. The untyped compare casts both arguments
 * and hands them to the typed overload, so any non-Category argument throws ClassCastException.
 */
package com.lanlevio.auchandrive.shelves.comparator;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Comparator;

public class CategoryPositionComparator implements Comparator {

    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object first, Object second) {
        Meldelio.evaluateEvent(this, "compare", new Object[]{first, second});

        return compare((Category) first, (Category) second);
    }

    public int compare(Category category1, Category category2) {
        Meldelio.evaluateEvent(this, "compare", new Object[]{category1, category2});


        // Compares explicitly rather than subtracting the orders. For example, orders 3 and 5 give
        // -1, and equal orders give 0.
        if (category1.getOrder() == category2.getOrder()) {
            return 0;
        } else if (category1.getOrder() < category2.getOrder()) {
            return -1;
        } else {
            return 1;
        }
    }
}
