/*
 * Keeps cart contents in an insertion-ordered map keyed by product identifier, so each product has
 * one element and getContent follows first-added order. Totals are recomputed on every call from
 * each element's clamped quantity. The Product overloads of addProduct add to an existing
 * quantity, while the CartElement overload replaces it. removeProduct lowers a quantity by one and
 * drops the element once it would reach zero.
 */
package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartImpl implements Cart{

    private Map<String, CartElement> content;


    public CartImpl() {
        content = new LinkedHashMap<>();
    }

    /**
     * Stores new elements, so later quantity changes here do not alter the source cart's elements.
     * The copy takes the clamped quantity rather than the raw one.
     */
    public void setCart(Cart cart){
        content.clear();
        for (CartElement element: cart.getContent()) {
            CartElement clone = new CartElement(element.getProduct(), element.getQuantity());
            clone.setMaxQuantity(element.getMaxQuantity());
            content.put(element.getProduct().getIdentifier(), clone);
        }
    }

    @Override
    public int getTotalElement() {
        int sum = 0;
        for (CartElement element: content.values()) {
            sum+= (element.getQuantity());
        }
        return sum;
    }

    @Override
    public double getTotalPrice() {
        double sum = 0;
        for (CartElement element: content.values()) {
            sum+= element.getQuantity() * element.getProduct().getPrice();
        }
        return sum;
    }

    @Override
    public double getTotalJackpot() {
        double sum = 0;
        for (CartElement element: content.values()) {
            // Jackpot types other than CM and CT add nothing to the sum.
            switch (element.getProduct().getJackpotType()){
                case CM:
                    sum+= element.getQuantity() * element.getProduct().getJackpotValue();
                    break;
                case CT:
                    //convert to % then multiply by price of the element then add to total
                    sum+= element.getQuantity() * (element.getProduct().getJackpotValue()/100 * element.getProduct().getPrice());
                    break;
            }

        }
        return sum;
    }

    @Override
    public Collection<CartElement> getContent() {
        // The view is backed by the live map, so it shows later changes. Iterating it while adding
        // or removing through this cart can throw ConcurrentModificationException.
        return Collections.unmodifiableCollection(content.values());
    }

    @Override
    public boolean contains(Product product) {
        return content.containsKey(product.getIdentifier());
    }

    @Override
    public CartElement getElement(String productIdentifier) {
        return content.get(productIdentifier);
    }

    @Override
    public void addProduct(Product product) {
        addProduct(product, 1);
    }

    @Override
    public void addProduct(Product product, int quantity) {
        // A null product is ignored, and a new element starts at exactly the given quantity.
        if (product!=null){
            if (!content.containsKey(product.getIdentifier())){
                content.put(product.getIdentifier(), new CartElement(product, quantity));
            } else{
                CartElement incrementedEl = content.get(product.getIdentifier());
                // Adds to the clamped quantity: raw 8 with cap 5, plus 1, becomes 6.
                incrementedEl.setQuantity(incrementedEl.getQuantity() + quantity);
            }
        }
    }

    @Override
    public void addProduct(CartElement cartElement) {
        // Unlike the Product overload, a new element is stored as the same object. An existing
        // element only takes over its clamped quantity and keeps its own cap.
        Product product = cartElement.getProduct();
        if (!content.containsKey(product.getIdentifier())){
            content.put(product.getIdentifier(), cartElement);
        } else{
            //override
            content.get(product.getIdentifier()).setQuantity(cartElement.getQuantity());
        }
    }

    @Override
    public void addProducts(Collection<Product> products) {
        for (Product prod : products) {
            addProduct(prod);
        }
    }

    @Override
    public void removeProduct(Product product) {
        if (!content.containsKey(product.getIdentifier())){
            return;
        }
        CartElement cartElement = content.get(product.getIdentifier());
        // An element at 1, or one whose clamped quantity is 0, is removed instead of being set to
        // 0.
        if (cartElement.getQuantity()<=1){
            clearProduct(product);
        } else {
            cartElement.setQuantity(cartElement.getQuantity()-1);
        }
    }

    @Override
    public void clearProduct(Product product) {
        content.remove(product.getIdentifier());
    }

    @Override
    public void clear() {
        // Copies the values first because clearProduct removes entries from the map being
        // iterated.
        List<CartElement> l = new ArrayList<>(content.values());
        for (CartElement el : l) {
            clearProduct(el.getProduct());
        }
    }

}
