/*
 * Implements the lists contract by combining remote actions with a local DAO. Reads go straight to
 * the DAO, and to the shelves manager for product details. Create, delete, edit and refresh run a
 * remote action first and change the DAO only after it succeeds, through chained private Callback
 * delegates, each holding the next callback and forwarding any error unchanged. After local
 * changes a broadcast with ACTION_LISTS is sent. Two delegates are AsyncTasks, so their DAO work
 * runs in the background and their results arrive on the main thread.
 */
package com.lanlevio.edrive.manager.lists;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.Lists;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction.EditMode;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.sql.ListsDao;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ListsManagerImpl implements ListsManager {

    @Inject
    Provider<SaveAsListAction> saveAsListProvider;
    @Inject
    Provider<DeletesListAction> deleteListProvider;
    @Inject
    Provider<EditListAction> editListProvider;
    @Inject
    Provider<GetListOfListsAction> getListsActionProvider;
    @Inject
    Provider<GetDetailOfListsAction> getDetailsProvider;

    @Inject
    ShelvesManager shelvesManager;
    @Inject
    ListsDao listsDao;
    @Inject
    Context context;

    public ListsManagerImpl() {
        // Fills the action providers, shelvesManager, listsDao and context, all of which the
        // methods below depend on.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void removeAllLists() {
        // Clears local storage only; no remote action is run.
        listsDao.removeAll();
        notifyWithBroadcast();
    }

    @Override
    public List<ShoppingList> getLists() {
        return listsDao.getAll();
    }

    @Override
    public List<Product> getProductsOfList(ShoppingList list) {
        final List<String> productIds = listsDao.getProducts(list.getIdentifier());
        return shelvesManager.getProducts(productIds);
    }

    @Override
    public int getProductsNumberOfList(ShoppingList list) {
        return listsDao.getProducts(list.getIdentifier()).size();
    }

    @Override
    public void saveAsListAction( final Callback<ShoppingList> callback, final String name, final List<Product> product ) {
        // The chain runs in reverse of its construction: SaveAsListAction, then SaveListDelegate
        // refetches all lists, ListsOfListsDelegate syncs them with the DAO and fetches details,
        // ListDetailsDelegate stores them, and GetListDelegate picks the new list by name for the
        // caller.
        final Callback<Map<ShoppingList, List<CartElement>>> delegate;
        delegate = new ListDetailsDelegate(new GetListDelegate(callback, name));
        final Callback<Collection<ShoppingList>> delegate2;
        delegate2 = new ListsOfListsDelegate(delegate);
        final Callback<Void> delegate3 = new SaveListDelegate(delegate2);

        final SaveAsListAction action = saveAsListProvider.get();
        action.perform(delegate3, name, product);
    }

    @Override
    public void deletesListAction( final Callback<Void> callback, final Collection<ShoppingList> toRemove ) {

        // toRemove is deleted from the DAO only after the remote delete succeeds.
        final Callback<Void> delegate = new DeleteListDelegate(callback, toRemove);

        final DeletesListAction action = deleteListProvider.get();
        action.perform(delegate, toRemove);
    }

    @Override
    public void addInList( final Callback<ShoppingList> callback, final ShoppingList list, final List<Product> product ) {
        // The same mode, list and products go to both the action and the delegate, so the DAO
        // change mirrors what was sent remotely.
        final Callback<Void> delegate = new EditListDelegate(callback, EditListAction.EditMode.ADD, list, product);
        final EditListAction action = editListProvider.get();
        action.perform(delegate, EditListAction.EditMode.ADD, list, product);
    }

    @Override
    public void removeFromList(final Callback<ShoppingList> callback, final ShoppingList list, final List<Product> product ) {
        final Callback<Void> delegate = new EditListDelegate(callback, EditListAction.EditMode.REMOVE, list, product);
        final EditListAction action = editListProvider.get();
        action.perform(delegate, EditListAction.EditMode.REMOVE, list, product);
    }

    @Override
    public void updateLists(final Callback<Collection<ShoppingList>> delegate) {
        // The two AsyncTask delegates are constructed inside this runnable, hence on the main
        // thread. Each call builds fresh ones because an AsyncTask instance runs only once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Callback<Map<ShoppingList, List<CartElement>>> delegate2;
                delegate2 = new ListDetailsDelegate(delegate);
                final Callback<Collection<ShoppingList>> delegate3 = new ListsOfListsDelegate(delegate2);
                getListsActionProvider.get().perform(delegate3);
            }
        });

    }

    private void notifyWithBroadcast() {
        context.sendBroadcast(new Intent(BroadcastAction.ACTION_LISTS));
    }

    /**
     * Returns a copy of all with each element of exclude removed once by equals, leaving both
     * inputs unchanged. For example, all [A, B, C] minus exclude [B, D] gives [A, C].
     */
    private List<ShoppingList> substract(final Collection<ShoppingList> all, final Collection<ShoppingList> exclude ) {
        final List<ShoppingList> result = new ArrayList<ShoppingList>(all);
        for ( final ShoppingList l : exclude ) {
            result.remove(l);
        }
        return result;
    }

    private class DeleteListDelegate implements Callback<Void> {

        private final Callback<Void> next;
        private final Collection<ShoppingList> lists;

        public DeleteListDelegate( final Callback<Void> next, final Collection<ShoppingList> lists ) {
            this.next = next;
            this.lists = lists;
        }

        @Override
        public void onSuccess( final Void pObject ) {
            listsDao.removeAll(lists);
            notifyWithBroadcast();
            next.onSuccess(null);
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }
    }

    private class EditListDelegate implements Callback<Void> {

        private final Callback<ShoppingList> next;
        private final EditMode mode;
        private final ShoppingList list;
        private final List<Product> products;

        public EditListDelegate( final Callback<ShoppingList> next, final EditMode mode, final ShoppingList list, final List<Product> products ) {
            this.next = next;
            this.mode = mode;
            this.list = list;
            this.products = products;
        }

        @Override
        public void onSuccess( final Void pObject ) {
            // ADD saves a product only when checkProduct reports it absent, so a product already
            // in the list stays as it is. REMOVE deletes each given id.
            for ( final Product p : products ) {
                if ( mode == EditMode.ADD ) {
                    if ( !listsDao.checkProduct(list.getIdentifier(), p.getIdentifier()) ) {
                        listsDao.saveProduct(list.getIdentifier(), p.getOrder(), p.getIdentifier(), 1);
                    }
                } else {
                    listsDao.removeProduct(list.getIdentifier(), p.getIdentifier());
                }
            }

            // Sent once after all products are processed, before the caller hears of success.
            notifyWithBroadcast();

            next.onSuccess(list);
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }

    }

    /**
     * Receives the server's full collection of lists and reconciles local storage with it in the
     * background. It then requests details only for lists that are not equal to any stored list.
     */
    private class ListsOfListsDelegate extends AsyncTask<ShoppingList, Void, List<ShoppingList>> implements Callback<Collection<ShoppingList>> {

        private final Callback<Map<ShoppingList, List<CartElement>>> next;

        private ListsOfListsDelegate( final Callback<Map<ShoppingList, List<CartElement>>> next ) {
            this.next = next;
        }

        @Override
        public void onSuccess( final Collection<ShoppingList> pObject ) {
            // Runs doInBackground with the collection as varargs. An AsyncTask instance can run
            // only once, so each delegate serves a single response.
            this.execute(pObject.toArray(new ShoppingList[pObject.size()]));
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }

        @Override
        protected List<ShoppingList> doInBackground( final ShoppingList... pParams ) {
            final List<ShoppingList> lists = Lists.newArrayList(pParams);
            final List<ShoppingList> previous = listsDao.getAll();

            // Example: server [A, B] and stored [B, C] give toUpdate [A] and toRemove [C], while B
            // is left as stored.
            final List<ShoppingList> toUpdate = substract(lists, previous);
            final List<ShoppingList> toRemove = substract(previous, lists);

            if(!toRemove.isEmpty())
                listsDao.removeAll(toRemove);

            return toUpdate;
        }

        @Override
        protected void onPostExecute( final List<ShoppingList> listsToUpdate ) {
            if ( !listsToUpdate.isEmpty() ) {
                getDetailsProvider.get().perform(next, listsToUpdate);
            } else {
                notifyWithBroadcast();
                next.onSuccess(Collections.<ShoppingList, List<CartElement>>emptyMap());
            }
        }
    }

    /**
     * Stores fetched list details in the background, then broadcasts and passes the saved lists to
     * the next callback.
     */
    private class ListDetailsDelegate extends AsyncTask<Map<ShoppingList, List<CartElement>>, Void, Collection<ShoppingList>> implements Callback<Map<ShoppingList, List<CartElement>>> {

        private final Callback<Collection<ShoppingList>> next;

        private ListDetailsDelegate( final Callback<Collection<ShoppingList>> next ) {
            this.next = next;
        }

        @Override
        public void onSuccess( final Map<ShoppingList, List<CartElement>> pObject ) {
            this.execute(pObject);
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }

        @Override
        @SafeVarargs
        protected final Collection<ShoppingList> doInBackground( final Map<ShoppingList, List<CartElement>>... pParams ) {
            // Only the first varargs entry is read; onSuccess always passes exactly one map.
            Map<ShoppingList, List<CartElement>> params = pParams[0];

            for ( final ShoppingList list : params.keySet() ) {
                final List<CartElement> elements = params.get(list);
                listsDao.save(list);
                // Products are replaced, not merged. Old rows for the list are deleted before the
                // fetched elements are saved, so stored contents match the fetched ones.
                listsDao.removeAllProducts(list.getIdentifier());
                listsDao.saveProducts(list.getIdentifier(), elements);
            }

            // Returns the map's key set, so the next callback gets exactly the lists stored here,
            // not every list in the DAO.
            return params.keySet();
        }

        @Override
        protected void onPostExecute( final Collection<ShoppingList> pKeys ) {
            notifyWithBroadcast();
            next.onSuccess(pKeys);
        }

    }

    private class GetListDelegate implements Callback<Collection<ShoppingList>> {

        private final Callback<ShoppingList> next;
        private final String name;

        private GetListDelegate( final Callback<ShoppingList> next, final String name ) {
            this.next = next;
            this.name = name;
        }

        @Override
        public void onSuccess( final Collection<ShoppingList> pObject ) {
            // Matches on name only, using the name passed to saveAsListAction. If several lists
            // share that name, the first one iterated is returned.
            for ( final ShoppingList l : pObject ) {
                if ( name.equals(l.getName()) ) {
                    next.onSuccess(l);
                    return;
                }
            }
            next.onError(new Exception("unable to locate newly created list"));
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }
    }

    private class SaveListDelegate implements Callback<Void> {

        private final Callback<Collection<ShoppingList>> next;

        private SaveListDelegate( final Callback<Collection<ShoppingList>> next ) {
            this.next = next;
        }

        @Override
        public void onSuccess( final Void pObject ) {
            // The save result itself is discarded. A fresh fetch of all lists supplies the data
            // that the rest of the chain uses.
            getListsActionProvider.get().perform(next);
        }

        @Override
        public void onError( final Exception pException ) {
            next.onError(pException);
        }
    }

}
