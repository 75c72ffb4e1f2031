/*
 * Checks that ShoppingList's equals and hashCode take the update date string into account. Lists
 * built from the same four values are equal with equal hashes, while a different update date makes
 * a different list.
 */
package com.lanlevio.edrive.manager.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ShoppingListTest {

    @Test
    public void aListWithAnotherUpdateDateIsAnotherList() {
        ShoppingList stored = new ShoppingList("7", "Courses", 1, "2024-01-01 10:00");

        assertEquals(stored, new ShoppingList("7", "Courses", 1, "2024-01-01 10:00"));
        assertEquals(stored.hashCode(), new ShoppingList("7", "Courses", 1, "2024-01-01 10:00").hashCode());
        assertNotEquals(stored, new ShoppingList("7", "Courses", 1, "2024-02-01 09:30"));
    }
}
