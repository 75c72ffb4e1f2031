/*
 * Shows the details of one past order: a list of its products with checkboxes, a header with the
 * order's amounts, and a title with its number and product count. The order comes in as a
 * parcelable argument from newInstance. onCreateView reads it, builds the adapter and header, then
 * fills the list through updateContent and the header through setOrderInfos. The user can tick
 * rows one by one or all at once, and the add button copies the ticked products into the current
 * cart through saveCart. While resumed, an orders or cart broadcast reloads the list, and the
 * ticked selection survives view recreation by being parked in ArrayListManager on save and taken
 * back on the next onCreateView.
 */
package com.lanlevio.auchandrive.orders;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.adapter.CheckedListCategoryAdapter;
import com.lanlevio.auchandrive.productlist.holder.ProductCheckedHolder;
import com.lanlevio.auchandrive.ui.ProductAction;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Listens to clicks from both the select-all checkbox and the add button, and to single-row
 * checkbox changes reported by the adapter's holders.
 */
public class OrdersDetailsFragment extends BaseFragment implements android.view.View.OnClickListener, ProductCheckedHolder.OnCheckboxSelected {
    public static final String TAG="OrdersDetailsFragment";

    /**
     * Bundle key for the Order parcelable, written by newInstance and read back in onCreateView.
     */
    private static final String ORDER="order";
    private static final String SELECTED_PRODUCTS="SELECTED_PRODUCTS";

    /**
     * Read from the fragment arguments in onCreateView, before the list and header are filled from
     * it.
     */
    private Order order;
    /**
     * Holds the product rows and their ticked state; getAllItemsSelected on it feeds both
     * onSaveInstanceState and the add-to-cart click.
     */
    private CheckedListCategoryAdapter checkedAdap;

    /**
     * Its count mirrors how many rows are ticked: onCheckboxSelected moves it by one, select-all
     * sets it to the full product count or zero.
     */
    private ProductAction addBtn;
    /**
     * Kept checked only while the ticked count equals the adapter's product count.
     */
    private CheckBox checkBox;
    private TextView totalTxtv;
    private TextView modePaiementTxtv;
    private TextView remisesTxtv;
    private TextView montantCarteTxtv;
    private TextView bonReductionTxtv;
    private TextView tvWaoohUsedAmount;
    private TextView montantCagnotte;
    private TextView laCommandeTxtv;
    /**
     * Selection restored from ArrayListManager in onCreateView, or null when none was saved;
     * passed to the adapter's setContent along with the products.
     */
    ArrayList<Product> selectedListProducts;

    /**
     * Formats every header amount in French euros, so 12.5 is shown as "12,50 €".
     */
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE);

    /**
     * These fields have no access modifier so the generated members injector in this package can
     * assign them; they stay null until onCreate runs the injection.
     */
    @Inject
    OrdersManager ordersManager;

    @Inject
    CartManager cartManager;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    EcouponingManager ecouponingManager;

    @Inject
    TopCartManager topCartManager;

    @Inject
    WarnManager warnManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    ArrayListManager arrayListManager;

    /**
     * The order goes into the arguments bundle, which the system keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static OrdersDetailsFragment newInstance(Order order) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrdersDetailsFragment", "newInstance",
                new Object[]{order});
        Bundle b = new Bundle();
        b.putParcelable(ORDER,order);
        OrdersDetailsFragment f = new OrdersDetailsFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateView, which already uses arrayListManager, shelvesManager
        // and topCartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);

        if (getArguments() != null && getArguments().containsKey(ORDER)) {
            order = getArguments().getParcelable(ORDER);
        }
        // Reset first so that, when nothing was saved, no selection from an earlier view is
        // reused.
        selectedListProducts = null;
        // The saved selection is taken once and cleared at once, so a later view, possibly of
        // another order, does not start with these ticks.
        if(arrayListManager.hasOrdersDetailsFragmentProductSavedInstance()){
            selectedListProducts = arrayListManager.getOrdersDetailsFragmentProductSavedInstance();
            arrayListManager.clearOrdersDetailsFragmentProductSavedInstance();
        }
        // The flag passed to the adapter is true only for an order whose status is en_cours; the
        // fragment registers itself as the adapter's checkbox listener.
        checkedAdap = new CheckedListCategoryAdapter(getActivity(), shelvesManager, topCartManager, R.layout.cell_order_detail, (
                (order.getStatusStr() == Order.OrderStatus.en_cours)), this);
        checkedAdap.setNumColumns(getResources().getInteger(R.integer.table_columns));

        // Records which list was loaded last, in the log and in Crashlytics, so a later crash
        // report shows this screen was open.
        Logger.d("CRASHINFO","order_content_list: " + R.id.order_content_list);
        Crashlytics.setString("last_list_loaded", "order_content_list");
        Crashlytics.log("Loaded order_content_list");

        final android.widget.ListView ordersLV =
                (android.widget.ListView) view.findViewById(R.id.order_content_list);

        // Inflated against the list for its layout params but not attached; it is added as a
        // header before setAdapter, an order older Android versions require.
        final View header = inflater.inflate(R.layout.fragment_order_details_infos, ordersLV, false);

        ordersLV.addHeaderView(header);
        ordersLV.setAdapter(checkedAdap);

        // The title view comes from the main layout, not the header; setOrderInfos checks it for
        // null.
        laCommandeTxtv = (TextView)view.findViewById(R.id.la_commande_txtv);

        totalTxtv = (TextView) header.findViewById(R.id.total_commande_txtv);
        modePaiementTxtv = (TextView) header.findViewById(R.id.mode_paiement_txtv);
        remisesTxtv = (TextView) header.findViewById(R.id.remises_immediates_txtv);
        montantCarteTxtv= (TextView) header.findViewById(R.id.montant_carte_txtv);
        bonReductionTxtv = (TextView) header.findViewById(R.id.bon_reduction_txtv);
        tvWaoohUsedAmount = (TextView) header.findViewById(R.id.waooh_used_txtv);
        // The jackpot amount is displayed in the view with id type_carte_txtv.
        montantCagnotte= (TextView) header.findViewById(R.id.type_carte_txtv);

        addBtn = (ProductAction) view.findViewById(R.id.add_btn);
        addBtn.setOnClickListener(this);

        checkBox = (CheckBox) view.findViewById(R.id.select_all);
        checkBox.setOnClickListener(this);

        // Runs after addBtn and checkBox are bound, because updateContent may set the button's
        // count.
        updateContent();
        setOrderInfos();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        // An order still en_cours gets an information popup every time the view is created.
        if (this.order.getStatusStr() == Order.OrderStatus.en_cours) {
            new AlertDialog.Builder(this.getActivity())
                    .setTitle(getString(R.string.order_info_popin_title))
                    .setMessage(getString(R.string.order_info_popin_texte))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Copies ordersManager.getProducts(order) into a new list and gives it to the adapter with the
     * current selection; with no order the list is emptied instead. The button count is only set
     * when a restored selection exists, e.g. 3 saved products give a count of 3; otherwise it
     * keeps its value. Called at creation and on each orders or cart broadcast.
     */
    private void updateContent(){
        Meldelio.evaluateEvent(this, "updateContent", null);
        List<Product> products = new ArrayList<>(ordersManager.getProducts(order));

        if(order != null) {
            checkedAdap.setContent(products,selectedListProducts);
            if(selectedListProducts!= null && !selectedListProducts.isEmpty()){
                addBtn.setCount(selectedListProducts.size());
            }
        }else{
            checkedAdap.setContent(Collections.<Product>emptyList(),null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // on s'enregistre au receiver pour rafraichir l'activity (panier modifié par exemple)
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.ACTION_ORDERS);
        intentFilter.addAction(BroadcastAction.ACTION_PANIER);

        // Unregistered in onPause, so broadcasts reload the list only while the fragment is in the
        // foreground.
        getActivity().registerReceiver(updateReceiver, intentFilter);

        // Back in the foreground without a new view, the selection stored on save is no longer
        // needed.
        arrayListManager.clearOrdersDetailsFragmentProductSavedInstance();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{bundle});
        super.onSaveInstanceState(bundle);
        // The ticked products are stored as a copy in the injected ArrayListManager, not in the
        // bundle; onCreateView takes them back, or onResume drops them if the view was not
        // rebuilt.
        arrayListManager.setOrdersDetailsFragmentProductSavedInstance(new ArrayList<>(checkedAdap.getAllItemsSelected()));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(updateReceiver);
    }

    private BroadcastReceiver updateReceiver = new BaseBroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
            // Only the product list is reloaded; the header amounts stay as first set.
            updateContent();
        }
    };

    public void setOrderInfos(){
        Meldelio.evaluateEvent(this, "setOrderInfos", null);
        totalTxtv.setText(currencyFormatter.format(order.getOrderTotal()));
        modePaiementTxtv.setText(order.getPayingMode());
        remisesTxtv.setText(currencyFormatter.format(order.getAmountDues()));
        montantCarteTxtv.setText(currencyFormatter.format(order.cardAmount));
        tvWaoohUsedAmount.setText(currencyFormatter.format(order.getWaoohUsed()));
        // Both reductions are summed and shown as a negative amount when non-zero, e.g. 3.0 + 2.5
        // gives "-5,50 €"; a zero sum shows "0,00 €" with no sign.
        double sumReduction = order.amountBR + order.amountCA;
        if (sumReduction != 0)
            bonReductionTxtv.setText("-" + currencyFormatter.format(sumReduction));
        else
            bonReductionTxtv.setText(currencyFormatter.format(sumReduction));

        montantCagnotte.setText(currencyFormatter.format(order.getJackpot()));

        /**
         * Create the spannable for the title
         */
        if (laCommandeTxtv != null) {

            // MessageFormat arguments for the order_number string: {0} is the order identifier,
            // {1} the product count.
            Object[] params = {order.getIdentifier(), order.getNbProducts()};

            MessageFormat messageFormat =
                    new MessageFormat(getResources().getString(R.string.order_number));

            // BufferType.SPANNABLE makes getText return a Spannable, which the cast below depends
            // on.
            laCommandeTxtv.setText(messageFormat.format(params),
                    TextView.BufferType.SPANNABLE);

            ForegroundColorSpan myFCSBlue = new ForegroundColorSpan(Color.RED);

            Spannable textSpannableNumItems = (Spannable) laCommandeTxtv.getText();

            // The red span runs from the first "(" to the end of the title, so in a title like
            // "Order 42 (5)" only "(5)" is coloured.
            int index = textSpannableNumItems.toString().indexOf("(");

            textSpannableNumItems.setSpan(myFCSBlue, index , textSpannableNumItems.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

        }

    }
    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        // The selection is copied before the switch because add_btn then clears the adapter's
        // ticks, while saveCart and the toast still need the products.
        List<Product> products = new ArrayList<>();
        products.addAll(checkedAdap.getAllItemsSelected());
        MessageFormat messageFormat;
        switch (v.getId()){
            case R.id.select_all:
                final boolean activate = checkBox.isChecked();
                checkedAdap.selectAll(activate);
                // Ticking select-all sets the count to every product in the adapter; unticking
                // sets it to zero.
                addBtn.setCount(activate?checkedAdap.getProductCount():0);
                break;
            case R.id.add_btn:
                saveCart(products, cartManager.getCart());
                // After adding, every tick, the button count and the select-all box are reset
                // together so they stay consistent.
                checkedAdap.selectAll(false);
                addBtn.setCount(0);
                checkBox.setChecked(false);
                messageFormat =
                        new MessageFormat(getString(R.string.list_product_added_to_cart));
                // The toast reports how many products were added, taken from the copy made before
                // the selection was cleared.
                warnManager.makeToast(getActivity(), messageFormat.format(new Object[]{products.size()}), R.style.normal_warm, getResources().getInteger(R.integer.toast_normal_duration), null );
            break;
        }
    }

    @Override
    public void onCheckboxSelected(boolean selected) {
        Meldelio.evaluateEvent(this, "onCheckboxSelected", new Object[]{selected});
        int count = addBtn.getCount();
        // One step per toggle, e.g. with 4 products and a count of 3, a tick gives 4 and checks
        // select-all; an untick gives 2 and leaves it unchecked.
        count = selected ? count+1:count-1;
        checkBox.setChecked(count == checkedAdap.getProductCount());
        addBtn.setCount(count);
    }


    /**
     * Enregistrer la commande dans la base
     * @param cart
     */
    public void saveCart(List<Product> products, Cart cart) {
        // Each product is tracked as one unit added, then merged into the cart; the cart is saved
        // once after the loop and coupons are then reloaded.
        Meldelio.evaluateEvent(this, "saveCart", new Object[]{products, cart});
        CartElement oldProductCart;
        for ( Product product : products ) {
            trackerManager.trackAddToCartEvent(product, 1);
            // Looks the product up in the cart by identifier to see whether it is already there.
            oldProductCart = cart.getElement(product.getIdentifier());
            //produit deja dans le panier on fait des actions
            if ( oldProductCart != null) {

                Product oldProduct = oldProductCart.getProduct();
                float reduction = oldProduct.getReduction();
                // When the cart's copy carries a reduction, it is removed and re-added with one
                // more unit, after its reduction is adjusted from the old to the new quantity,
                // e.g. 2 units become 3 with adjustReduction(2, 3).
                if ( reduction > 0 ){
                    cart.clearProduct(product);
                    int oldQuantite = oldProductCart.getQuantity();

                    oldQuantite++;

                    oldProduct.adjustReduction(oldProductCart.getQuantity(), oldQuantite);
                    cart.addProduct(oldProduct, oldQuantite);

                }
                else {
                    // Without a reduction the product is simply added again through addProduct.
                    cart.addProduct(product);
                }
            }else {
                cart.addProduct(product);
            }

        }
        // Saved once after all products are merged, then coupons are requested with the tablet
        // flag of the current screen.
        this.cartManager.saveCart(cart);
        this.ecouponingManager.getCoupons(ScreenUtils.isTablet(getActivity()));

    }


}
