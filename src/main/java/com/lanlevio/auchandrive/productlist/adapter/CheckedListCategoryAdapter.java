/*
 * Shows a product list grouped by category, with a checkbox on each product. setContent records
 * the product count at once, then groups the products by category on a background AsyncTask. It
 * builds a flat list in which each Category header is followed by one Entry per product, pairing
 * the product's CartElement with a checked flag that starts false. Back on the main thread the
 * adapter's content is replaced and the initial selection is applied. selectAll, setItemsSelected
 * and getAllItemsSelected then walk every cell, read or write only the Entry flags, and skip the
 * headers.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;

import com.meldelio.Meldelio;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandrive.cart.CategoryHolder;
import com.lanlevio.auchandrive.productlist.holder.ProductCheckedHolder;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CheckedListCategoryAdapter extends GridListProductAdapter {
	
	/**
	 * Key/value pair whose key is fixed at construction and whose value can be changed; in this
	 * adapter the key is a CartElement and the value is its checked state.
	 */
	public final class Entry<K, V> implements Map.Entry<K, V> {

	    private final K key;

	    private V value;

	    public Entry(final K key, final V value) {
	        this.key = key;
	        this.value = value;
	    }

	    @Override
	    public K getKey() {
	    	// Every method here reports its name and arguments to Meldelio before doing its work.
	    	Meldelio.evaluateEvent(this, "getKey", null);

	        return key;
	    }

	    @Override
	    public V getValue() {
	    	Meldelio.evaluateEvent(this, "getValue", null);

	        return value;
	    }

	    @Override
	    public V setValue(final V newValue) {
	    	Meldelio.evaluateEvent(this, "setValue", new Object[] {newValue});

	        final V prevValue = this.value;
	        this.value = newValue;
	        return prevValue;
	    }
	}
	
    /**
     * Set before the background grouping starts, so getProductCount already reports the new input
     * while the old list is still on screen.
     */
    protected int productCount;

    public CheckedListCategoryAdapter(final Context context, final ShelvesManager shelvesManager, final TopCartManager topCartManager, final int layoutId, final boolean useReturnCode, final ProductCheckedHolder.OnCheckboxSelected host) {
        // The first factory turns Entry items into ProductCheckedHolder cells, and the second
        // turns Category items into CategoryHolder headers; true and 1 are passed on as isCell and
        // a single column.
        super(LayoutInflater.from(context), Arrays.asList((TypedFactory) new TypedFactory<Object>() {
            @Override
            public TypedHolder create() {
            	Meldelio.evaluateEvent(this, "create", null);

                return new ProductCheckedHolder(context, shelvesManager, topCartManager, host, layoutId, useReturnCode);
            }

            @Override
            public boolean canCreate(final Object data) {
            	Meldelio.evaluateEvent(this, "canCreate", new Object[] {data});

                return data instanceof Entry;
            }
        }, new TypedFactory<Object>() {
            @Override
            public TypedHolder create() {
            	Meldelio.evaluateEvent(this, "create", null);

                return new CategoryHolder();
            }

            @Override
            public boolean canCreate(final Object data) {
            	Meldelio.evaluateEvent(this, "canCreate", new Object[] {data});

                return data instanceof Category;
            }
        }), true, 1);
    }

    public void setContent(final Collection<Product> products, final List<Product> init) {
    	Meldelio.evaluateEvent(this, "setContent", new Object[] {products, init});

        productCount = products.size();
		// The products collection reaches doInBackground as ingredients[0]; init is captured and
		// only used once the result is back on the main thread.
		new AsyncTask<Collection<Product>, Void, List<Object>>() {
            @Override
            protected List<Object> doInBackground(final Collection<Product>... ingredients) {
            	Meldelio.evaluateEvent(this, "doInBackground", new Object[] {ingredients});

                Cart cart = mCartManager.getCart();
                List<Object> caterogizedProducts = new ArrayList<Object>();
                Multimap<Category, Product> categorized = mShelvesManager.orderByCategory(ingredients[0]);
                for (Category category : categorized.keySet()) {
                    // Changes the Category object itself, so the header shows its product count;
                    // for example, a category named "Dairy" holding 3 products becomes "Dairy
                    // (3)".
                    category.setName(category.getName() + " (" + categorized.get(category).size() +")");
                    caterogizedProducts.add(category);
                    for (Product product : categorized.get(category)) {
                        // products() reuses the cart's existing element for this product, or
                        // builds a new one with 0 if the product is not in the cart; every entry
                        // starts unchecked.
                        caterogizedProducts.add(new Entry<CartElement, Boolean>(products(cart, product), false));
                    }
                }
                return caterogizedProducts;
            }

            @Override
            protected void onPostExecute(final List<Object> models) {
            	Meldelio.evaluateEvent(this, "onPostExecute", new Object[] {models});

                // The old items are cleared and the new ones added before the selection is
                // applied, so the initial checks land on the new entries.
                clear();
                addAll(models);
                setItemsSelected(init);
            }
        }.execute(products);
    }

    @SuppressWarnings("unchecked")
	public void setItemsSelected(final List<Product> productsSelected) {
    	Meldelio.evaluateEvent(this, "setItemsSelected", new Object[] {productsSelected});

        // With null, no flag is touched: a fresh list stays all unchecked and only a refresh
        // happens.
        if (productsSelected == null) {
            notifyDataSetChanged();
            return;
        }
        for (int iii = 0, cache = getCellCount(); iii < cache; ++iii) {
            // Each entry is set to whether its product is in the list, using the list's contains,
            // so entries not listed are explicitly unchecked; for example, with [A], entry A
            // becomes true and entry B becomes false.
            if ((getItemAt(iii) instanceof Entry)) {
                ((Entry<CartElement, Boolean>)getItemAt(iii)).setValue(productsSelected.contains(((CartElement)((Entry)getItemAt(iii)).getKey()).getProduct()));
            }
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
	public void selectAll(boolean selected) {
    	Meldelio.evaluateEvent(this, "selectAll", new Object[] {selected});

		// Header cells are not Entry instances, so only product rows change.
		for (int iii = 0, cache = getCellCount(); iii < cache; ++iii) {
			if ((getItemAt(iii) instanceof Entry)) {
				((Entry<CartElement, Boolean>)getItemAt(iii)).setValue(selected);
			}
		}
		notifyDataSetChanged();
	}

    @SuppressWarnings("unchecked")
	public Collection<? extends Product> getAllItemsSelected() {
    	Meldelio.evaluateEvent(this, "getAllItemsSelected", null);

		Collection<Product> selectedProducts = new ArrayList<>();
        for (int iii = 0, cache = getCellCount(); iii < cache; ++iii) {
            if ((getItemAt(iii) instanceof Entry) && ((Entry<CartElement, Boolean>) getItemAt(iii)).getValue()) {
				// Products come back in display order, grouped by category as the list was built.
				selectedProducts.add(((CartElement)((Entry)getItemAt(iii)).getKey()).getProduct());
			}
        }
		return selectedProducts;
	}

	public int getProductCount() {
    	Meldelio.evaluateEvent(this, "getProductCount", null);

    	return productCount;
    }
}
