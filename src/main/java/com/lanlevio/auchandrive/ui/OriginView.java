package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Product;

import fr.lanlevio.auchandrive.R;

/**
 * Widget informing users about the origin of a product.
 * It is visible only if the origin is declared.
 */
public class OriginView extends LinearLayout {

    protected final TextView origin;

    public OriginView(Context context, AttributeSet attrs){
        super(context, attrs);

        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.transparent_dark_white));

        LayoutInflater.from(context).inflate(R.layout.widget_origin, this, true);

        origin = (TextView) findViewById(R.id.widget_origin_text);
    }

    /**
     * Set the product in parameters. It will use the {@link Product#getOrigin()}
     * It will make the widget visible only if the product
     * has the origin field filled, invisible otherwise.
     * @param product to be set
     */
    public void setProduct(Product product){
        Meldelio.evaluateEvent(this, "setProduct", new Object[]{product});
        // INVISIBLE rather than GONE keeps the widget's space, so the layout does not shift
        // between products.
        setVisibility(product.getOrigin() == null || product.getOrigin().isEmpty() ? INVISIBLE : VISIBLE);
        // The text is set even when hidden, so a reused view never shows a previous product's
        // origin.
        origin.setText(product.getOrigin());
    }
}
