/*
 * Product cell used inside a home-page carousel, built on ProductView. It inflates its own layout
 * into the inherited view fields and shows the price formatted to two decimals followed by the
 * currency string. It then hands the rest of the work to ProductView with picture and quantity
 * display turned off. Its quantity listener sends a merchandising tracking event when a product is
 * added, labelled with the type of the card given through setCard. setCard must therefore be
 * called before any add, because the listener dereferences card.
 */
package com.lanlevio.auchandrive.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.homepage.Card;

import fr.lanlevio.auchandrive.R;

import java.text.DecimalFormat;

public class CarouselProductView extends ProductView {

    private TextView tvPrice;
    /**
     * Used only to build the tracking label, and read when the add happens rather than when the
     * listener is created.
     */
    private Card card;

    public CarouselProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCard(Card card) {
        Meldelio.evaluateEvent(this, "setCard", new Object[]{card});
        this.card = card;
    }

    /**
     * Ignores the layout argument and always inflates cell_carousel_content, attached to this
     * view. The inherited fields it fills are the ones ProductView works with afterwards.
     */
    @Override
    protected void inflateViews(Context context, int layout) {
        Meldelio.evaluateEvent(this, "inflateViews", new Object[]{context, new Integer(layout)});
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cell_carousel_content, this, true);

        opacityMask = view.findViewById(R.id.product_img_mask);
        ivProduct = (ImageView) view.findViewById(R.id.product_list_item_picture);
        textViewAvailable = (TextView) view.findViewById(R.id.product_not_available);
        quantityView = (QuantityView) view.findViewById(R.id.product_list_item_quantity);
        tvPrice = (TextView) view.findViewById(R.id.tv_price_carousel);

        this.context = context;
        // Installs the listener defined below, replacing the one ProductView would otherwise
        // supply.
        quantityView.setCallback(getQuantityViewListener());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setContent(CartElement cartProduct,
                           boolean displayPicture, boolean displayQuantity, boolean displayPrice, boolean displayName) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{cartProduct, new Boolean(displayPicture), new Boolean(displayQuantity), new Boolean(displayPrice), new Boolean(displayName)});
        // DecimalFormat uses the default locale's symbols. For example, a price of 12.5 becomes
        // "12.50", or "12,50" under a French locale, before the currency string is appended.
        DecimalFormat df2 = new DecimalFormat("#0.00");
        tvPrice.setText(df2.format(cartProduct.getProduct().getPrice()) + getContext().getString(R.string.devise));

        // Image clicks go to this view's own click handling, and the product is marked clickable
        // before the base content is set.
        ivProduct.setOnClickListener(this);
        setProductClickable(true);
        // The caller's displayPicture and displayQuantity are overridden with false; only
        // displayPrice and displayName are passed on.
        super.setContent(cartProduct, false, false, displayPrice, displayName);
    }

    @Override
    public QuantityView.QuantityViewListener getQuantityViewListener() {
        Meldelio.evaluateEvent(this, "getQuantityViewListener", null);
        return new QuantityView.QuantityViewListener() {
            @Override
            public void onStartAddProduct() {
                Meldelio.evaluateEvent(this, "onStartAddProduct", null);
                // The label reads "Ajout au panier|Homepage Carte <card type>" and the detail
                // reads "category|name|identifier". The value is the price in cents: 2.49 × 100 is
                // about 249.0000001, which rounds to 249.
                mTrackerManager
                        .sendTrackEvent("Merchandising",
                                String.format("%s|%s", "Ajout au panier","Homepage Carte " + card.getType().toString()),
                                String.format("%s|%s|%s", cartProduct
                                        .getProduct().getCategoryIdentifier(),
                                        cartProduct.getProduct().getName(), cartProduct
                                                .getProduct().getIdentifier()),
                                (long) Math.round(cartProduct.getProduct().getPrice() * 100),
                                new TrackerDimension[0]);
            }

            // Quantity changes and removals send no tracking from this cell.
            @Override
            public void onEndQuantityChange(boolean qtyZero) {
                Meldelio.evaluateEvent(this, "onEndQuantityChange", new Object[]{new Boolean(qtyZero)});
            }

            @Override
            public void onStartRemoveProduct() {
                Meldelio.evaluateEvent(this, "onStartRemoveProduct", null);
            }
        };
    }
}
