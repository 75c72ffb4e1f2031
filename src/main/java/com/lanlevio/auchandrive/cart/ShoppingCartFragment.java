/*
 * Shows the shopping cart in a drawer panel: a product list, total, jackpot and discount figures,
 * and actions to clear the cart, save it as a list and validate it. Dependencies are injected in
 * onCreate. Every cart display update goes through refreshCartInfos, which runs on onStart, on
 * each ACTION_PANIER broadcast while started, and on swipe-to-refresh via the adapter. Validation
 * runs in ValidateCartHandler: a server checkout either opens CheckoutActivity or hands quantity
 * deltas to ArrayListManager and broadcasts a request to show them. EventBus events report
 * unavailable products found by the background check and toggle a progress bar while discounts are
 * computed.
 */
package com.lanlevio.auchandrive.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.cart.asynctasks.CheckUnavailableProductsInCartAsyncTask;
import com.lanlevio.auchandrive.cart.events.OnEndDiscountCalculationEvent;
import com.lanlevio.auchandrive.cart.events.OnStartDiscountCalculationEvent;
import com.lanlevio.auchandrive.cart.events.OnUnavailableProductsDetectedEvent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.DrawerFragment;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productlist.adapter.ListCategoryAdapter;
import com.lanlevio.auchandrive.ui.PriceView;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.NullDelegate;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragment extends DrawerFragment implements View.OnClickListener {

    public static final String TAG = ShoppingCartFragment.class.getSimpleName();
    public static final int ONBOARDING_RESULT = 100;

    /**
     * Created once with the fragment, so onStart and onStop register and unregister the same
     * receiver instance.
     */
    private CartUpdateBroadcast cartUpdateHandler = new CartUpdateBroadcast();

    private ListView list;
    private ListCategoryAdapter productListAdapter;
    /**
     * The injected fields stay null until onCreate calls inject, so nothing that reads them may
     * run before onCreate.
     */
    @Inject
    CartManager cartManager;
    @Inject
    ArrayListManager arrayListManager;
    @Inject
    TopCartManager mTopCartManager;
    @Inject
    WarnManager mWarnManager;
    @Inject
    EcouponingManager mEcouponingManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    UserManager userManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    T2SellTrackerManager t2SellTrackerManager;
    private Button validateButton;
    private ValidateCartHandler validateCartHandler;
    private View clearCart;
    private View createList;
    private View emptyCart;
    private PriceView cartPrice;
    private ProgressBar cartPriceProgressBar;
    private PriceView cartRemises;
    private TextView cartRemisesTitle;
    private TextView cartRemisesUnavailable;
    private PriceView cartWaaoh;
    private LinearLayout mCartTotalInfoContainer;
    private TextView totalCartText;
    private LinearLayout rootView;

    /**
     * Maps each cart line to its product. Guava's Collections2.transform applies it lazily on
     * access, so callers that need a fixed snapshot copy the result into a list.
     */
    private final static Function<CartElement, Product> CARTELEMENT_TO_PRODUCT = new Function<CartElement, Product>() {
        @Override
        public Product apply(CartElement cartElement) {
            Meldelio.evaluateEvent(this, "apply", new Object[]{cartElement});
            return cartElement.getProduct();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the @Subscribe handlers
        // receive events for the whole fragment lifetime, even while the view is stopped.
        EventBus.getDefault().register(this);

        // Injection must happen before onCreateView, which passes cartManager and mTopCartManager
        // to the adapter.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_cart, container, false);

        // The adapter inflates each row from the cart-specific cell layout and gets its content
        // later, from refreshCartInfos.
        this.productListAdapter = new ListCategoryAdapter(getActivity(), cartManager, mTopCartManager,
                R.layout.cell_cart);

        this.clearCart = rootView.findViewById(R.id.cart_clear_btn);
        this.clearCart.setOnClickListener(this);

        this.createList = rootView.findViewById(R.id.cart_create_list);
        this.createList.setOnClickListener(this);

        this.emptyCart = rootView.findViewById(R.id.cart_empty);

        this.cartPrice = (PriceView) rootView.findViewById(R.id.cart_total_price);
        this.cartPriceProgressBar = (ProgressBar) rootView.findViewById(R.id.cart_pb_loading);
        this.cartWaaoh = (PriceView) rootView.findViewById(R.id.cart_waaoh_price);
        this.cartRemises = (PriceView) rootView.findViewById(R.id.cart_remises_price);
        this.cartRemisesTitle = (TextView) rootView.findViewById(R.id.cart_remises_title);
        this.cartRemisesUnavailable = (TextView) rootView.findViewById(R.id.cart_remises_unavailable);
        // The jackpot is an amount gained, so it is shown with a leading plus sign.
        this.cartWaaoh.setPrefix("+");

        this.validateButton = (Button) rootView.findViewById(R.id.cart_validate);
        this.validateCartHandler = new ValidateCartHandler();
        this.validateButton.setOnClickListener(this.validateCartHandler);

        // Records which list layout was loaded last, so a crash report shows which screen was
        // showing.
        Logger.d("CRASHINFO", "cart_list: " + R.id.cart_list);
        Crashlytics.setString("last_list_loaded", "cart_list");
        Crashlytics.log("Loaded cart_list");
        this.list = (ListView) rootView.findViewById(R.id.cart_list);
        mCartTotalInfoContainer = (LinearLayout) rootView.findViewById(R.id.cart_total_container);
        totalCartText = (TextView) rootView.findViewById(R.id.cart_info_txt);
        // The footer text depends on whether discounts can currently apply; refreshCartInfos
        // recomputes it on every refresh.
        String cartTotalText = getCartTotalText();
        totalCartText.setText(cartTotalText);
        View infoLabel = rootView.findViewById(R.id.cart_total_info);
        infoLabel.setOnClickListener(this);

        list.setAdapter(productListAdapter);

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Bottom index from the last announcement; 0 means the list end has not been announced
            // since the user last left it.
            private int mBottomIndex;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Meldelio.evaluateEvent(this, "onScrollStateChanged", new Object[]{view, new Integer(scrollState)});
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Meldelio.evaluateEvent(this, "onScroll", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)});
                // Example: first visible 5 and 10 visible rows give 15; with 15 items the end of
                // the list is on screen.
                int currentBottomIndex = firstVisibleItem + visibleItemCount;
                // Announce the cart total once when the end of the list is reached
                if (currentBottomIndex == totalItemCount) {
                    // onScroll fires repeatedly while the end stays visible. Storing the index
                    // makes the announcement happen once until the user scrolls away.
                    if (mBottomIndex != currentBottomIndex) {
                        mBottomIndex = currentBottomIndex;

                        mCartTotalInfoContainer.requestFocus();
                        makeAccessibilityAnnouncement(mCartTotalInfoContainer, mCartTotalInfoContainer.getContentDescription());
                    }
                } else {
                    // Scrolling away from the end resets the marker, so reaching the end again
                    // announces the total again.
                    mBottomIndex = 0;
                }

            }
        });

        // Pull-to-refresh is wired only when the layout wraps the list in a SwipeRefreshLayout;
        // otherwise the cart refreshes only through onStart and broadcasts.
        if (list.getParent() instanceof SwipeRefreshLayout) {
            final SwipeRefreshLayout pullListView = (SwipeRefreshLayout) list.getParent();
            pullListView.setColorSchemeResources(R.color.red, R.color.green, R.color.red, R.color.green);
            pullListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Meldelio.evaluateEvent(this, "onRefresh", null);
                    // Update cart status in shared preferences
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("merging_cart_status", "refresh").apply();
                    Logger.d("CartMerge", "ShoppingCartFragment --> refresh. NewStatus = refresh");

                    // The cart is captured before checkout replaces it, so the merging dialog can
                    // show the old cart next to the returned deltas.
                    final Cart currentOldCart = cartManager.getCart();
                    // Checkout returns the differences between the local cart and the server cart.
                    // Both callbacks stop the refresh spinner, so it never stays spinning.
                    cartManager.checkout(new Callback<Collection<CartDelta>>() {
                        @Override
                        public void onSuccess(final Collection<CartDelta> cartDeltas) {
                            Meldelio.evaluateEvent(this, "onSuccess", new Object[] {  cartDeltas });
                            pullListView.setRefreshing(false);
                            // The callback may arrive after the fragment has left its activity, so
                            // each activity access is guarded.
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).showMergingDialog(currentOldCart, null,
                                        new ArrayList<CartDelta>(cartDeltas));
                            }

                            // Discounts are recalculated only when a mini-basket discount is
                            // available. Failures are not shown here; a broadcast asks the
                            // notification receiver to show them.
                            if (cartManager.isMiniBasketDiscountAvailable()) {
                                cartManager.discounts(new Callback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        Meldelio.evaluateEvent(this, "onSuccess", new Object[] { aVoid });
                                        Log.d(TAG, "Refresh discounts success");
                                        // A call can succeed while the cart manager still records
                                        // a discount error, so that case is reported as well.
                                        if (cartManager.hasDiscountError()) {
                                            Log.e(TAG, "Refresh discounts has discount error number");
                                            if (getActivity() != null) {
                                                getActivity().sendBroadcast(
                                                        NotificationActionReceiver
                                                                .showDiscountException("Error discount"));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Meldelio.evaluateEvent(this, "onError", new Object[] { e });
                                        Log.e(TAG, "Refresh discounts error");
                                        if (getActivity() != null) {
                                            getActivity().sendBroadcast(
                                                    NotificationActionReceiver
                                                            .showDiscountException(e.getMessage()));
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Meldelio.evaluateEvent(this, "onError", new Object[] { e });
                            pullListView.setRefreshing(false);
                        }
                    });
                }
            });
        }


        return rootView;
    }

    /**
     * Builds the spoken text for the root view, which onDrawerOpened announces.
     */
    private String formatCartHeadbandAccessibility(Cart cart) {
        Meldelio.evaluateEvent(this, "formatCartHeadbandAccessibility", new Object[] { cart });
        // The pattern always gives two decimals and at least one integer digit, so 3.5 becomes
        // "3.50" and 0.456 becomes "0.46".
        DecimalFormat df = new DecimalFormat("#0.00");

        return getString(R.string.cart_jackpot) + " " + getString(R.string.waaoh) + ", + " + df.format(cart.getTotalJackpot()) + " euros";
    }

    /**
     * Builds the spoken total for the footer container, which is announced when the list is
     * scrolled to its end.
     */
    private String formatBottomCartBannerAccessibility(Cart cart) {
        Meldelio.evaluateEvent(this, "formatBottomCartBannerAccessibility", new Object[] { cart });
        DecimalFormat df = new DecimalFormat("#0.00");

        return "Total panier" + df.format(cart.getTotalPrice()) + " euros";
    }

    @Override
    public void onDrawerOpened(View fragmentContent) {
        Meldelio.evaluateEvent(this, "onDrawerOpened", new Object[]{fragmentContent});
        super.onDrawerOpened(fragmentContent);

        // rootView stays null until onCreateView has run, so the announcement is skipped if the
        // drawer opens before the view exists.
        if (rootView != null) {
            rootView.requestFocus();
            makeAccessibilityAnnouncement(rootView, rootView.getContentDescription());
        }

        // The callback can fire for other drawer content, so page-view and cart tracking run only
        // when this fragment's own container opened.
        if (fragmentContent == this.mFragmentContainerView) {
            this.trackerManager.trackPageViewEvent(TrackerManager.PageView.PANIER, null);
            this.t2SellTrackerManager.trackCart();
        }
    }

    /**
     * Announces through the given view's accessibility support; a null target is ignored quietly.
     */
    public void makeAccessibilityAnnouncement(View target, CharSequence message) {
        Meldelio.evaluateEvent(this, "makeAccessibilityAnnouncement", new Object[]{target, message});
        if (target == null)
            return;
        target.announceForAccessibility(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cart changes made elsewhere reach this screen only while it is started. Between onStop
        // and the next onStart no broadcast is handled, and the refresh below catches up on them.
        this.getActivity().registerReceiver(this.cartUpdateHandler,
                new IntentFilter(BroadcastAction.ACTION_PANIER));
        // Only this refresh sets the flag that starts the background check for unavailable
        // products, so the check runs once per start and not on every cart broadcast.
        this.refreshCartInfos(this.cartManager.getCart(), true);
    }

    @Override
    public void onStop() {
        // Must stay paired with the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.getActivity().unregisterReceiver(this.cartUpdateHandler);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered only when the fragment is destroyed, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pushes one cart into every view: the list content, empty-state and button enablement,
     * prices, discount area, validate label, footer text and accessibility descriptions. The flag
     * also starts an unavailable-products check, whose result arrives as an
     * OnUnavailableProductsDetectedEvent.
     */
    private void refreshCartInfos(Cart cart, boolean checkUnavailableProducts) {
        Meldelio.evaluateEvent(this, "refreshCartInfos", new Object[]{cart, new Boolean(checkUnavailableProducts)});
        Collection<CartElement> cartElements = cart.getContent();

        // The adapter gets a lazy view of products derived from this content collection, not a
        // copied list.
        this.productListAdapter.setContent(Collections2.transform(cartElements, CARTELEMENT_TO_PRODUCT));

        // Despite its name, this is true when the cart has at least one line. The empty-state view
        // is hidden then, and the clear and create-list actions are enabled.
        boolean emptyCart = cart.getContent().size() > 0;
        if (emptyCart) {
            this.emptyCart.setVisibility(View.GONE);
        } else {
            this.emptyCart.setVisibility(View.VISIBLE);
        }

        this.clearCart.setEnabled(emptyCart);
        this.createList.setEnabled(emptyCart);

        double totalDiscount = cartManager.getTotalDiscount(cart);
        // The shown total has the discount taken off: a 42.00 cart with 5.00 of discounts shows
        // 37.00.
        this.cartPrice.setPrice(cart.getTotalPrice() - totalDiscount);
        this.cartWaaoh.setPrice(cart.getTotalJackpot());
        // When discounts cannot apply, the amount is replaced by an unavailable label and the
        // title switches to its unavailable form.
        if (isCartDiscountPossible()) {
            this.cartRemisesTitle.setText(getString(R.string.cart_remises));
            this.cartRemises.setVisibility(View.VISIBLE);
            this.cartRemises.setPrice(totalDiscount);
            this.cartRemisesUnavailable.setVisibility(View.GONE);
        } else {
            this.cartRemisesTitle.setText(getString(R.string.cart_remises_indisponibles));
            this.cartRemises.setVisibility(View.GONE);
            this.cartRemisesUnavailable.setVisibility(View.VISIBLE);
        }

        int nbElements = cart.getTotalElement();
        MessageFormat format = new MessageFormat(getString(R.string.cart_article_validate));
        // The element count is the only format argument, so it fills placeholder {0} of the
        // localized pattern.
        Object[] args = new Object[]{nbElements};
        String formattedLabel = format.format(args);
        this.validateButton.setText(formattedLabel);

        // Validation is enabled only for a cart with at least one element, which keeps checkout
        // from starting on an empty cart.
        boolean validButton = false;
        if (cart.getTotalElement() > 0) {
            validButton = true;
        }
        this.validateButton.setEnabled(validButton);

        String cartTotalText_ = getCartTotalText();
        totalCartText.setText(cartTotalText_);

        // Add accessibility stuff here
        rootView.setContentDescription(formatCartHeadbandAccessibility(cart));
        // The descriptions are rebuilt on each refresh, so later announcements read the current
        // amounts.
        mCartTotalInfoContainer.setContentDescription(formatBottomCartBannerAccessibility(cart));

        if (checkUnavailableProducts)
            new CheckUnavailableProductsInCartAsyncTask(shelvesManager, cartElements).execute();
    }

    /**
     * Reports whether discounts can apply to the current cart. It is false on a recorded discount
     * error or with no network. Otherwise it is true when a discount already exists, a mini-basket
     * discount is available, or any product has an associated coupon.
     */
    private boolean isCartDiscountPossible() {
        Meldelio.evaluateEvent(this, "isCartDiscountPossible", null);

        Cart cart = cartManager.getCart();
        // Reads the manager's current cart rather than a cart passed in, so the result reflects
        // the manager's state at the time of the call.
        if (cartManager.hasDiscountError() || !NetworkUtils.isConnected(getActivity())) {
            return false;
        }
        else {
            // The cheap checks run first. The loop over products runs only when neither succeeds,
            // and an empty cart gives false.
            if (cartManager.getTotalDiscount(cart) > 0 || cartManager.isMiniBasketDiscountAvailable()) {
                return true;
            } else {
                for (CartElement cartElement : cart.getContent()) {
                    if (cartElement.getProduct().isCouponAssociated()) {
                        return true;
                    }
                }

                return false;
            }
        }
    }


    /**
     * Chooses the footer text with or without the discount wording, using the same test as the
     * discount area so the two always agree.
     */
    private String getCartTotalText() {
        Meldelio.evaluateEvent(this, "getCartTotalText", null);

        String text;

        if (isCartDiscountPossible()) {
            text = getString(R.string.cart_total_info);
        } else {
            text = getString(R.string.cart_total_info_hors_remise);
        }

        return text;
    }

    /**
     * Handles clear-cart, create-list and the total-info label; the validate button has its own
     * listener, ValidateCartHandler.
     */
    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        switch (v.getId()) {
            case R.id.cart_clear_btn:
                // Clearing needs a confirmation dialog; the negative button only dismisses it.
                AlertDialog.Builder ab = new AlertDialog.Builder(this
                        .getActivity());
                ab.setMessage(this.getActivity().getString(R.string.cart_clean));
                ab.setPositiveButton(
                        this.getActivity().getString(R.string.product_remove_from_cart_yes),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, new Integer(which)});
                                // The coupon items are built from the cart before it is cleaned
                                // below, so they describe the contents that are being removed.
                                List<Item> items = new ArrayList<>();
                                Item item;
                                for (CartElement cart : cartManager.getCart().getContent()) {
                                    item = new Item();
                                    item.setBarcode(cart.getProduct().getIdentifier());
                                    item.setQuantity(cart.getQuantity());
                                    // Products that carry a jackpot are marked as not eligible for
                                    // coupons.
                                    item.setEligibleForCoupons(!cart.getProduct().hasJackpot());
                                    items.add(item);
                                }
                                // The coupon deletion is asynchronous, and the cart is cleaned
                                // right after without waiting for it. A failure is only logged and
                                // does not restore the cart.
                                mEcouponingManager.deleteItems(ScreenUtils.isTablet(getContext()),
                                        items, new Callback<Pair<UnusedCoupon, List<UsedCoupon>>>() {
                                    @Override
                                    public void onSuccess(Pair<UnusedCoupon, List<UsedCoupon>> result) {
                                        Meldelio.evaluateEvent(this, "onSuccess", new Object[]{result});
                                        mEcouponingManager.removeUsedCoupon(result.first);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Meldelio.evaluateEvent(this, "onError", new Object[]{e});
                                        e.printStackTrace();
                                        Log.e("EcouponingManagerImpl", "deleteItem-Error");
                                    }
                                });
                                // NullDelegate is passed as the callback, so nothing here reacts
                                // to the result of the clean; the display updates through the cart
                                // broadcast.
                                cartManager.clean(new NullDelegate<Void>());
                                mEcouponingManager.emptyBasket(ScreenUtils.isTablet(getContext()));
                                trackerManager.trackCartCancelEvent();
                            }
                        });
                ab.setNegativeButton(
                        this.getActivity().getString(R.string.product_remove_from_cart_no),
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, new Integer(which)});
                                dialog.dismiss();
                            }
                        });
                ab.show();
                break;
            case R.id.cart_create_list:
                // Open the save dialog with the cart content
                this.arrayListManager.setListActionReceiverProductList(new ArrayList<Product>(
                        Collections2.transform(this.cartManager.getCart().getContent(), CARTELEMENT_TO_PRODUCT)));
                // The product list is copied into an ArrayList before being stored, so the list
                // dialog gets a fixed snapshot, not a lazy view of the cart.
                this.getActivity().sendBroadcast(ListsActionReceiver.openListDialogIntent());
                break;
            // Shows an informational dialog about the total.
            case R.id.cart_total_info:
                mWarnManager.makeDialog(getActivity(), getString(R.string.info_message), R.drawable.img_info, R.style.white_warm, null);
                break;
            default:
                break;
        }
    }

    /**
     * Runs cart validation: it listens to the validate button and also receives the checkout
     * result. The button is disabled from the start of checkout until either callback runs, which
     * prevents concurrent checkouts.
     */
    private class ValidateCartHandler implements View.OnClickListener, Callback<Collection<CartDelta>> {
        /**
         * The loader shown during checkout; null until the first checkout starts.
         */
        private DialogFragment loadingToast;

        /**
         * Disables the button, shows the stock-check loader, then starts checkout. The purchase is
         * tracked as soon as checkout is requested, before its result is known.
         */
        public void callCheckout() {
            Meldelio.evaluateEvent(this, "callCheckout", null);
            validateButton.setEnabled(false);
            loadingToast = mWarnManager.makeLoaderDialog(getActivity(), getString(R.string.cart_stock_check), R.style.normal_warm, null);
            cartManager.checkout(this);
            trackerManager.trackPurchaseEvent(cartManager.getCart());
        }

        /**
         * Safe to call before any loader was shown. dismissAllowingStateLoss is used because the
         * result can arrive after the activity saved its state, and any exception is only printed.
         */
        private void dismissLoadingToast() {
            Meldelio.evaluateEvent(this, "dismissLoadingToast", null);
            if (loadingToast != null) {
                try {
                    loadingToast.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * An empty delta set means the server cart matches the local one, so CheckoutActivity
         * starts with request code 10. Otherwise the deltas are stored for the quantity-change
         * screen, which is requested by broadcast.
         */
        @Override
        public void onSuccess(Collection<CartDelta> deltas) {
            Meldelio.evaluateEvent(this, "onSuccess", new Object[]{deltas});
            dismissLoadingToast();
            if (deltas.isEmpty()) {
                getActivity().startActivityForResult(new Intent(getActivity(), CheckoutActivity.class), 10);
            } else {
                arrayListManager.setOpenCartQuantityChangeCartDelta(new ArrayList<CartDelta>(deltas));
                getActivity().sendBroadcast(NotificationActionReceiver.openCartQuantityChange(true));
            }
            // Re-enabled on both callbacks, so after any checkout result the button can be tapped
            // again.
            validateButton.setEnabled(true);
        }

        /**
         * A checkout error is logged, and CheckoutActivity is still started, this time without a
         * request code.
         */
        @Override
        public void onError(Exception e) {
            Meldelio.evaluateEvent(this, "onError", new Object[]{e});
            dismissLoadingToast();
            Logger.e(TAG, e.getMessage(), e);
            getActivity().startActivity(new Intent(getActivity(), CheckoutActivity.class));
            validateButton.setEnabled(true);
        }

        /**
         * Guards run in order: a logged-out user gets a connection message and nothing else
         * happens; without network an action toast offers system settings; only then does checkout
         * start.
         */
        @Override
        public void onClick(View v) {
            Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
            if (!userManager.getUserSession().isLogged()) {
                ((MainActivity) getActivity()).doShowConnexionMsgFor3sec();
                return;
            }
            if (NetworkUtils.isConnected(getActivity())) {
                callCheckout();
            } else {
                mWarnManager.makeActionToast(getActivity(),
                        getString(R.string.checkout_validation_no_network),
                        R.style.error_warm,
                        getResources().getInteger(R.integer.toast_long_duration),
                        getString(R.string.action_network_disconnected),
                        SuperToast.Icon.Light.UNDO,
                        new WarnManager.ToastListener() {
                            @Override
                            public void onActionClicked() {
                                Meldelio.evaluateEvent(this, "onActionClicked", null);
                                // The toast's action opens system settings, with request code 0
                                // for the result.
                                getActivity().startActivityForResult(
                                        new Intent(Settings.ACTION_SETTINGS),0);
                            }

                            @Override
                            public void onDismiss() {
                                Meldelio.evaluateEvent(this, "onDismiss", null);
                            }

                            @Override
                            public void onTextClicked() {
                                Meldelio.evaluateEvent(this, "onTextClicked", null);
                            }
                        });
            }
        }
    }

    /**
     * Refreshes the display from the manager's current cart on each ACTION_PANIER broadcast,
     * without starting the unavailable-products check.
     */
    private class CartUpdateBroadcast extends BaseBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[] { context, intent });
            refreshCartInfos(cartManager.getCart(), false);
        }
    }

    /**
     * Goes through the button click, so programmatic validation gets the same login, network and
     * disabled-state checks as a tap.
     */
    public void validateCart() {
        Meldelio.evaluateEvent(this, "validateCart", null);
        this.validateButton.performClick();
    }

    /**
     * Receives products found unavailable by the background check. Each one is removed from the
     * cart and recorded as a delta to quantity 0, the cart is saved, and the quantity-change
     * screen is requested.
     */
    @Subscribe
    public void onEvent(OnUnavailableProductsDetectedEvent event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        List<CartElement> unavailableElements = event.getUnavailableCartElements();
        ArrayList<CartDelta> cartDeltas = new ArrayList<>();
        Cart cart = this.cartManager.getCart();
        for (CartElement unavailableElement : unavailableElements) {
            // The replacement line keeps the product at quantity 0, so the delta records a full
            // removal of that product.
            CartElement replacement = new CartElement(unavailableElement.getProduct(), 0);
            cartDeltas.add(new CartDelta(unavailableElement, replacement));
            cart.removeProduct(unavailableElement.getProduct());
        }
        // Saved once after the loop, so all removals are stored together.
        cartManager.saveCart(cart);
        this.arrayListManager.setOpenCartQuantityChangeCartDelta(cartDeltas);
        // Uses false here, whereas a checkout with deltas broadcasts true.
        this.getActivity().sendBroadcast(NotificationActionReceiver.openCartQuantityChange(false));
    }

    /**
     * Hides the price while discounts are being computed and shows a progress bar instead;
     * OnEndDiscountCalculationEvent reverses this.
     */
    @Subscribe
    public void onEvent(OnStartDiscountCalculationEvent event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        cartPriceProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the price's layout space, so the footer does not shift while the
        // progress bar is shown.
        cartPrice.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the price and removes the progress bar from the layout.
     */
    @Subscribe
    public void onEvent(OnEndDiscountCalculationEvent event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        cartPriceProgressBar.setVisibility(View.GONE);
        cartPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Returns Gravity.END to the drawer base class for this panel.
     */
    @Override
    public int getGravity() {
        Meldelio.evaluateEvent(this, "getGravity", null);
        return Gravity.END;
    }

    @Override
    public void onSetUp() {
        Meldelio.evaluateEvent(this, "onSetUp", null);

    }
}
