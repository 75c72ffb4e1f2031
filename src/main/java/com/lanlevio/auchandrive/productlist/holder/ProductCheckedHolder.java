/*
 * Builds a product row with a selection checkbox, bound to an adapter entry that pairs a cart
 * element with its selected flag. The ProductView is created once in the constructor, and getView
 * looks up the checkbox and the outer layout inside it. setContent shows the element, copies the
 * flag onto both views and installs a click listener. A click writes the new state back into the
 * entry, informs the OnCheckboxSelected callback and selects the layout to match. The entry thus
 * stays the record of the state when rows are rebound.
 */
package com.lanlevio.auchandrive.productlist.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.adapter.CheckedListCategoryAdapter;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

/**
 * Holder for checkbox cell
 */
public class ProductCheckedHolder implements TypedHolder{

    private TopCartManager mTopCartManager;
    private CheckBox mCheckBoxProductSelected;
    private final ProductView productView;
    private View globalLayout;  // marked selected together with the checkbox

    private final OnCheckboxSelected onCheckboxSelected;

    /**
     * Passed as the last flag to ProductView.setContent for every element.
     */
    private final boolean orderInProgress;

    public ProductCheckedHolder( Context context, ShelvesManager mShelvesManager, TopCartManager topCartManager,
                                 OnCheckboxSelected onCheckboxSelected, int layoutId, boolean orderInProgress ) {
        mTopCartManager = topCartManager;
        this.onCheckboxSelected = onCheckboxSelected;
        this.orderInProgress = orderInProgress;
        // Built once here, so getView always returns this same view.
        productView = new ProductView( context, layoutId );
    }

    public View getView( LayoutInflater inflater, ViewGroup parent, final CheckedListCategoryAdapter.Entry<CartElement, Boolean> entryProduct ) {
        // Must run before setContent; until then the checkbox field is null and setContent skips
        // the checkbox part.
        mCheckBoxProductSelected = (CheckBox) productView.findViewById( R.id.order_detail_checkbox );
        globalLayout = productView.findViewById( R.id.cell_order_derail_global_layout );

        return productView;
    }

    public void setContent( final CheckedListCategoryAdapter.Entry<CartElement, Boolean> entryProduct ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{entryProduct} );
        productView.setContent( entryProduct.getKey(), false, false, false, orderInProgress );

        if ( mCheckBoxProductSelected != null ) {
            mCheckBoxProductSelected.setChecked( entryProduct.getValue() );
            globalLayout.setSelected( entryProduct.getValue() );
            // It is a click listener rather than a checked-change listener, so only user taps
            // update the entry, not the setChecked call above. It is replaced on each bind, so it
            // always writes to the current entry.
            mCheckBoxProductSelected.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    Meldelio.evaluateEvent( this, "onClick", new Object[]{view} );
                    // By the time onClick runs, the checkbox has already toggled, so isChecked is
                    // the new state.
                    boolean isChecked = mCheckBoxProductSelected.isChecked();
                    entryProduct.setValue( isChecked );
                    onCheckboxSelected.onCheckboxSelected( isChecked );
                    globalLayout.setSelected( isChecked );
                }
            } );
        }

    }

    @Override
    public boolean canHandle( Object content ) {
        Meldelio.evaluateEvent( this, "canHandle", new Object[]{content} );
        // Matches any Entry whatever its type arguments, since generics are erased at runtime; the
        // cast in setContent is unchecked.
        return (content instanceof CheckedListCategoryAdapter.Entry);
    }

    @Override
    public void setContent( Object content ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{content} );
        setContent( (CheckedListCategoryAdapter.Entry<CartElement, Boolean>)content );
    }

    @Override
    public View getView( LayoutInflater inflater, ViewGroup parent, Object content ) {
        return getView( inflater, parent, (CheckedListCategoryAdapter.Entry<CartElement, Boolean>)content );
    }

    /**
     * Implemented by the owner to learn about each tap on a row's checkbox, with the new state.
     */
    public interface OnCheckboxSelected {
        void onCheckboxSelected( boolean isSelect );
    }
}
