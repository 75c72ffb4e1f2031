/*
 * Contract for the locally stored top cart: reading, checking, counting and clearing saved
 * products, and refreshing them through getAction, which reports completion on a Void callback.
 */
package com.lanlevio.edrive.manager.topcart;

import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;

public interface TopCartManager {

    void removeAllProducts();

    void removeProducts(final Collection<Product> products);

    Collection<Product> getProducts();

    boolean isInTopCart(String reference);

    int getNbProductsOfTopCart();

    void getAction(Callback<Void> callback);
}
