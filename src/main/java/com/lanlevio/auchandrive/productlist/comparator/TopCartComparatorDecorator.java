/*
 * Wraps another comparator so that cart elements whose product identifier is in the top cart sort
 * ahead of those that are not. Ties, and any pair not made of two CartElements, fall through to
 * the wrapped comparator. The TopCartManager is taken from the app's DI component when the
 * decorator is built.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import java.util.Comparator;

/**
 * Top Cart decorator for comparator cart element or product comparator.
 */
public class TopCartComparatorDecorator<T> implements Comparator<T> {


    private TopCartManager topCartManager;

    @Override
    public int compare(T t1, T t2) {

        if (t1 instanceof CartElement && t2 instanceof CartElement) {
            boolean containCart1 = topCartManager.isInTopCart(((CartElement) t1).getProduct().getIdentifier());
            boolean containCart2 = topCartManager.isInTopCart(((CartElement) t2).getProduct().getIdentifier());

            // When both or neither are in the top cart, neither check returns, so each group is
            // ordered by the wrapped comparator.
            if (containCart1 && !containCart2) {
                return -1;
            }
            if (!containCart1 && containCart2) {
                return 1;
            }
        }


        // Otherwise the wrapped comparator's order is kept as is.
        return comparator.compare(t1, t2);
    }

    private final Comparator<T> comparator;

    public TopCartComparatorDecorator(Comparator<T> _comparator) {
        comparator = _comparator;
        topCartManager = DIManagerAuchanDrive.getAppComponent()
                .getTopCartManager();
    }

}
