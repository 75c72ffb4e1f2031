/*
 * Shows a one-column list of suggested products as cart cells and keeps their quantities in step
 * with the cart. onCreate injects the managers, and onCreateView inflates the layout and lets
 * initView build the adapter. onViewCreated then loads any suggestions waiting in ArrayListManager
 * and clears them there. While the fragment is resumed, an inner receiver listens for the cart
 * broadcast, and onCartChanged copies each cell's quantity from the current cart.
 */
package com.lanlevio.auchandrive.productlist;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.adapter.FilterableListAdapter;
import com.lanlevio.auchandrive.productlist.adapter.GridListProductAdapter;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

public class SuggestionsProductList extends BaseFragment {
    public static final String TAG = "SuggestionsProductList";
    private static final String PARAM_PRODUCTS = "products";
    /**
     * The injected fields are package-private so the injector in this package can assign them.
     * They stay null until onCreate runs the injection.
     */
    @Inject
    ArrayListManager arrayListManager;
    @Inject
    CartManager cartManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    TopCartManager topCartManager;
    protected GridListProductAdapter adapter;
    protected TextView textViewTitle;
    /**
     * One receiver is created with the fragment, so the same object is registered in onResume and
     * unregistered in onPause.
     */
    private CartBroadCastReceiver cartBroadCastReceiver = new CartBroadCastReceiver();

    public static SuggestionsProductList newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.SuggestionsProductList", "newInstance", null);

        return new SuggestionsProductList();
    }

    /**
     * Needs initView to have run, because adapter is null before that. The products are copied
     * into a new ArrayList, converted to cart elements by CartManager, and replace everything the
     * adapter held.
     */
    public void setContent(Collection<Product> products) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{products});

        adapter.clear();
        adapter.addAll(cartManager.convertToCartElements(new ArrayList<>(products)));
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView and initView read cartManager and
        // topCartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup container2 = (ViewGroup) inflater.inflate(R.layout.fragment_suggestions_product_list, container, false);
        initView(container2, true);
        return container2;
    }

    protected void initView(View v, boolean useTopCart) {
        Meldelio.evaluateEvent(this, "initView", new Object[]{v, Boolean.valueOf(useTopCart)});

        Logger.d("CRASHINFO", "suggestions_product_list: 2131296650");
        // Records this list as the last one loaded, both in the local log and in Crashlytics.
        Crashlytics.setString("last_list_loaded", "suggestions_product_list");
        Crashlytics.log("Loaded suggestions_product_list");
        ListView lvProductList = (ListView) v.findViewById(R.id.lv_product_list);
        // The adapter gets the top cart manager only when useTopCart is true and null otherwise;
        // onCreateView always passes true.
        this.adapter = new FilterableListAdapter(getActivity(), this.cartManager, useTopCart ? this.topCartManager : null, R.layout.cell_cart, false, true);
        this.adapter.setNumColumns(1);
        View productListFilter = v.findViewById(R.id.product_list_filter);
        View filterButtonTablet = v.findViewById(R.id.filter_view_container_tablet);
        // Either filter view may be absent from the inflated layout, so each is hidden only when
        // it is found.
        if (productListFilter != null) {
            productListFilter.setVisibility(8);
        }
        if (filterButtonTablet != null) {
            filterButtonTablet.setVisibility(8);
        }
        lvProductList.setAdapter(this.adapter);
        this.textViewTitle = (TextView) v.findViewById(R.id.tv_product_list_title);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});

        super.onViewCreated(view, savedInstanceState);
        // Pending suggestions are read only on a fresh creation and cleared right after. This way
        // they are shown once and not reloaded when the view is rebuilt from saved state.
        if (savedInstanceState == null && this.arrayListManager.hasSuggestionsProductList()) {
            setContent(this.arrayListManager.getSuggestionsProductList());
            this.arrayListManager.clearSuggestionsProductList();
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so cart broadcasts reach this fragment only
        // while it is resumed.
        getActivity().unregisterReceiver(this.cartBroadCastReceiver);
    }

    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(this.cartBroadCastReceiver, intentFilter);
    }

    /**
     * Walks every adapter cell and looks up its product identifier in the current cart. For
     * example, a cell whose product is in the cart with quantity 3 and max 10 takes 3 and 10. A
     * cell whose product has left the cart gets quantity 0 and keeps its old max quantity.
     */
    private void onCartChanged() {
        Meldelio.evaluateEvent(this, "onCartChanged", null);

        Cart cart = this.cartManager.getCart();
        for (int i = 0; i < this.adapter.getCellCount(); i++) {
            CartElement cartElement = (CartElement) this.adapter.getItemAt(i);
            CartElement updatedCartelement = cart.getElement(cartElement.getProduct().getIdentifier());
            if (updatedCartelement != null) {
                cartElement.setQuantity(updatedCartelement.getQuantity());
                cartElement.setMaxQuantity(updatedCartelement.getMaxQuantity());
            } else {
                cartElement.setQuantity(0);
            }
        }
        // A single refresh after all cells are updated, so the list redraws once per broadcast.
        this.adapter.notifyDataSetChanged();
    }

    private class CartBroadCastReceiver extends BaseBroadcastReceiver {
        /**
         * Runs for each ACTION_PANIER broadcast while registered and forwards to the enclosing
         * fragment's onCartChanged.
         */
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});

            SuggestionsProductList.this.onCartChanged();
        }
    }
}
