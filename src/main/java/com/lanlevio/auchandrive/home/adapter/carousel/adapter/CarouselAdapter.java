/*
 * Supplies the product cells of one card's carousel, one cell per carousel product of that card.
 * Each cell is paired with the current cart so it can show what is already in it. The cart manager
 * is injected in the constructor, before any cell is bound.
 */
package com.lanlevio.auchandrive.home.adapter.carousel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.shelves.Product;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselProductViewHolder> {
    @Inject CartManager cartManager;

    private Card card;

    public CarouselAdapter(Card card) {
        DIManagerAuchanDrive.getAppComponent().inject(this);

        this.card = card;
    }

    @Override
    public CarouselProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselProductViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_homepage_carousel_product, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(CarouselProductViewHolder holder, int position) {
        Product product = card.getCarouselProducts().get(position).getProduct();
        // The cart is fetched on each bind rather than once, so a cell bound later reflects the
        // cart at that moment.
        Cart cart = cartManager.getCart();

        holder.bind(card, product, cart);
    }

    @Override
    public int getItemCount() {
        return card.getCarouselProducts().size();
    }
}
