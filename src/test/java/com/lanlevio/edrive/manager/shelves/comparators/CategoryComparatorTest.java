/*
 * Uses CategoryComparator as the key order of a TreeMultimap. Keys sort by their order value,
 * categories with the same order but different identifiers stay separate keys, and values put
 * under equal categories share one key, with the values in natural order.
 */
package com.lanlevio.edrive.manager.shelves.comparators;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CategoryComparatorTest {

    private static Category category(String id, int order) {
        Category category = new Category(id);
        category.setOrder(order);
        return category;
    }

    @Test
    public void categoriesSortByOrderAndThoseWithTheSameOrderStayApart() {
        // Categories "10" and "11" share order 1 yet remain two keys, "10" first, so the
        // comparator must still tell them apart. The fresh category("10", 1) passed to get finds
        // the key built by other instances, because the tree looks keys up by comparison, not
        // identity.
        Multimap<Category, String> byCategory = TreeMultimap.create(new CategoryComparator(), Ordering.natural());
        byCategory.put(category("20", 2), "p1");
        byCategory.put(category("11", 1), "p2");
        byCategory.put(category("10", 1), "p3");
        byCategory.put(category("10", 1), "p4");

        List<String> keys = new ArrayList<>();
        for (Category category : byCategory.keySet()) keys.add(category.getIdentifier());
        assertEquals(Arrays.asList("10", "11", "20"), keys);
        assertEquals(Arrays.asList("p3", "p4"), new ArrayList<>(byCategory.get(category("10", 1))));
    }
}
