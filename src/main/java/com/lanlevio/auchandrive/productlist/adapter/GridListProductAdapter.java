/*
 * Base for product grids. It adds an injected CartManager and ShelvesManager, a cell margin taken
 * from resources, and products(), which maps a shelf product onto its cart entry for subclasses
 * such as CheckedListCategoryAdapter.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.view.LayoutInflater;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.ui.TypedFactory;

import fr.lanlevio.auchandrive.R;

import java.util.List;

import javax.inject.Inject;

public class GridListProductAdapter extends GridListAdapter {

    @Inject
    protected CartManager mCartManager;
    @Inject
    protected ShelvesManager mShelvesManager;

    public GridListProductAdapter(LayoutInflater inflater, List<TypedFactory<Object>> factories, boolean isCell, int columnCount) {
        super(inflater, factories, isCell, columnCount);
        // Injection happens inside the constructor, right after super(), so both managers are
        // already set when subclass code runs, for example mCartManager in a background task.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setCellMargin(inflater.getContext().getResources().getDimensionPixelSize(R.dimen.small_padding));
    }

    protected CartElement products(final Cart cart, final Product product) {
    	Meldelio.evaluateEvent(this, "products", new Object[] {cart, product});

        // Looks the product up by identifier; on a miss it returns a new CartElement built with 0,
        // so callers never receive null.
        CartElement element = cart.getElement(product.getIdentifier());
        return element == null ? new CartElement(product, 0) : element;
    }
}
