/*
 * Shows cart differences (CartDelta items) in two titled sections and passes cart-change
 * notifications on to the row holders it has created. Construction goes through a private
 * constructor, which shares one listener list between the CartDelta holder factory and the
 * adapter. Each holder the factory creates is appended to that list, and onCartChanged walks the
 * list. setContent splits the deltas with ChangeProductPredicate, which reads the injected
 * ShelvesManager, on a background thread and replaces the items on the main thread. String items
 * become section-title rows through an inline holder that wraps a single TextView.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.holder.CartDeltaHolder;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ListDeltaAdapter extends GridListProductAdapter implements ChangeQuantityFragment.CartListener {

    /**
     * Filled through the app component in setUpDependencyInjection. ChangeProductPredicate reads
     * it, so setContent depends on injection having run during construction.
     */
    @Inject
    ShelvesManager shelvesManager;

    /**
     * This is the same list object the CartDelta factory appends to. It grows with each holder
     * created and is not cleared in this class.
     */
    private List<ChangeQuantityFragment.CartListener> cartListeners;

    private void setUpDependencyInjection() {
        Meldelio.evaluateEvent(this, "setUpDependencyInjection", null);
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    /**
     * Supplies a new empty listener list, which the private constructor hands both to the factory
     * and to this adapter.
     */
    public ListDeltaAdapter(final Context context, final TopCartManager topCartManager, final int layout, ListView listView) {
        this(context, topCartManager, layout, new ArrayList<ChangeQuantityFragment.CartListener>(), listView);
        setUpDependencyInjection();
    }

    /**
     * The listener list is a parameter rather than a field initialiser because the anonymous
     * factories are built inside the super(...) arguments, where instance fields cannot yet be
     * used. Capturing the parameter lets the factory and the adapter hold the same list.
     */
    private ListDeltaAdapter(final Context context, final TopCartManager topCartManager, final int layout,
                             final List<ChangeQuantityFragment.CartListener> listeners,
                             final ListView listView) {
        super(
                LayoutInflater.from(context),
                Arrays.asList(
                        new TypedFactory() {
                            @Override
                            public boolean canCreate(Object data) {
                                Meldelio.evaluateEvent(this, "canCreate", new Object[]{data});
                                return data instanceof CartDelta;
                            }

                            @Override
                            public TypedHolder create() {
                                Meldelio.evaluateEvent(this, "create", null);
                                // Registering here means only holders that have actually been
                                // created receive onCartChanged.
                                CartDeltaHolder holder = new CartDeltaHolder(topCartManager, layout, listView);
                                listeners.add(holder);
                                return holder;
                            }
                        },
                        new TypedFactory() {
                            @Override
                            public boolean canCreate(Object data) {
                                Meldelio.evaluateEvent(this, "canCreate", new Object[]{data});
                                return data instanceof String;
                            }

                            @Override
                            public TypedHolder create() {
                                Meldelio.evaluateEvent(this, "create", null);
                                // A title row is a single inflated TextView kept in name.
                                // setContent writes the title into it, so getView must have run on
                                // this holder first.
                                return new TypedHolder<String>() {

                                    private TextView name;

                                    @Override
                                    public boolean canHandle(Object data) {
                                        Meldelio.evaluateEvent(this, "canHandle", new Object[]{data});
                                        return data instanceof String;
                                    }

                                    @Override
                                    public View getView(LayoutInflater layoutInflater, ViewGroup parent, String title) {
                                        name = (TextView) layoutInflater.inflate(R.layout.cell_title_separator, parent, false);
                                        return name;
                                    }

                                    @Override
                                    public void setContent(String name) {
                                        Meldelio.evaluateEvent(this, "setContent", new Object[]{name});
                                        // A null title leaves the view's current text unchanged.
                                        if (name != null)
                                            this.name.setText(name);
                                    }
                                };
                            }

                        }
                ),
                true,
                1
        );
        setUpDependencyInjection();
        this.cartListeners = listeners;
    }

    public void setContent(final Collection<CartDelta> deltas) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{deltas});
        // deltas is captured as a final parameter instead of being passed to execute, which is why
        // execute() takes no arguments.
        new AsyncTask<Void, Void, List<Object>>() {

            @Override
            protected List<Object> doInBackground(Void... params) {
                Meldelio.evaluateEvent(this, "doInBackground", new Object[]{params});
                List<Object> result = new ArrayList<>();

                // Collections2.filter returns a live filtered view, not a copy. isEmpty, size and
                // addAll each walk deltas again and call the predicate, and with it the shelves
                // manager, for every element.
                Collection<CartDelta> priceModifiedProducts = Collections2.filter(deltas, new ChangeProductPredicate());
                if (!priceModifiedProducts.isEmpty()) {
                    // The section count is formatted into the product_change_title string. With 2
                    // matching deltas, String.format receives 2.
                    result.add(String.format(mContext.getString(R.string.product_change_title), priceModifiedProducts.size()));
                    result.addAll(priceModifiedProducts);
                }

                // The negated predicate puts a delta here whenever it did not match the first
                // section. A section with no deltas gets neither a title nor rows.
                Collection<CartDelta> availableProductChanged = Collections2.filter(deltas, Predicates.not(new ChangeProductPredicate()));
                if (!availableProductChanged.isEmpty()) {
                    result.add(String.format(mContext.getString(R.string.quantity_change_title), availableProductChanged.size()));
                    result.addAll(availableProductChanged);
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<Object> changesFormated) {
                Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{changesFormated});
                // Replaces rather than appends, so each setContent call shows only the latest
                // deltas.
                ListDeltaAdapter.this.clear();
                ListDeltaAdapter.this.addAll(changesFormated);
            }
        }.execute();
    }

    @Override
    public void onCartChanged() {
        Meldelio.evaluateEvent(this, "onCartChanged", null);
        // Every holder created so far is notified, in creation order.
        for (ChangeQuantityFragment.CartListener cartListener : cartListeners) {
            cartListener.onCartChanged();
        }
    }

    // Matches deltas whose remote quantity dropped to zero or whose product can no longer be ordered.
    private class ChangeProductPredicate implements Predicate<CartDelta> {
        @Override
        public boolean apply(CartDelta cartProduct) {
            Meldelio.evaluateEvent(this, "apply", new Object[]{cartProduct});
            // isPageable is true only when the product is available in store and not out of stock.
            // For example, a product that is available but stocked out gives false, so the delta
            // matches even with a remote quantity above zero.
            boolean isInBas = cartProduct.getProduct().isAvailableInStore();
            boolean isStockout = shelvesManager.isStockout(cartProduct.getProduct());

            boolean isPageable = isInBas && !isStockout;

            // With a remote quantity of 0 the delta matches whatever the availability. Otherwise
            // it matches only when the product is not pageable.
            return cartProduct.getRemoteElement().getQuantity() == 0 || !isPageable;
        }
    }

}
