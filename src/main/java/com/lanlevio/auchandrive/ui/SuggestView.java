/*
 * Shows a slider of suggested products that is filled asynchronously and shown or hidden with
 * slide animations. showResult trims the list and updates the loader and no-result views, then
 * hands it to setContent, which converts the products to cart elements off the UI thread and feeds
 * them to the pager adapter. The products field holds the list last passed to setContent and is
 * what reset and state saving use. Saved state keeps only the visibility in the Bundle, while the
 * product list is parked in ArrayListManager and taken back out on restore. setCurrentCartElement
 * empties and hides the view whenever the focused product changes.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class SuggestView extends LinearLayout {

    private static final String RESULT = "result";
    private static final String VISIBILITY = "visibility";
    /**
     * Upper bound applied when showResult is called with trim set; any extra items are dropped
     * from the end.
     */
    private static final int MAX_SUGGEST = 5;
    private final View loaderView;
    private final ScanResultAdapter adapter;
    private static final String TAG = "SuggestView";
    private static final String SUPERSTATE = "superstate";
    /**
     * Last list given to setContent, starting empty; the same instance the caller passed, so later
     * changes by the caller show up here.
     */
    private ArrayList<Product> products;
    private CartElement currentCartElement;
    private View noResult;

    @Inject
    ArrayListManager arrayListManager;
    @Inject
    CartManager cartManager;
    @Inject
    TopCartManager topCartManager;

    public SuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        products = new ArrayList<Product>();
        // Injection must come before the adapter is built, because the holder and the initial
        // conversion below read cartManager and topCartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.suggest_view);
        // Reads the first attribute of the suggest_view styleable, falling back to 1 when the
        // layout does not set it.
        final float pageWidth = mTypeArray.getFloat(0, 1);//pourcentage occuper par le slider
        LayoutInflater.from(context).inflate(R.layout.widget_suggest_slider, this, true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.widget_suggest_viewpager);
        loaderView = findViewById(R.id.widget_suggest_loader);
        noResult = findViewById(R.id.widget_suggest_no_result);
        adapter = new ScanResultAdapter(new ProductSuggestHolder(getContext(), cartManager, topCartManager, R.layout.cell_product_recommendation),
                viewPager, (LinearLayout) findViewById(R.id.scan_result_point_container), getContext(),
                findViewById(R.id.widget_suggest_slider_right),
                findViewById(R.id.widget_suggest_slider_left));
        // Starts the pager on an empty data set, since products was just created empty.
        adapter.setData(cartManager.convertToCartElements(products));
        adapter.setPageWidth(pageWidth);
        viewPager.setAdapter(adapter);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", null);
        // The super state is nested under SUPERSTATE so onRestoreInstanceState can unwrap it
        // before reading the visibility.
        Parcelable mParcelable = super.onSaveInstanceState();

        Bundle mBundle = new Bundle();
        mBundle.putParcelable(SUPERSTATE, mParcelable);
        mBundle.putInt(VISIBILITY, getVisibility());
        if (this.products != null) {
            // The product list is not written to the Bundle; it is handed to ArrayListManager and
            // only a restore of a visible view takes it back.
            arrayListManager.setSuggestViewProductSavedInstance(products);
        }

        return mBundle;

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Meldelio.evaluateEvent(this, "onRestoreInstanceState", new Object[]{state});
        if (state != null) {
            Bundle mBundle = (Bundle) state;
            Parcelable mParcelable = mBundle.getParcelable(SUPERSTATE);
            super.onRestoreInstanceState(mParcelable);
            int visibility = mBundle.getInt(VISIBILITY);
            setVisibility(visibility);
            // A hidden view skips the refill, and any parked list then stays in the manager.
            if (visibility == VISIBLE && arrayListManager.hasSuggestViewProductSavedInstance()) {
                this.products = arrayListManager.getSuggestViewProductSavedInstance();
                // Clearing after the read means a later restore without a new save does not reuse
                // the same list.
                arrayListManager.clearSuggestViewProductSavedInstance();
                showResult(products, true);
            }

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public void showResult(ArrayList<Product> result, boolean trim) {
        Meldelio.evaluateEvent(this, "showResult", new Object[]{result, new Boolean(trim)});
        if (trim) {
            // Removes from the end and changes the caller's list in place; for 7 items, indices 6
            // and 5 are removed, leaving 5.
            while (result.size() > MAX_SUGGEST) {
                result.remove(result.size() - 1);
            }
        }
        loaderView.setVisibility(View.GONE);
        // An empty list shows the no-result view, while the pager is still refreshed with the
        // empty data by setContent.
        if (result.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
        setContent(result);
    }


    /**
     * Show loader for suggest view
     */
    public void reset() {
        Meldelio.evaluateEvent(this, "reset", null);
        loaderView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        // Re-runs the current products through showResult, so the loader and no-result views end
        // up set from the list size.
        showResult(products, true);
    }

    protected void setContent(final ArrayList<Product> result) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{result});
        // The field is replaced before the task starts, and doInBackground converts a copy
        // taken here on the UI thread.
        this.products = result;
        // The copy keeps the background conversion off the list that the field and later callers
        // may still change.
        final ArrayList<Product> snapshot = new ArrayList<Product>(result);
        //retrieve products from suggest view and set results
        new AsyncTask<Void, Void, Void>() {
            public ArrayList<CartElement> cartElements;

            @Override
            protected Void doInBackground(Void... voids) {
                Meldelio.evaluateEvent(this, "doInBackground", new Object[]{voids});
                // Runs on a worker thread; only the local field is written here, and the adapter
                // is touched in onPostExecute on the UI thread.
                cartElements = cartManager.convertToCartElements(snapshot);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{aVoid});
                adapter.setData(cartElements);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }


    public void setCurrentCartElement(CartElement ce) {
        Meldelio.evaluateEvent(this, "setCurrentCartElement", new Object[]{ce});
        // The comparison is by product identifier, so passing a new element for the same product
        // keeps the current content and visibility.
        if (currentCartElement == null || !currentCartElement.getProduct().getIdentifier().equals(ce.getProduct().getIdentifier())) {
            currentCartElement = ce;
            setVisibility(View.GONE);
            products = new ArrayList<Product>();
            // Clears the pager right away rather than through setContent, so no background
            // conversion is started.
            adapter.setData(new ArrayList<CartElement>());
            adapter.notifyDataSetChanged();
            setTag(null);
        }
    }

    /**
     * Animate the opening of the suggestions
     *
     * @param listener listener to manage when the animation is over
     */
    public void open(Animation.AnimationListener listener) {
        Meldelio.evaluateEvent(this, "open", new Object[]{listener});
        open(false, listener);
    }

    public void openImmediately() {
        Meldelio.evaluateEvent(this, "openImmediately", null);
        open(true, null);
    }

    private void open(boolean immediately, Animation.AnimationListener listener) {
        Meldelio.evaluateEvent(this, "open", new Object[]{new Boolean(immediately), listener});
        // The immediate path sets visibility with no animation and ignores any listener, which is
        // why openImmediately passes null.
        if (immediately) {
            setVisibility(View.VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
        } else {
            Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.in_top);
            if (listener != null) {
                slideIn.setAnimationListener(listener);
            }
            // Visibility is set before startAnimation so the slide-in runs on a view that is
            // already shown.
            setVisibility(View.VISIBLE);
            invalidate(getLeft(), getTop(), getRight(), getBottom());
            startAnimation(slideIn);
        }
    }

    public void close() {
        Meldelio.evaluateEvent(this, "close", null);
        Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.out_top);
        slideOut.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation arg0) {
                Meldelio.evaluateEvent(this, "onAnimationEnd", new Object[]{arg0});
                // Hiding waits for the end of the slide-out; setting GONE before the animation
                // would hide the view at once.
                setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation arg0) {
                Meldelio.evaluateEvent(this, "onAnimationRepeat", new Object[]{arg0});
            }

            public void onAnimationStart(Animation arg0) {
                Meldelio.evaluateEvent(this, "onAnimationStart", new Object[]{arg0});
            }

        });
        startAnimation(slideOut);
    }

    /**
     * Reconfigure layout to dark theme
     *
     * @param bigger also darken the pager and give it a minimum height
     */
    public void setDarkTheme(boolean bigger) {
        Meldelio.evaluateEvent(this, "setDarkTheme", new Object[]{new Boolean(bigger)});
        ImageView arrowLeft = (ImageView) findViewById(R.id.widget_suggest_slider_left);
        ImageView arrowRight = (ImageView) findViewById(R.id.widget_suggest_slider_right);

        ImageView title = (ImageView) findViewById(R.id.widget_suggest_slider_image);
        FrameLayout content = (FrameLayout) findViewById(R.id.widget_suggest_slider_container);
        if (bigger) {
            ViewPager pager = (ViewPager) findViewById(R.id.widget_suggest_viewpager);
            pager.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            final int dips = 240;
            // Converts 240 dp to pixels using the horizontal dpi over the default density of 160;
            // with an xdpi of 320 that gives 320 / 160 * 240 = 480 pixels.
            final int pixels = Math.round(getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * dips);
            pager.setMinimumHeight(pixels);
        }
        content.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        content.setPadding(0, (int) getResources().getDimension(R.dimen.small_padding), 0, (int) getResources().getDimension(R.dimen.small_padding));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Zeroes the container margins so the dark background reaches the edges of the view.
        params.setMargins(0, 0, 0, 0);
        content.setLayoutParams(params);
        arrowLeft.setVisibility(GONE);
        arrowRight.setVisibility(GONE);
        title.setVisibility(GONE);

    }


    public void showTopRecommendation(ArrayList<Product> products) {
        Meldelio.evaluateEvent(this, "showTopRecommendation", new Object[]{products});
        // The taller dark pager is used only when there is at least one product; an empty list
        // still gets the dark container but no minimum height.
        setDarkTheme(products.size() > 0 ? true : false);
        openImmediately();
        // Opening comes first, then showResult trims to MAX_SUGGEST and loads the pager in the
        // background.
        showResult(products, true);
    }
}
