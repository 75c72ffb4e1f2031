package com.lanlevio.auchandrive.productlist.comparator;

import java.util.Comparator;

/**
 * Sorts in the reverse order of the wrapped comparator.
 */
public class InverseComparator<T> implements Comparator<T> {

    private final Comparator<T> comparator;

    public InverseComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T t1, T t2) {
        return comparator.compare(t2, t1);
    }
}
