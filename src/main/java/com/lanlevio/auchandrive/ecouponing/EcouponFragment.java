/*
 * Builds the full coupon screen: a grid mixing usable coupons with products that item coupons
 * target. onCreate loads the coupons, then seperateCouponInProducts removes each item coupon from
 * that list and turns its target codes into products carrying a teaser. onCreateView sets the
 * count header and empty view from both lists, then fills the adapter with the remaining coupons
 * followed by the products wrapped as cart elements. While the fragment is started, a cart
 * broadcast copies current cart quantities into those product cells.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productlist.holder.ProductHolder;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EcouponFragment extends BaseFragment {

    public static final String TAG = "EcouponFragment";

    /**
     * Read once from the device's default locale when the fragment is constructed, and inserted
     * into every teaser.
     */
    private String currencySymbol =
            NumberFormat.getCurrencyInstance(Locale.getDefault()).getCurrency().getSymbol();
    @Inject ShelvesManager shelvesManager;
    @Inject CartManager cartManager;
    @Inject TopCartManager mTopCartManager;
    @Inject EcouponingManager ecouponingManager;
    private TextView tvCount;
    private GridView gvEcoupon;
    private View emptyView;
    /**
     * After onCreate this holds only coupons whose type is not ITEM; item coupons are removed and
     * stand in productList as their products.
     */
    private List<UsableCoupon> usableCouponList;
    private List<Product> productList;
    /**
     * Holds both UsableCoupon and CartElement items; each item gets the holder of the factory
     * whose canCreate accepts its type.
     */
    private MultiCategoryHolderAdapter<Object> multiCategoryHolderAdapter;

    /**
     * Registered from onStart to onStop; a cart broadcast only resyncs quantities, it does not
     * reload coupons or products.
     */
    private BroadcastReceiver cartUpdateListener = new BaseBroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
            refreshProductCell();
        }
    };

    public static final EcouponFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponFragment", "newInstance", null);
        return new EcouponFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DIManagerAuchanDrive.getAppComponent().inject(this);

        usableCouponList = new ArrayList<>();
        // Copied into a list owned by this fragment, because seperateCouponInProducts removes
        // entries from it and the manager's own list must not change.
        usableCouponList.addAll(ecouponingManager.getUsableCouponList());
        // Must follow injection, since it uses shelvesManager and cartManager, and must precede
        // onCreateView, which reads both lists.
        productList = seperateCouponInProducts(usableCouponList);
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ecoupon, null);

        rootView.findViewById(R.id.order_begin_shopping).setOnClickListener(new View.OnClickListener() {
           @Override public void onClick(View v) {
               Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
               getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
               }
        });

        emptyView = rootView.findViewById(R.id.ecoupon_empty);
        tvCount = (TextView) rootView.findViewById(R.id.tv_count);
        gvEcoupon = (GridView) rootView.findViewById(R.id.gv_fragment_ecoupon);

        // These rely on the lists built in onCreate; the header counts remaining coupons plus
        // products, so 2 non-item coupons and 3 products give 5.
        setCountHeader();
        setEmptyViewVisibility();
        initializeListViewWithContent();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(cartUpdateListener, new IntentFilter(BroadcastAction.ACTION_PANIER));
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(cartUpdateListener);
    }

    /**
     * Walks every adapter position, skipping coupons, and gives each CartElement the cart's
     * quantity for its product identifier, or 0 when the cart lacks it; a product held twice in
     * the cart shows 2, and after removal shows 0. The adapter exists here because onCreateView
     * runs before onStart registers the receiver, and notifyDataSetChanged redraws the grid.
     */
    protected void refreshProductCell() {
        Meldelio.evaluateEvent(this, "refreshProductCell", null);
        Cart cart = this.cartManager.getCart();
        for (int i = 0; i < this.multiCategoryHolderAdapter.getCount(); i++) {
            if (this.multiCategoryHolderAdapter.getItemAt(i) instanceof CartElement) {
                CartElement cartElement = (CartElement)this.multiCategoryHolderAdapter.getItemAt(i);
                CartElement cartElementInCart = cart.getElement(cartElement.getProduct().getIdentifier());
                if (cartElementInCart != null) {
                    cartElement.setQuantity(cartElementInCart.getQuantity());
                } else {
                    cartElement.setQuantity(0);
                }
            }

        }
        this.multiCategoryHolderAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every ITEM coupon from the given list in place through the iterator, which avoids a
     * ConcurrentModificationException, and returns the products they target. A product is kept
     * only if the shelves know its code, it is not in the cart, has no jackpot, is available in
     * store and is not out of stock. An item coupon is removed even when none of its products is
     * kept; other coupons stay untouched.
     */
    private List<Product> seperateCouponInProducts(final List<UsableCoupon> usableCouponList) {
        Meldelio.evaluateEvent(this, "seperateCouponInProducts", new Object[]{usableCouponList});
        List<Product> productList = new ArrayList<>();

        Iterator<UsableCoupon> iterator = usableCouponList.iterator();
        while (iterator.hasNext()) {
            UsableCoupon usableCoupon = iterator.next();
            if (usableCoupon.getType() == UsableCoupon.Type.ITEM) {
                for (Target target : usableCoupon.getTargetList()) {
                    String code = target.getCode();
                    // Get the product matching the code from the shelves
                    Product product = shelvesManager.getProduct(code);
                    // Do not add a product coupon when the product is not available on app
                    if (product != null) {
                        // Do not add a product in the list when it is already in the cart or when it is a
                        // jackpot or when it is not available
                        if (!isProductInCart(product) && !product.hasJackpot() && product.isAvailableInStore() && !shelvesManager.isStockout(product)) {

                            // The teaser fills coupon_teaser with the discount to two decimals,
                            // the currency symbol and the number of items to buy; a discount of
                            // 1.5 becomes 1.50 under a locale using a dot.
                            product.setCouponAssociated(true);
                            String teaser = String.format(getActivity().getString(R.string.coupon_teaser),
                                    String.format(Locale.getDefault(), "%.02f", usableCoupon.getDiscountAmount()),
                                    currencySymbol,
                                    String.valueOf(usableCoupon.getNumberOfItemsToBuy()));
                            product.setTeaser(teaser);

                            // A code targeted by several item coupons yields one entry per coupon,
                            // and each entry takes the teaser of the coupon that added it.
                            productList.add(product);
                        }
                    }
                }
                iterator.remove();
            }
        }

        return productList;
    }

    @SuppressWarnings("unchecked")
    private void initializeListViewWithContent() {
        Meldelio.evaluateEvent(this, "initializeListViewWithContent", null);
        // CartElement items get a ProductHolder drawn with cell_product, UsableCoupon items a
        // UsableCouponHolder; an item neither factory accepts has no holder.
        multiCategoryHolderAdapter = new MultiCategoryHolderAdapter<>(LayoutInflater.from(getActivity()), Arrays.asList(
                new TypedFactory() {
                    @Override
                    public Object create() {
                        Meldelio.evaluateEvent(this, "create", null);
                        return this.createHolder();
                    }

                    @Override
                    public boolean canCreate(Object o) {
                        Meldelio.evaluateEvent(this, "canCreate", new Object[]{o});
                        if(o instanceof CartElement) {
                            return true;
                        }
                        return false;
                    }

                    public TypedHolder createHolder() {
                        return new ProductHolder(EcouponFragment.this.getActivity(), EcouponFragment.this.cartManager, EcouponFragment.this.mTopCartManager, R.layout.cell_product, false, true);
                    }
                },

                new TypedFactory<Object>() {
                    @Override public Object create() {
                        Meldelio.evaluateEvent(this, "create", null);
                        return createHolder();
                    }

                    @Override public boolean canCreate(Object object) {
                        Meldelio.evaluateEvent(this, "canCreate", new Object[]{object});
                        if (object instanceof UsableCoupon) {
                            return true;
                        }
                        return false;
                    }

                    public TypedHolder<Object> createHolder() {
                        return new UsableCouponHolder();
                    }
                }), true);

        gvEcoupon.setAdapter(multiCategoryHolderAdapter);
        // Coupons
        multiCategoryHolderAdapter.addAll(usableCouponList);
        // Products
        ArrayList<CartElement> list = cartManager.convertToCartElements(productList);
        multiCategoryHolderAdapter.addAll(list);
    }

    /**
     * Matches by identifier with equals, not object identity, over a copy of the cart content; an
     * empty cart gives false.
     */
    private boolean isProductInCart(Product product) {
        Meldelio.evaluateEvent(this, "isProductInCart", new Object[]{product});
        Cart cart = cartManager.getCart();
        List<CartElement> elementList = new ArrayList<CartElement>(cart.getContent());

        for (CartElement elem : elementList) {
            if (elem.getProduct().getIdentifier().equals(product.getIdentifier())) {
                return true;
            }
        }

        return false;
    }

    private void setEmptyViewVisibility() {
        Meldelio.evaluateEvent(this, "setEmptyViewVisibility", null);
        // Visible only when both lists are empty, that is no non-item coupon and no kept product.
        if (usableCouponList.isEmpty() && productList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setCountHeader() {
        Meldelio.evaluateEvent(this, "setCountHeader", null);
        int count = usableCouponList.size() + productList.size();
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        tvCount.setText(getResources().getQuantityString(R.plurals.ecoupon_count, count, count));
    }
}
