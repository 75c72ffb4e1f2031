/*
 * Keeps the top cart as product references in TopCartDao and resolves them into Product objects
 * through ShelvesManager. getAction asks the provider for a TopCartAction, whose result goes to
 * GetCallback. GetCallback replaces the stored references with the received cart elements, sends
 * the ACTION_TOP_CART broadcast and only then reports success. On error the stored references are
 * left as they were. The remove methods change the store without any broadcast.
 */
package com.lanlevio.edrive.manager.topcart;

import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class TopCartManagerImpl implements TopCartManager {

    @Inject
    protected Context context;

    @Inject
    protected TopCartDao topCartDao;

    @Inject
    protected ShelvesManager shelvesManager;

    @Inject
    protected Provider<TopCartAction> getTopCartAction;

    public TopCartManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void removeAllProducts() {
        topCartDao.removeAll();
    }

    @Override
    public void removeProducts(final Collection<Product> products) {
        topCartDao.remove(products);
    }

    @Override
    public Collection<Product> getProducts() {
        final List<String> references = topCartDao.getAll();
        return shelvesManager.getProducts(references);
    }

    @Override
    public boolean isInTopCart(final String reference) {
        return topCartDao.contains(reference);
    }

    @Override
    public int getNbProductsOfTopCart() {
        return topCartDao.count();
    }

    @Override
    public void getAction(final Callback<Void> callback) {
        // Asks the provider for an action on each call and wraps the caller's callback, so storage
        // and the broadcast happen before the caller is told.
        getTopCartAction.get().perform(new GetCallback(callback));
    }

    private void notifyWithBroadcast() {
        final Intent intent = new Intent(BroadcastAction.ACTION_TOP_CART);
        context.sendBroadcast(intent);
    }

    private class GetCallback implements Callback<Collection<CartElement>> {

        private final Callback<Void> next;

        public GetCallback(final Callback<Void> callback) {
            this.next = callback;
        }

        @Override
        public void onSuccess(final Collection<CartElement> data) {
            // Clears before saving so the stored top cart equals the received elements instead of
            // merging with older ones; the broadcast follows so receivers read the new contents.
            removeAllProducts();
            topCartDao.saveAll(data);
            notifyWithBroadcast();
            // The callback is typed Void, so success carries null.
            next.onSuccess(null);
        }

        @Override
        public void onError(final Exception t) {
            next.onError(t);
        }
    }

}
