/*
 * Panel that shows the outcome of a barcode scan, either loading, no result, the one matching
 * product, or up to four suggestions. Its layout decides the mode: a ViewPager means pages with
 * bullets through ScanResultAdapter, and without one it uses a ListView with a HolderAdapter.
 * load, showResult and showScanProduct set which child views are visible, push the products
 * through setData and call open. open and hide animate the panel's size, height on phones and
 * width on tablets. The last result or product is kept in the saved state so the panel can be
 * rebuilt when restored.
 */
package com.lanlevio.auchandrive.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.holder.ProductHolder;
import com.lanlevio.auchandrive.productlist.holder.ProductSuggestHolder;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;
import com.lanlevio.ui.animation.ResizeAnimation;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.EANSearchResult;

import java.text.MessageFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class ScanResultView extends LinearLayout {
    
    public static final String TAG = "ScanResultFragment";
    
    /**
     * Cap on how many suggestions are kept from a search result.
     */
    private static final int MAX_SUGGES = 4;
    
    private static final String VISIBILITY = "visibility";
    private static final String SUPERSTATE = "superstate";
    private static final String EAN_SEARCH_RESULT = "eanSearchResult";
    private static final String SCAN_PRODUCT = "scanProduct";
    
    /**
     * Set in the constructor when the layout has no pager; it picks the adapter in setData and the
     * resize axis in open and hide.
     */
    private boolean isTablet = false;
    /**
     * Guards open and hide so each only animates on a real change of state.
     */
    private boolean isOpen = false;
    private Button suggestionView;
    private View noResultView;
    private View loadingView;
    private View resultView;
    /**
     * Products currently shown; the cart receiver rebuilds the displayed elements from this list.
     */
    private ArrayList<Product> products = new ArrayList<Product>();

    private ScanResultAdapter adapter;
    private HolderAdapter<CartElement> adapterTablet;
    private OnOpenListener openListener;
    private EANSearchResult eanSearchResult;
    private Product scanProduct;
    
    @Inject
    CartManager cartManager;
    
    @Inject
    TopCartManager mTopCartManager;
    
    @Inject
    TrackerManager trackerManager;

    private CartBroadCastReceiver mCartBroadCastReceiver = new CartBroadCastReceiver();
    
    public ScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater.from(context).inflate(R.layout.widget_scan_result, this, true);
        // Injection must run before the adapters are made, since both use cartManager and
        // mTopCartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        ViewPager vp = (ViewPager) findViewById(R.id.scan_result_viewpager);
        // A missing pager means the tablet layout is in use.
        if (vp != null) {

            adapter = new ScanResultAdapter(new ProductSuggestHolder(getContext(), cartManager, mTopCartManager,
                R.layout.cell_product), vp, (LinearLayout) findViewById(R.id.scan_result_point_container), getContext());
            // setData is called before the pager is bound, because getCount reads data that starts
            // as null.
            adapter.setData(cartManager.convertToCartElements(products));
            vp.setAdapter(adapter);
        } else {
            isTablet = true;
            
            int id = R.id.scan_result_listview;
            Logger.d("CRASHINFO", "scan_result_listview: " + id);
            Crashlytics.setString("last_list_loaded", "scan_result_listview");
            Crashlytics.log("Loaded scan_result_listview");
            
            // Tablet mode: each list row gets a new ProductHolder from the factory.
            ListView lv = (ListView) findViewById(id);
            adapterTablet = new HolderAdapter<CartElement>(LayoutInflater.from(getContext()), new Factory<Holder<CartElement>>() {
                @Override
                public Holder<CartElement> create() {
                    return new ProductHolder(getContext(), cartManager, mTopCartManager, R.layout.cell_product, false, true);
                }
            });
            lv.setAdapter(adapterTablet);
        }
        // This button's text serves as the panel header, such as the loading or result-count
        // message.
        suggestionView = (Button) findViewById(R.id.scan_result_close);
        noResultView = findViewById(R.id.scan_no_result);
        loadingView = findViewById(R.id.scan_loading);
        resultView = findViewById(R.id.scan_result_list);
        
        // Starts with every state view hidden and an empty header.
        hideViews();
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state with this panel's visibility and whichever of the result or
        // product is set.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPERSTATE, super.onSaveInstanceState());
        bundle.putInt(VISIBILITY, getVisibility());
        if(eanSearchResult != null) {
            bundle.putParcelable(EAN_SEARCH_RESULT, eanSearchResult);            
        }
        if(scanProduct != null) {
            bundle.putParcelable(SCAN_PRODUCT, scanProduct);
        }
        return bundle;
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            super.onRestoreInstanceState(bundle.getParcelable(SUPERSTATE));
            int visibility = bundle.getInt(VISIBILITY);
            setVisibility(visibility);
            // isOpen is set first so that the open() call inside showResult or showScanProduct
            // returns early: the restored panel appears without the open animation or onOpen. A
            // saved EAN result wins over a saved product.
            if (visibility == VISIBLE) {
                isOpen = true;
                if(bundle.containsKey(EAN_SEARCH_RESULT)) {
                    eanSearchResult = bundle.getParcelable(EAN_SEARCH_RESULT);
                    showResult(eanSearchResult);
                } else if(bundle.containsKey(SCAN_PRODUCT)) {
                    scanProduct = bundle.getParcelable(SCAN_PRODUCT);
                    showScanProduct(scanProduct);
                }
            }
        } else {
            // A null state goes straight to the parent.
            super.onRestoreInstanceState(parcelable);
        }
    }
    
    /**
     * Clears all three state views and the header text; each display method calls it first so only
     * one state shows.
     */
    private void hideViews() {
        noResultView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        resultView.setVisibility(GONE);
        suggestionView.setText("");
    }
    
    /**
     * Shows the loading state and opens the panel while a search runs.
     */
    public void load() {
        hideViews();
        
        suggestionView.setText(getResources().getString(R.string.scan_loading));
        loadingView.setVisibility(VISIBLE);
        
        open();
    }
    
    public void showResult(EANSearchResult result) {
        
        this.eanSearchResult = result;
        
        hideViews();

        // Neither a product nor a suggestion: only the no-result view shows, and the adapter keeps
        // whatever data it had.
        if (!result.hasProduct() && !result.hasSuggestion()) {

            noResultView.setVisibility(VISIBLE);
            products = null;
            
            trackerManager.sendTrackEvent("Recherche", "scan invalide", result.getEan());
            

        } else {

            // An exact product match takes priority over suggestions.
            if (result.hasProduct()) {
                showProduct(result.getProduct());
                
                // Price is sent in hundredths, rounded to the nearest cent, e.g. 2.5 gives 250.
                trackerManager.sendTrackEvent("Recherche", "scan valide", result.getProduct().getName() + "|" + result.getProduct().getIdentifier(), Math.round(result.getProduct().getPrice() * 100), new TrackerDimension[0]);
                
            } else {
                
                
                products = new ArrayList<Product>();
                
                int count = 0;
                // Keeps the first MAX_SUGGES suggestions in order; with 6 suggestions, 4 are shown
                // and the count in the header is 4.
                for(Product p: result.getSuggestions()) {
                    if(count < MAX_SUGGES) {
                        count++;
                        
                        products.add(p);
                    }
                }
                
                // MessageFormat puts the number of kept suggestions into the header string.
                String messageSuggest = new MessageFormat(getResources().getString(R.string.scan_result_suggestion)).format(new Object[] { products.size() });
                
                suggestionView.setText(messageSuggest);
                resultView.setVisibility(VISIBLE);
            }
            
            setData(cartManager.convertToCartElements(products));
            
        }
        
        open();
    }
    
    public void showScanProduct(Product product) {
        // A null product is ignored and leaves the panel unchanged.
        if(product != null) {
            this.scanProduct = product;
            hideViews();
            showProduct(product);
            
            setData(cartManager.convertToCartElements(products));
            
            open();
        }
    }
    
    /**
     * Replaces the shown products with this single product and shows the result view; callers push
     * the data and open the panel.
     */
    public void showProduct(Product product) {
        products = new ArrayList<Product>();
        products.add(product);
        suggestionView.setText(getResources().getString(R.string.scan_one_result));
        resultView.setVisibility(VISIBLE);
    }
    
    /**
     * Returns at once if already open, and otherwise notifies the listener before the animation
     * starts.
     */
    private void open() {
        if (isOpen) {
            return;
        }
        if(openListener != null) {
            openListener.onOpen();
        }
        isOpen = true;
        
        Animation animation;
        
        // The size on the animated axis is set to zero before the view is made visible, so it
        // appears collapsed and grows to the scan_result_height dimension; tablets grow in width
        // with height unchanged, phones grow in height.
        if (isTablet) {
            getLayoutParams().width = 0;
            animation = new ResizeAnimation(this, null, getHeight(), getHeight(), 0, getResources().getDimensionPixelSize(R.dimen.scan_result_height),
                    getResources().getInteger(R.integer.anim_speed));
        } else {
            getLayoutParams().height = 0;
            animation = new ResizeAnimation(this, null, 0, getResources().getDimensionPixelSize(R.dimen.scan_result_height),
                    getResources().getInteger(R.integer.anim_speed));
        }
        
        setVisibility(View.VISIBLE);
        
        refreshDrawableState();
        
        startAnimation(animation);
    }
    
    /**
     * Returns at once if already closed; otherwise notifies onClose and shrinks the panel to zero
     * on the same axis as open.
     */
    public void hide() {
        
        if (!isOpen) {
            return;
        }
        if(openListener != null) {
            openListener.onClose();
        }
        isOpen = false;
        
        Animation animation;
        if (isTablet) {
            animation = new ResizeAnimation(this, null, getHeight(), getHeight(), getWidth(), 0, getResources().getInteger(R.integer.anim_speed));
        } else {
            animation = new ResizeAnimation(this, null, getHeight(), 0, getResources().getInteger(R.integer.anim_speed));
        }
        
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only when the shrink ends, so the collapse stays visible while it runs.
                setVisibility(View.GONE);
            }
        });
        
        startAnimation(animation);
    }
    
    public boolean isOpen() {
        return isOpen;
    }
    
    public void setOnOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }
    
    /**
     * Sends the elements to the pager adapter on phones, or swaps the list adapter's contents on
     * tablets.
     */
    public void setData(ArrayList<CartElement> data) {
        if (!isTablet) {
            adapter.setData(data);
        } else {
            adapterTablet.clear();
            adapterTablet.addAll(data);
        }
    }
    
    /**
     * Told when the panel starts opening or closing.
     */
    public static interface OnOpenListener {
        public void onOpen();
        public void onClose();
    }

    /**
     * On the cart broadcast action it rebuilds the shown elements from the current products. This
     * view does not register it; callers get it from getCartBroadCastReceiver.
     */
    class CartBroadCastReceiver extends BaseBroadcastReceiver {
        
        private CartBroadCastReceiver() {
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if(BroadcastAction.ACTION_PANIER.equals(intent.getAction())) {
                setData(cartManager.convertToCartElements(products));
            }
        }
        
    }

    public CartBroadCastReceiver getCartBroadCastReceiver() {
        return mCartBroadCastReceiver;
    }
}
