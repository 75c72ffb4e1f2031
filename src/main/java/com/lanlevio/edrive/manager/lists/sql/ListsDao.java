/*
 * Declares local storage for shopping lists and the product entries of each list, keyed by list
 * id. ListsDaoImpl backs it with two tables.
 */
package com.lanlevio.edrive.manager.lists.sql;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;

import java.util.Collection;
import java.util.List;

public interface ListsDao {

    List<ShoppingList> getAll();

    /**
     * Returns product identifiers only, without their order or quantity.
     */
    List<String> getProducts(String listId);

    void removeAll();

    void removeAll(Collection<ShoppingList> shoppingLists);

    void removeAllProducts(String listId);

    void removeProduct(String listId, String identifier);

    void save(ShoppingList shoppingList);

    void saveProduct(String listId, CartElement cartElement);

    void saveProduct(String listId, int ordre, String identifier ,int quantity);

    void saveProducts(String listId, List<CartElement> products);

    /**
     * True when the given list already holds an entry with that product identifier.
     */
    boolean checkProduct(String listId , String identifier);
}
