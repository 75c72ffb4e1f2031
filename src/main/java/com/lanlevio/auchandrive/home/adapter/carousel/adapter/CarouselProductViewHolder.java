/*
 * Shows one carousel product in a product view, together with the quantity it has in the cart.
 */
package com.lanlevio.auchandrive.home.adapter.carousel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlevio.auchandrive.ui.CarouselProductView;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.shelves.Product;

import fr.lanlevio.auchandrive.R;

public class CarouselProductViewHolder extends RecyclerView.ViewHolder {

    private CarouselProductView carouselProductView;

    public CarouselProductViewHolder(View view) {
        super(view);
        carouselProductView = view.findViewById(R.id.homepage_cell_product);
    }

    public void bind(Card card, Product product, Cart cart) {

        // A product already in the cart is shown with its cart element, so its current quantity
        // appears; any other product gets a new element with quantity 0, which is not added to the
        // cart.
        CartElement element = cart.contains(product) ?
                cart.getElement(product.getIdentifier()) : new CartElement(product, 0);

        carouselProductView.setCard(card);
        carouselProductView.setContent(element, false, false, false, false);
    }
}
