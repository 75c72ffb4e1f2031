/*
 * Orders products so those available in store and not out of stock come first, and within each
 * group by name, compared case-insensitively with accents stripped.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.text.Normalizer;
import java.util.Comparator;

public class AlphabeticalProductComparator implements Comparator<CartElement> {

    private final ShelvesManager mShelvesManager;

    public AlphabeticalProductComparator(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    @Override
    public int compare(CartElement cartElement1, CartElement cartElement2) {

        boolean isAvailable1 = cartElement1.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement1.getProduct());
        boolean isAvailable2 = cartElement2.getProduct().isAvailableInStore()
                && !mShelvesManager.isStockout(cartElement2.getProduct());


        if (isAvailable2 == isAvailable1) {
            int result = removeDiacriticalMarks(cartElement1.getProduct().getName())
                    .compareToIgnoreCase(removeDiacriticalMarks(cartElement2.getProduct().getName()));
            // Clamps the distance returned by compareToIgnoreCase to -1, 0 or 1.
            return result > 0 ? 1 : result < 0 ? -1 : result;
        } else if (isAvailable2) {
            // Only the second element is available, so a positive value places it first.
            return 2;
        }
        return -2;

    }

    /**
     * NFD splits an accented letter into its base letter plus combining marks, which the regex
     * then drops: Épinard becomes Epinard and so sorts after endive.
     */
    private static String removeDiacriticalMarks(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
