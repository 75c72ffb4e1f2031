package com.lanlevio.edrive.utils;

import java.text.Normalizer;

/**
 * Text folding for the full-text searches and their highlighting.
 */
public final class FulltextUtils {

    /**
     * Local alignment scores of getSearchDistance: a search found whole in the name scores
     * MATCH per character, each mismatched, missing or extra character costs MISMATCH. The caller
     * keeps a category when the distance is at most -6 per search character, so a search of six
     * characters or more may hold one typo, of twelve or more two.
     */
    private static final int MATCH = 8;
    private static final int MISMATCH = -4;

    private FulltextUtils() {
    }

    /**
     * Folds each character on its own: accents removed, lower case, and anything but a letter or
     * a digit (quotes, '*', '^', '-', apostrophes...) becomes a space. The result has the length
     * of the input, so its indexes are those of the original text; e.g. "Pâte d'Amande" gives
     * "pate d amande".
     */
    public static String escapeSpecialCharacters(String text) {
        char[] chars = new char[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = Normalizer.normalize(String.valueOf(text.charAt(i)), Normalizer.Form.NFD).charAt(0);
            chars[i] = Character.isLetterOrDigit(c) ? Character.toLowerCase(c) : ' ';
        }
        return new String(chars);
    }

    /**
     * Replaces accented letters by their base letter, e.g. "crème brûlée" gives "creme brulee".
     */
    public static String convertNonAscii(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }

    /**
     * How far name is from containing search: minus the best local alignment score of search
     * against any part of name (see MATCH, MISMATCH). Lower is closer; a search found whole in
     * name gives -8 per character, a search sharing nothing with it gives 0.
     */
    public static int getSearchDistance(String search, String name) {
        int[] previous = new int[name.length() + 1];
        int[] current = new int[name.length() + 1];
        int best = 0;
        for (int i = 1; i <= search.length(); i++) {
            for (int j = 1; j <= name.length(); j++) {
                int diagonal = previous[j - 1] + (search.charAt(i - 1) == name.charAt(j - 1) ? MATCH : MISMATCH);
                int gap = Math.max(previous[j], current[j - 1]) + MISMATCH;
                current[j] = Math.max(0, Math.max(diagonal, gap));
                best = Math.max(best, current[j]);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return -best;
    }
}
