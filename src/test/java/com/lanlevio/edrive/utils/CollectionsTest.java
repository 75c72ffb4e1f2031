/*
 * Checks two list helpers of Collections: joining strings with a semicolon, and taking at most a
 * given number of leading elements.
 */
package com.lanlevio.edrive.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void collectionToStringKeepsCommaEntriesApart() {
        // Entries that already hold commas stay whole because the separator is a semicolon; an
        // empty list joins to no text at all.
        assertEquals("android,123,2;android,456,1",
                Collections.collectionToString(Arrays.asList("android,123,2", "android,456,1")));
        assertEquals("", Collections.collectionToString(java.util.Collections.<String>emptyList()));
    }

    @Test
    public void headTakesAtMostCountElements() {
        List<String> suggestions = Arrays.asList("a", "b", "c");
        assertEquals(Arrays.asList("a", "b"), Collections.head(suggestions, 2));
        // A count beyond the list size returns the whole list instead of failing.
        assertEquals(suggestions, Collections.head(suggestions, 11));
    }
}
