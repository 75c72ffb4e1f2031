/*
 * Builds and fills a list row for a single cart element. getView creates a fresh ProductView
 * through getProductView, which subclasses can override, registers this holder as its suggestion
 * listener and applies the clickable flag. setContent then shows the element and remembers it.
 * Suggestion and recommendation requests from the row are not handled in the row. They are sent as
 * broadcasts built by the receiver classes from the remembered element.
 */
package com.lanlevio.auchandrive.productlist.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

/**
 * Holder for a CartElement
 */
public class ProductHolder implements TypedHolder, ProductView.OnSuggestOpenListener {

    protected final Context mContext;
    protected ProductView mProductView;
    protected ToggleButton mSuggestView;
    protected final int layoutId;
    private CartElement cartProduct;
    /**
     * Read only in getView, so changing it through setProductClickable affects only rows whose
     * view is built afterwards.
     */
    private boolean isProductClickable;
    private final boolean orderInProgress;

    public ProductHolder( Context context, CartManager cartManager, TopCartManager topCartManager, int layoutId, boolean orderInProgress, boolean isProductClickable ) {
        mContext = context;
        this.layoutId = layoutId;
        this.isProductClickable = isProductClickable;
        this.orderInProgress = orderInProgress;
    }

    public View getView( LayoutInflater inflater, ViewGroup parent, CartElement content ) {
        mProductView = getProductView();
        mProductView.setSuggestListener(this);
        mProductView.setProductClickable( isProductClickable );
        mSuggestView = ( ToggleButton ) mProductView.findViewById( R.id.product_suggest );
        return mProductView;
    }

    public void setContent( CartElement content ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{content} );

        // The cart layout is detected by comparing layout ids. The list flag is the static
        // MainActivity.isCellList, read fresh on every bind.
        boolean isCellCart = layoutId == R.layout.cell_cart;
        boolean isCellList = MainActivity.isCellList;

        mProductView.setContent( content, isCellCart, isCellList, false, orderInProgress );
        // Kept for the broadcasts sent by onSuggestOpen and onRecommendationOpen, which use the
        // element from the last setContent.
        cartProduct = content;
    }

    @Override
    public boolean canHandle( Object content ) {
        Meldelio.evaluateEvent( this, "canHandle", new Object[]{content} );
        return content instanceof CartElement;
    }

    @Override
    public void setContent( Object content ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{content} );
        setContent( ( CartElement) content );
    }

    @Override
    public View getView( LayoutInflater inflater, ViewGroup parent, Object content ) {
        return getView( inflater, parent, ( CartElement ) content );
    }

    @Override
    public void onSuggestOpen( boolean isOpen ) {
        Meldelio.evaluateEvent( this, "onSuggestOpen", new Object[]{Boolean.valueOf( isOpen )} );
        // The toggle is reset right away in both cases, so it never stays checked; opening is
        // passed on as a broadcast.
        mSuggestView.setChecked( false );
        if ( isOpen ) {
            mSuggestView.getContext().sendBroadcast( SuggestActionReceiver.openSuggestDialog( cartProduct ) );
        }
    }

    @Override
    public void onRecommendationOpen() {
        Meldelio.evaluateEvent( this, "onRecommendationOpen", null );
        mContext.sendBroadcast( RecommendationActionReceiver.openRecommendDialog( cartProduct ) );
    }

    /**
     * An overridable hook. Each call returns a new view, so getView never reuses one.
     */
    protected ProductView getProductView() {
        Meldelio.evaluateEvent( this, "getProductView", null );
        return new ProductView(mContext, layoutId);
    }

    public boolean isProductClickable() {
        Meldelio.evaluateEvent( this, "isProductClickable", null );
        return isProductClickable;
    }

    public void setProductClickable( boolean productClickable ) {
        Meldelio.evaluateEvent( this, "setProductClickable", new Object[]{Boolean.valueOf( productClickable )} );
        isProductClickable = productClickable;
    }
}
