/*
 * Builds one flat list in which each category row is followed by its own products, so a single
 * list shows products in headed sections. The constructor registers two holder factories with the
 * parent adapter: one for CartElement items and one for Category items. setContent groups the
 * given products by category on a background thread, using the inherited shelves manager and cart
 * manager. It then replaces the adapter's items on the main thread.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;

import com.meldelio.Meldelio;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandrive.cart.CategoryHolder;
import com.lanlevio.auchandrive.productlist.holder.ProductHolder;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ListCategoryAdapter extends GridListProductAdapter {

    /**
     * Factories are matched by item type through canCreate. A CartElement gets a ProductHolder and
     * a Category gets a CategoryHolder, so items put in this adapter must be one of these two
     * types to have a holder.
     */
    public ListCategoryAdapter(final Context context, final CartManager cartManager, final TopCartManager topCartManager, final int layout) {
        super(
                LayoutInflater.from(context),
                Arrays.asList(
                    new TypedFactory() {
                        @Override
                        public boolean canCreate(Object data) {
                            Meldelio.evaluateEvent(this, "canCreate", new Object[]{data});
                            return data instanceof CartElement;
                        }

                        @Override
                        public TypedHolder create() {
                            Meldelio.evaluateEvent(this, "create", null);
                            // Every holder this factory creates gets the same context, managers
                            // and layout captured from the constructor, plus the fixed flags false
                            // and true.
                            return new ProductHolder(
                                    context,
                                    cartManager,
                                    topCartManager,
                                    layout,
                                    false,
                                    true);
                        }
                    },
                    new TypedFactory() {
                        @Override
                        public boolean canCreate(Object data) {
                            Meldelio.evaluateEvent(this, "canCreate", new Object[]{data});
                            return data instanceof Category;
                        }

                        @Override
                        public TypedHolder create() {
                            Meldelio.evaluateEvent(this, "create", null);
                            return new CategoryHolder();
                        }
                    }
                ),
                true,
                1
        );
    }

    public void setContent(Collection<Product> products) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{products});
        // The grouping runs off the main thread in doInBackground. onPostExecute runs on the main
        // thread, which is where the adapter's items are changed.
        new AsyncTask<Collection<Product>, Void, List<Object>>() {
            @Override
            protected List<Object> doInBackground(Collection<Product>... params) {
                Meldelio.evaluateEvent(this, "doInBackground", new Object[]{params});
                // The cart is read once per call, so every product in this pass is paired with the
                // same Cart reference.
                Cart cart = mCartManager.getCart();

                List<Object> result = new ArrayList<>();
                // params[0] is the collection passed to execute. Sections come out in the
                // multimap's keySet order.
                final Multimap<Category, Product> categoryMap = mShelvesManager.orderByCategory(params[0]);
                for (Category category : categoryMap.keySet()) {
                    // The header text carries its product count: a category named Fruit with 3
                    // products becomes Fruit (3). setName changes the Category object that is the
                    // map key and is later added to the list.
                    category.setName(category.getName() + " (" + categoryMap.get(category).size() + ")");
                    result.add(category);

                    // Products are added right after their header, so the list reads header, its
                    // products, then the next header.
                    for (Product product : categoryMap.get(category)) {
                        result.add(products(cart, product));
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<Object> result) {
                Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{result});
                // Clearing before addAll makes each setContent call replace the previous items
                // instead of appending to them.
                ListCategoryAdapter.this.clear();
                ListCategoryAdapter.this.addAll(result);
            }
        }.execute(products);
    }
}
