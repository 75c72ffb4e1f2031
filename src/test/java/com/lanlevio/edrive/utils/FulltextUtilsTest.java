/*
 * Checks the text folding and the distance score that search relies on. escapeSpecialCharacters
 * and convertNonAscii fold text for matching. getSearchDistance scores how close a search is to a
 * name, where a lower score means closer. kept applies the threshold that search uses to keep a
 * category.
 */
package com.lanlevio.edrive.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FulltextUtilsTest {

    /** SearchManagerImpl keeps a category when its distance is at most round(length * -6). */
    private static boolean kept(String search, String name) {
        // The threshold is negative and grows with the search length: for lait it is round(4 × -6)
        // = -24, and the -32 scored against produits laitiers passes it.
        return FulltextUtils.getSearchDistance(search, name) <= Math.round(search.length() * -6.0);
    }

    @Test
    public void escapeFoldsEachCharacterAndKeepsTheLength() {
        String text = "Pâte d'Amande \"Bio\"*";
        String escaped = FulltextUtils.escapeSpecialCharacters(text);
        // Letters are lower-cased and unaccented, and the apostrophe, the quotes and the asterisk
        // each become one space, which is why the length does not change.
        assertEquals("pate d amande  bio  ", escaped);
        assertEquals(text.length(), escaped.length());
        // Highlight positions found in the folded text are those of the original text.
        assertEquals(text.indexOf("Amande"), escaped.indexOf(FulltextUtils.escapeSpecialCharacters("AMANDE")));
    }

    @Test
    public void convertNonAsciiDropsAccents() {
        assertEquals("creme brulee", FulltextUtils.convertNonAscii("crème brûlée"));
        assertEquals("lait 1l", FulltextUtils.convertNonAscii("lait 1l"));
    }

    @Test
    public void distanceIsLowerForCloserNames() {
        assertEquals(-32, FulltextUtils.getSearchDistance("lait", "produits laitiers"));
        // A name with nothing in common scores 0, which is higher than any of the matching scores
        // here.
        assertEquals(0, FulltextUtils.getSearchDistance("lait", "boeuf"));
        assertTrue(FulltextUtils.getSearchDistance("fromage", "fromage blanc")
                < FulltextUtils.getSearchDistance("fromaje", "fromage blanc"));
    }

    @Test
    public void searchThresholdKeepsWholeMatchesAndOneTypoInLongerWords() {
        assertTrue(kept("lait", "lait et oeufs"));
        // The threshold for fromaje is round(7 × -6) = -42 and the one-letter typo still reaches
        // it; latte, with a threshold of -30, misses lait.
        assertTrue(kept("fromaje", "fromage blanc"));
        assertFalse(kept("latte", "lait"));
        assertFalse(kept("fruits", "legumes"));
    }
}
