/*
 * Sorts a list in place by the inherited comparator and sort mode, wrapping the comparator in
 * TopCartComparatorDecorator for both directions. Descending order inverts the comparator first
 * and then wraps it.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.comparator.InverseComparator;
import com.lanlevio.auchandrive.productlist.comparator.TopCartComparatorDecorator;

import java.util.Collections;
import java.util.List;

public class TopCartFilterView<T> extends FilterView<T> {
    public TopCartFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void sort(List<T> products) {
        Meldelio.evaluateEvent(this, "sort", new Object[]{products});
        // With no comparator the list is left as it is.
        if (mComparator == null) return;
        switch (mode) {
            case UP:
                Collections.sort(products, new TopCartComparatorDecorator(mComparator));
                break;
            case DOWN:
                // Inversion goes inside the decorator, so the decorator is applied on top of the
                // reversed order.
                Collections.sort(products, new TopCartComparatorDecorator(new InverseComparator<>((mComparator))));
                break;
            // Any other mode leaves the list unsorted.
            default:
                break;
        }
    }

}
