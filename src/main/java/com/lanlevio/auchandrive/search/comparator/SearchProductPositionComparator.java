/*
 * Orders products ascending by the position that a map assigns to each product's identifier, and
 * treats every pair as equal when the map is null or empty.
 */
package com.lanlevio.auchandrive.search.comparator;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Comparator;
import java.util.Map;

public class SearchProductPositionComparator implements Comparator<Product> {

    Map<String, Integer> mCugsWithPositions;

    public SearchProductPositionComparator(Map<String,Integer> mCugsWithPositions) {
        this.mCugsWithPositions = mCugsWithPositions;
    }


    @Override
    public int compare(Product product1, Product product2) {
        Meldelio.evaluateEvent(this, "compare", new Object[]{product1, product2});
        if(mCugsWithPositions!=null && !mCugsWithPositions.isEmpty()){
            // Every compared product's identifier must be a key in the map, because the looked-up
            // Integer is unboxed into an int.
            int position1 = mCugsWithPositions.get(product1.getIdentifier());
            int position2 = mCugsWithPositions.get(product2.getIdentifier());

            // Lower positions sort first; for example, positions 2 and 5 give -1.
            return position1==position2?0:(position1>position2?1:-1);
        }else{
            return 0;
        }

    }
}
