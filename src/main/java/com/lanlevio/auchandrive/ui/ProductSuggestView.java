/*
 * Product view variant whose quantity listener reports each add to the cart as a tracking event.
 * Only the add callback does anything; removing a product and ending a quantity change send
 * nothing.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;

public class ProductSuggestView extends ProductView {

    public ProductSuggestView(Context context, int deep) {
        super(context, deep);
    }

    public ProductSuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void inflateViews(Context context, int deep) {
        // Only delegates, so inflation is the same as in ProductView.
        super.inflateViews(context, deep);
    }

    @Override
    public QuantityView.QuantityViewListener getQuantityViewListener() {
        return new QuantityView.QuantityViewListener() {
            @Override
            public void onStartAddProduct() {
                // For tracking
                mTrackerManager.sendTrackEvent("Merchandising",
                        "Ajout panier substitution",
                        String.format("%s|%s", cartProduct.getProduct().getName(), cartProduct.getProduct().getIdentifier()),
                        Math.round(cartProduct.getProduct().getPrice() * 100),
                        new TrackerDimension[0]);
            }

            @Override
            public void onEndQuantityChange(boolean fromUserTap) {

            }

            @Override
            public void onStartRemoveProduct() {

            }
        };
    }
}
