/*
 * Declares operations on shopping lists: direct reads of stored lists and their products, and
 * callback-based operations that create, delete, edit and refresh lists, each reporting through a
 * Callback's onSuccess or onError.
 */
package com.lanlevio.edrive.manager.lists;

import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;

public interface ListsManager {

    void removeAllLists();
    List<ShoppingList> getLists();
    Collection<Product> getProductsOfList(ShoppingList list);
    int getProductsNumberOfList(ShoppingList list);
    void saveAsListAction( Callback<ShoppingList> callback, String name, List<Product> product );
    void deletesListAction( Callback<Void> callback, Collection<ShoppingList> lists);
    void addInList( Callback<ShoppingList> callback, ShoppingList list, List<Product> product );
    void removeFromList( Callback<ShoppingList> cb, ShoppingList sl, List<Product> p );
    void updateLists(Callback<Collection<ShoppingList>> pCallback);
}
