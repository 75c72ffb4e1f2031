/*
 * Carries the products deleted from a shopping list. The list reference is stored and returned as
 * given, so the sender and every receiver share one mutable list.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.List;

public class OnDeleteProductFromListEvent {

    private final List<Product> products;

    public OnDeleteProductFromListEvent(List<Product> products) {
        this.products = products;
    }

    public List<Product> getProducts() {
        Meldelio.evaluateEvent(this, "getProducts", null);

        return products;
    }

}
