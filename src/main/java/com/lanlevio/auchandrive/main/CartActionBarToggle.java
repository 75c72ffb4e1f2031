/*
 * Supplies the action bar cart widget, which shows the cart's item count and its price after
 * discounts, and opens or closes a side drawer when the widget is tapped. setup must run before
 * onCreateActionView, because updateView reads the cart manager and formatAccessibility reads the
 * drawer fragment. The other view-changing methods also need the views that onCreateActionView
 * inflates. mTotalElement and mTotalPrice hold the last values shown, and formatAccessibility
 * reuses them to rebuild the widget's content description whenever the drawer opens or closes.
 */
package com.lanlevio.auchandrive.main;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.fragment.DrawerFragment;
import com.lanlevio.auchandrive.ui.PictureCountView;
import com.lanlevio.auchandrive.ui.PriceView;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;

import fr.lanlevio.auchandrive.R;

import java.text.DecimalFormat;

/**
 * Custom the cart icon button on the ActionBar
 */
public class CartActionBarToggle extends ActionProvider implements DrawerLayout.DrawerListener, View.OnClickListener {

    /**
     * Checked only by onClick; while false, taps are ignored even though the widget still receives
     * them.
     */
    boolean isEnabled = true;
    /**
     * Last count and price pushed to the views, kept so formatAccessibility can rebuild the
     * description without reading the cart again.
     */
    private int mTotalElement;
    private double mTotalPrice;
    private final Context mContext;
    private DrawerFragment mFragment;
    private DrawerLayout drawerLayout;
    private View root;
    private PictureCountView cartCount;
    private PriceView cartPrice;
    private ProgressBar pbLoading;

    private CartManager mCartManager;
    private MonetisationParametersManager monetisationParametersManager;

    public CartActionBarToggle(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only stores the collaborators and refreshes nothing, so the widget shows new values only
     * once updateView runs.
     */
    public void setup(DrawerLayout drawerLayout,
                      DrawerFragment fragment,
                      CartManager cartManager,
                      MonetisationParametersManager monetisationParametersManager) {
        Meldelio.evaluateEvent(this, "setup", new Object[]{drawerLayout, fragment, cartManager, monetisationParametersManager});
        mFragment = fragment;
        this.drawerLayout = drawerLayout;
        mCartManager = cartManager;
        this.monetisationParametersManager = monetisationParametersManager;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Meldelio.evaluateEvent(this, "onDrawerOpened", new Object[]{drawerView});
        formatAccessibility();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Meldelio.evaluateEvent(this, "onDrawerClosed", new Object[]{drawerView});
        formatAccessibility();
    }

    /**
     * Only the opened and closed callbacks refresh the description; state changes and slides do
     * nothing else.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
        Meldelio.evaluateEvent(this, "onDrawerStateChanged", new Object[]{newState});

    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        // Forwards to the no-argument onClick, which other code can also call directly to toggle
        // the drawer.
        this.onClick();
    }

    public void onClick() {
        Meldelio.evaluateEvent(this, "onClick", null);
        if (isEnabled) {
            // When the drawer is closed, all drawers are closed first so that only the fragment's
            // side ends up open, and setParamUp is called only on this opening path.
            if (!mFragment.isDrawerOpen()) {
                drawerLayout.closeDrawers();
                drawerLayout.openDrawer(mFragment.getGravity());
                monetisationParametersManager.setParamUp();
            } else {
                drawerLayout.closeDrawer(mFragment.getGravity());
            }
        }
    }

    @Override
    public View onCreateActionView() {
        Meldelio.evaluateEvent(this, "onCreateActionView", null);
        // The view is inflated with no parent, so its layout params are set by hand: content width
        // and full action bar height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        root = LayoutInflater.from(mContext).inflate(R.layout.widget_cart_action_provider, null);

        root.setLayoutParams(params);

        cartCount = (PictureCountView) root.findViewById(R.id.cart_count);
        cartPrice = (PriceView) root.findViewById(R.id.cart_price);
        pbLoading = (ProgressBar) root.findViewById(R.id.cart_pb_loading);

        root.setOnClickListener(this);

        // Fills the count and price at once, which needs setup to have supplied the cart manager.
        updateView();

        return root;
    }

    public void updateView() {
        Meldelio.evaluateEvent(this, "updateView", null);
        Cart cart = mCartManager.getCart();
        mTotalElement = cart.getTotalElement();
        // The shown price is the cart total less its discount; for example, 50.00 minus 5.00 gives
        // 45.00.
        mTotalPrice = cart.getTotalPrice() - mCartManager.getTotalDiscount(cart);

        cartCount.setCount(mTotalElement);

        cartPrice.setPrice(mTotalPrice);

        formatAccessibility();
    }

    /**
     * Works like updateView but adds elBasketPrice to the shown price without changing the cart;
     * for example, 45.00 plus 2.50 shows 47.50 until the next updateView.
     */
    public void updateCartForAnimation(double elBasketPrice) {
        Meldelio.evaluateEvent(this, "updateCartForAnimation", new Object[]{elBasketPrice});
        Cart cart = mCartManager.getCart();
        mTotalElement = cart.getTotalElement();
        mTotalPrice = cart.getTotalPrice() - mCartManager.getTotalDiscount(cart);
        mTotalPrice += elBasketPrice;
        cartCount.setCount(mTotalElement);

        cartPrice.setPrice(mTotalPrice);

        formatAccessibility();
    }

    private void formatAccessibility() {
        Meldelio.evaluateEvent(this, "formatAccessibility", null);
        // The close or open string is chosen by whether the drawer is open, then filled with the
        // count and the formatted price.
        String message = mFragment.isDrawerOpen() ?
                mContext.getString(R.string.menu_basket_close) :
                mContext.getString(R.string.menu_basket_open);

        // Always gives two decimals and at least one integer digit, using the default locale's
        // symbols: 0.5 becomes "0.50" and 47.5 becomes "47.50".
        DecimalFormat format = new DecimalFormat("#0.00");
        root.setContentDescription(String.format(message, mTotalElement, format.format(mTotalPrice)));
    }

    public void showLoader() {
        Meldelio.evaluateEvent(this, "showLoader", null);
        // INVISIBLE keeps the price's space reserved while the spinner shows; hideLoader removes
        // the spinner with GONE instead.
        pbLoading.setVisibility(View.VISIBLE);
        cartPrice.setVisibility(View.INVISIBLE);
    }

    public void hideLoader() {
        Meldelio.evaluateEvent(this, "hideLoader", null);
        pbLoading.setVisibility(View.GONE);
        cartPrice.setVisibility(View.VISIBLE);
    }

    public void setEnabled(boolean enabled) {
        Meldelio.evaluateEvent(this, "setEnabled", new Object[]{enabled});
        isEnabled = enabled;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Meldelio.evaluateEvent(this, "onDrawerSlide", new Object[]{drawerView, slideOffset});
    }
}
