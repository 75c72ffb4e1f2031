package com.lanlevio.edrive.manager.shelves.comparators;

import com.lanlevio.auchandrive.shelves.comparator.CategoryPositionComparator;
import com.lanlevio.edrive.manager.shelves.Category;

/**
 * CategoryPositionComparator's order, then the identifier: as a TreeMultimap key comparator it must
 * keep two categories with the same order apart.
 */
public class CategoryComparator extends CategoryPositionComparator {

    @Override
    public int compare(Category category1, Category category2) {
        int result = super.compare(category1, category2);
        return result != 0 ? result : category1.getIdentifier().compareTo(category2.getIdentifier());
    }
}
