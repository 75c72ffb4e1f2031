/*
 * Horizontal slider for tablets that shows suggested products in a paging view pager, at most five
 * when trimming is asked for. The constructor injects the managers, picks how much of the width
 * one page uses from the orientation, and wires a ScanResultAdapter to the pager and its arrow and
 * dot views. showResult trims the list and toggles the no-result view. setContent then converts
 * the products into cart elements on a background task and feeds them to the adapter on the UI
 * thread, enabling paging only when they do not all fit at once. On save, the visibility goes into
 * the Bundle while the product list is handed to ArrayListManager; on restore, a visible view gets
 * its products back and shown. open reveals the view with or without a slide-in animation.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.holder.ProductSuggestHolder;
import com.lanlevio.auchandrive.scan.ScanResultAdapter;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class CrossSellTabletView extends LinearLayout {

    /**
     * Applied only when showResult is called with cut set to true.
     */
    private static final int MAX_SUGGEST = 5;

    private static final String TAG = "SuggestView";

    // Super state key
    private static final String SUPERSTATE = "superstate";
    private static final String VISIBILITY = "visibility";
    // Other keys
    private static final String RESULT = "result";

    private final View loaderView;
    private View noResult;
    /**
     * Fraction of the pager's width that one page takes. 0.2 fits 5 products per screen in
     * landscape, and about 0.333 fits 3 in portrait.
     */
    private final float pageW;
    private final ScanResultAdapter adapter;
    private final CustomViewPager viewPager;

    @Inject
    CartManager cartManager;

    @Inject
    TopCartManager topCartManager;

    @Inject
    ArrayListManager arrayListManager;

    /**
     * Starts empty, so the adapter built in the constructor begins with no elements.
     */
    private ArrayList<Product> products = new ArrayList<Product>();

    public CrossSellTabletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the adapter is built, because the holder and setData both use
        // cartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pageW = 0.2f;
        } else {
            pageW = 0.333333333333333333333f;
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.widget_suggest_slider_tablet, this, true);
        viewPager = (CustomViewPager) findViewById(R.id.widget_suggest_viewpager);
        loaderView = findViewById(R.id.widget_suggest_loader);
        noResult = findViewById(R.id.widget_suggest_no_result);

        // The last two views passed are the right arrow and then the left arrow, in that order.
        adapter = new ScanResultAdapter(new ProductSuggestHolder(
                getContext(), cartManager, topCartManager
                , R.layout.cell_product_tablet_cross_sell), viewPager, (LinearLayout)
                findViewById(R.id.scan_result_point_container), getContext(), findViewById(R.id.widget_suggest_slider_right),
                findViewById(R.id.widget_suggest_slider_left));
        adapter.setData(cartManager.convertToCartElements(products));
        adapter.setPageWidth(pageW);
        adapter.setClickable(false);
        viewPager.setAdapter(adapter);

        ImageView left = (ImageView) findViewById(R.id.widget_suggest_slider_left);
        ImageView right = (ImageView) findViewById(R.id.widget_suggest_slider_right);
        ImageView end = (ImageView) findViewById(R.id.widget_suggest_slider_image);
        FrameLayout endFrame = (FrameLayout) findViewById(R.id.widget_suggest_slider_container);
        // The arrows, end image and its container are hidden once the adapter holds references to
        // them.
        left.setVisibility(GONE);
        right.setVisibility(GONE);
        end.setVisibility(GONE);
        endFrame.setVisibility(GONE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", null);
        Bundle bundle = new Bundle();


        // The parent's state is nested under its own key so that onRestoreInstanceState can unwrap
        // it and hand it back to super.
        bundle.putParcelable(SUPERSTATE, super.onSaveInstanceState());
        bundle.putInt(VISIBILITY, getVisibility());
        if(products != null) {
            // The products are not written into the Bundle; they live in ArrayListManager until a
            // restore reads them.
            arrayListManager.setCrossSellTabletViewProductSavedInstance(products);
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Meldelio.evaluateEvent(this, "onRestoreInstanceState", new Object[]{state});
        if (state != null) {
            // Any non-null state is assumed to be the Bundle built in onSaveInstanceState.
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(SUPERSTATE));
            int visibility = bundle.getInt(VISIBILITY);
            setVisibility(visibility);

            // Content is restored only if the view was visible and a stashed list exists. The
            // stash is cleared so that it is used once, and showResult trims the list again.
            if (visibility == VISIBLE && arrayListManager.hasCrossSellTabletViewProductSavedInstance()) {
                products = arrayListManager.getCrossSellTabletViewProductSavedInstance();
                arrayListManager.clearCrossSellTabletViewProductSavedInstance();
                showResult(products, true);
            }


        } else {
            super.onRestoreInstanceState(state);
        }

    }

    public void showResult(ArrayList<Product> products, boolean cut) {
        Meldelio.evaluateEvent(this, "showResult", new Object[]{products, new Boolean(cut)});
        if (cut) {
            // Removes items from the end of the caller's own list, changing it in place. For
            // example, 8 products lose indices 7, 6 and 5, leaving 5.
            while (products.size() > MAX_SUGGEST) {
                products.remove(products.size() - 1);
            }
        }
        if (products.size() == 0) {
            noResult.setVisibility(VISIBLE);
        } else {
            noResult.setVisibility(GONE);
        }
        setContent(products);
        // The loader is hidden at once, while the conversion in setContent is still running in the
        // background.
        loaderView.setVisibility(GONE);
    }

    protected void setContent(ArrayList<Product> products) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{products});
        // The task reads this field when it runs rather than the argument. If two calls come close
        // together, both tasks therefore convert the latest list.
        this.products = products;

        new AsyncTask<Void, Void, Void>() {

            // Written on the background thread and read in onPostExecute on the UI thread, which
            // AsyncTask orders after doInBackground.
            public ArrayList<CartElement> cartElements;

            @Override
            protected Void doInBackground(Void... voids) {
                Meldelio.evaluateEvent(this, "doInBackground", new Object[]{voids});
                cartElements = cartManager.convertToCartElements(CrossSellTabletView.this.products);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{aVoid});
                // Number of products visible at once. Math.round(1 / 0.2) gives 5, and 1 / 0.3333…
                // rounds to 3. In portrait, 3 products turn paging off, while 4 turn it on.
                int numPages = (Math.round(1 / pageW));
                if (CrossSellTabletView.this.products.size() <= numPages) {
                    viewPager.setPagingEnabled(false);
                } else {
                    viewPager.setPagingEnabled(true);
                    viewPager.setHorizontalScrollBarEnabled(true);
                }
                adapter.setData(cartElements);
                adapter.notifyDataSetChanged();


            }
        }.execute();
    }

    public void open(final Animation.AnimationListener listener) {
        Meldelio.evaluateEvent(this, "open", new Object[]{listener});
        open(false, listener);
    }

    public void openImmediately() {
        Meldelio.evaluateEvent(this, "openImmediately", null);
        open(true, null);
    }

    /**
     * Visibility is set before startAnimation so the slide-in plays on a visible view. The
     * listener is attached only on the animated path, so openImmediately never reports to one.
     */
    private void open(boolean noAnimation, final Animation.AnimationListener listener) {
        Meldelio.evaluateEvent(this, "open", new Object[]{new Boolean(noAnimation), listener});
        if (noAnimation) {
            setVisibility(VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
        } else {
            Animation in_top = AnimationUtils.loadAnimation(getContext(), R.anim.in_top);
            // On ajoute un listener sur le slide-in
            if (null != listener) {
                in_top.setAnimationListener(listener);
            }
            setVisibility(VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
            startAnimation(in_top);

        }
    }


}
