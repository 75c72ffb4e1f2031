package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface CartManager {

    /**
     * Cart with no elements, separate from the one returned by getCart.
     */
    Cart getEmptyCart();

    // Methods for dealing with the discounts
    /*
     * compare(localCart, remoteCart) returns a Collection of the products that differ between the two carts;
     * if it is empty, the remote cart and the local cart are equal.
     */
    void setCartSync(boolean cartSync);

    /**
     * Each CartDelta pairs one product's element in the local cart with its element in the remote
     * cart.
     */
    Collection<CartDelta> compare (Cart localcart, Cart remoteCart);

    void checkout(Callback<Collection<CartDelta>> callback);

    Cart getCart();

    void cleanLocal();

    void cleanRemote(Callback<Void> callback);

    void clean(Callback<Void> callback);

    void saveCart(Cart cart);

    void discounts(Callback<Void> callback);

    void discountsCart(Callback<Cart> callback, Cart cart);

    ArrayList<CartElement> convertOrderProductsToCartElements(List<OrderProduct> orderProducts);

    ArrayList<CartElement> convertToCartElements(List<Product> products);

    CartElement convertToCartElement(Product product);

    double getTotalDiscount(Cart cart);

    void setIsInAnimation(boolean isInAnimation);

    boolean isInAnimation();

    boolean hasDiscountError();

    boolean isMiniBasketDiscountAvailable();

    void setMiniBasketDiscountAvailability(boolean miniBasketDiscountAvailability);

    int getTimerDiscount();

}
