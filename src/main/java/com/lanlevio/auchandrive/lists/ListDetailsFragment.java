/*
 * Shows the products of one shopping list, passed in the arguments, under a title giving the list
 * name and product count. It lets the user add them all to the cart or remove some from the list.
 * refresh rebuilds the title, the embedded product list fragment and the empty-state views; it
 * runs on every resume and whenever a lists broadcast arrives. The broadcast receiver and the
 * EventBus subscription are registered in onStart and released in onStop, so updates and removal
 * events are handled only between those calls. Removal goes through the lists manager
 * asynchronously, with a loader toast that the callback dismisses.
 */
package com.lanlevio.auchandrive.lists;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.shelves.OwnSelectionsFragment;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment displaying list details
 */

public class ListDetailsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "ListDetailsFragment";
    /**
     * Argument key under which newInstance stores the list and refresh reads it back.
     */
    private static final String LIST = "list";

    @Inject ArrayListManager arrayListManager;
    @Inject ListsManager listsManager;
    @Inject CartManager cartManager;
    @Inject EcouponingManager ecouponingManager;
    @Inject WarnManager warnManager;
    @Inject TrackerManager trackerManager;

    /**
     * Stays null until refresh has read it from the arguments; the click and removal handlers use
     * it.
     */
    private ShoppingList currentShoppingList;

    private TextView textViewTitle;
    private View textViewEmptyList;
    private View productActionAdd;
    private Fragment productListFragment;

    /**
     * Create the fragment
     */
    public static ListDetailsFragment newInstance(ShoppingList shoppingList) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(LIST, shoppingList);
        ListDetailsFragment fragment = new ListDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_details, null);
        textViewTitle = (TextView) view.findViewById(R.id.tv_product_list_title);

        productActionAdd = view.findViewById(R.id.add_product);
        productActionAdd.setOnClickListener(this);

        textViewEmptyList = view.findViewById(R.id.empty_list_products);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastAction.ACTION_LISTS);
        filter.addAction(BroadcastAction.ACTION_PANIER);
        // Registered here and unregistered in onStop, so each start is paired with one stop.
        getActivity().registerReceiver(updateReceiver, filter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // Static flag raised only while this screen is resumed; onPause lowers it again.
        MainActivity.isCellList = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.isCellList = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(updateReceiver);
        EventBus.getDefault().unregister(this);

        // The child list fragment is told to stop as well, directly through its onStop.
        if (productListFragment != null) {
            productListFragment.onStop();
        }
    }

    private BroadcastReceiver updateReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also accepts cart broadcasts, but only lists broadcasts lead to a
            // refresh; the others are received and ignored.
            if (intent.getAction().equals(BroadcastAction.ACTION_LISTS)) {
                refresh();
            }
        }
    };

    private void refresh() {
        // Arguments are read again on each refresh; without a list argument the list read earlier,
        // if any, is kept.
        if (getArguments() != null && getArguments().containsKey(LIST)) {
            currentShoppingList = getArguments().getParcelable(LIST);
        }

        if (currentShoppingList != null) {

            Collection<Product> products = listsManager.getProductsOfList(currentShoppingList);

            if (textViewTitle != null) {
                int size = products.size();
                // The title is built in two passes. MessageFormat first fills the count into the
                // product_nb text, for example "{0} items" with size 3 gives "3 items". String.format
                // then inserts the list name and that text, so the name is never read as a pattern.
                String productNb = new MessageFormat(getString(R.string.product_nb)).format(new Object[]{size});
                String message = String.format(getString(R.string.list_of_list_title), currentShoppingList.getName(), productNb);
                textViewTitle.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
            }

            // The products are stored in the array list manager before the child fragment is
            // created and committed.
            arrayListManager.setOwnSelectionsFragmentProductList(new ArrayList<>(products));
            productListFragment = OwnSelectionsFragment.newInstance(true);

            // Each refresh replaces the child product list with a new instance, so a refresh from
            // a broadcast also rebuilds that list.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_list_details_product_list, productListFragment, ListDetailsFragment.TAG)
                    .commit();

            // An empty list shows the empty-state view and hides the add-to-cart button; a
            // non-empty one does the opposite.
            boolean isEmpty = products.size() == 0;

            if (textViewEmptyList != null)
                textViewEmptyList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            if (productActionAdd != null)
                productActionAdd.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        } else {
            // Reached only when no list was ever read from the arguments.
            Logger.wtf(TAG, "Missing list argument");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_product) {
            Cart cart = cartManager.getCart();
            // All products of the list are added, not a selection, and the list is read fresh from
            // the lists manager at click time.
            List<Product> products = new ArrayList<>(listsManager.getProductsOfList(currentShoppingList));
            addSelectedProductsToCart(cart, products);
        }
    }

    /**
     * Called when add selected product to cart button is clicked
     */
    public void addSelectedProductsToCart(Cart cart, List<Product> products) {
        // The cart is updated and saved before the toast. The count in the message is the number
        // of products passed in, including ones already in the cart: 4 products give the
        // template's first argument the value 4.
        saveCart(products, cart);
        final String template = getString(R.string.list_product_added_to_cart);
        MessageFormat messageFormat = new MessageFormat(template);
        String message = messageFormat.format(new Object[]{products.size()});
        warnManager.makeToast(getActivity(), message, R.style.normal_warm, getResources().getInteger(R.integer.toast_normal_duration), null);
    }

    public void saveCart(List<Product> products, Cart cart) {

        for (Product selectedProduct : products) {
            // Each product is tracked as one unit added, whatever quantity the cart ends with.
            trackerManager.trackAddToCartEvent(selectedProduct, 1);
            CartElement cartElement = cart.getElement(selectedProduct.getIdentifier());
            if (cartElement != null) {
                Product product = cartElement.getProduct();
                // A product already in the cart with a reduction has its entry cleared and
                // re-added one unit higher after its reduction is adjusted: with quantity 2,
                // adjustReduction(2, 3) runs and the cart gets the product with quantity 3. The
                // cart's own product object is re-added, not the one from the list.
                if (product.getReduction() > 0f) {
                    cart.clearProduct(selectedProduct);

                    int quantity = cartElement.getQuantity();

                    product.adjustReduction(quantity, quantity + 1);
                    cart.addProduct(product, quantity + 1);
                } else {
                    // Without a reduction, or when not yet in the cart (below), the
                    // single-argument addProduct is used.
                    cart.addProduct(selectedProduct);
                }
            } else {
                cart.addProduct(selectedProduct);
            }
        }

        // The cart is saved once after the whole loop, and coupons are then requested with the
        // tablet flag of the current screen.
        cartManager.saveCart(cart);
        ecouponingManager.getCoupons(ScreenUtils.isTablet(getActivity()));
    }

    /**
     * The loader toast is shown before the asynchronous removal starts and is handed to the
     * callback, which dismisses it on either outcome.
     */
    @Subscribe
    public void onEvent(OnDeleteProductFromListEvent event) {
        String string = getActivity().getString(R.string.list_remove_product);
        MessageFormat messageFormat = new MessageFormat(string);
        String message = messageFormat.format(new Object[]{event.getProducts().size()});

        WarnManager.ToastNotifier loadingToast = warnManager.makeLoaderToast(getActivity(), message, R.style.normal_warm, 0, true, null);
        listsManager.removeFromList(new CallbackRemoveFromList(loadingToast, event.getProducts()), currentShoppingList, event.getProducts());
    }

    /**
     * Carries the loader toast and the removed products so the result message can give their
     * count.
     */
    private final class CallbackRemoveFromList implements Callback<ShoppingList> {
        private final WarnManager.ToastNotifier loadingToast;
        private final List<Product> products;

        public CallbackRemoveFromList(WarnManager.ToastNotifier loadingToast, List<Product> products) {
            this.loadingToast = loadingToast;
            this.products = products;
        }

        @Override
        public void onSuccess(final ShoppingList list) {
            if (loadingToast != null) loadingToast.dismiss();
            // The screen may have been left before the answer came: there is nothing to tell.
            if (!isAdded()) return;
            String template = getString(R.string.list_remove_product_success);
            MessageFormat messageFormat = new MessageFormat(template);
            String message = messageFormat.format(new Object[]{products.size()});
            warnManager.makeToast(getActivity(), message, R.style.normal_warm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }

        @Override
        public void onError(Exception e) {
            // The error is logged and the loader dismissed before the attachment check, so both
            // happen even after the screen is left.
            Logger.e(TAG, e.getMessage(), e);
            if (loadingToast != null) loadingToast.dismiss();
            if (!isAdded()) return;
            warnManager.makeToast(getActivity(), getString(R.string.error_undefined_error), R.style.error_warm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }
}
