/*
 * Builds and fills a list row for a cart delta. The row shows the local element's product with a
 * quantity-change widget in place of the plain quantity, plus an expandable panel of substitute
 * products. getView must run before setContent, because setContent uses the views that getView
 * looks up. Opening the panel fetches substitutes once per product through substitutionManager and
 * caches them in mProductSuggest. It also scrolls the enclosing ListView so the panel comes into
 * view, and closing scrolls back. The cache is dropped whenever setContent gets a delta for a
 * different product.
 */
package com.lanlevio.auchandrive.productlist.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.cart.ChangeQuantityFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.auchandrive.ui.QuantityChangeView;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.EANSearchResult;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class CartDeltaHolder implements TypedHolder, ProductView.OnSuggestOpenListener, ChangeQuantityFragment.CartListener {

    private static final String TAG = "CartDeltaHolder";
    /**
     * Set by the injection run in the constructor; used to log failed substitution requests.
     */
    @Inject
    Logger logger;
    @Inject
    SubstitutionManager substitutionManager;

    private ProductView mProductView;
    /**
     * Suggest toggle; it is unchecked whenever the row switches to a different product.
     */
    private ToggleButton mSuggestView;

    private View priceLayout;

    private View quantity;

    private QuantityChangeView quantityChangeView;

    private SuggestView resultView;

    /**
     * Element shown in the row; its product identifier decides whether setContent keeps the cached
     * suggestions.
     */
    private CartElement currentCartElement;

    private TopCartManager mTopCartManager;

    /**
     * Cached substitutes for currentCartElement's product. Null means not fetched yet; empty means
     * fetched with no suggestions, or the fetch failed.
     */
    private ArrayList<Product> mProductSuggest;
    private final int layoutId;
    private final ListView listView;

    public CartDeltaHolder( TopCartManager topCartManager, int layoutId, ListView listView ) {
        // Injection runs first so that logger and substitutionManager are set before any callback
        // can use them.
        DIManagerAuchanDrive.getAppComponent().inject( this );
        this.mTopCartManager = topCartManager;
        this.layoutId = layoutId;
        this.listView = listView;
    }

    public View getView( LayoutInflater inflater, ViewGroup parent, CartDelta delta ) {
        // A fresh ProductView is created on each call and its subviews are kept for setContent;
        // the suggestion panel starts hidden.
        mProductView = new ProductView( inflater.getContext(), layoutId );
        mProductView.setProductClickable( false );

        quantity = mProductView.findViewById( R.id.product_list_item_quantity );
        resultView = ( SuggestView ) mProductView.findViewById( R.id.quantity_result );
        resultView.setVisibility( View.GONE );
        mProductView.setSuggestListener( this );
        priceLayout = mProductView.findViewById( R.id.product_list_item_price );
        quantityChangeView = ( QuantityChangeView ) mProductView.findViewById( R.id.quantity_change_widget );
        mSuggestView = ( ToggleButton ) mProductView.findViewById( R.id.product_suggest );
        return mProductView;
    }

    public void setContent( CartDelta delta ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{delta} );
        // Rows are compared by product identifier. The first call, or a new product, resets the
        // cache and the toggle. The same product again, for example after only its quantity
        // changed, keeps both.
        if ( currentCartElement == null || !currentCartElement.getProduct().getIdentifier().equals( delta.getProduct().getIdentifier() ) ) {
            currentCartElement = delta.getLocalElement();
            mProductSuggest = null;
            mSuggestView.setChecked( false );
        }
        mProductView.setContent( delta.getLocalElement(), false, false, false, false );
        mProductView.hideProductRecommendationButton();
        resultView.setCurrentCartElement( delta.getLocalElement() );
        quantityChangeView.setDelta( delta );
        // The quantity widget follows the price block's visibility. The plain quantity is made
        // INVISIBLE, so it still keeps its layout space while the widget stands in for it.
        quantityChangeView.setVisibility( priceLayout.getVisibility() );
        quantity.setVisibility( View.INVISIBLE );
    }

    @Override
    public boolean canHandle( Object content ) {
        Meldelio.evaluateEvent( this, "canHandle", new Object[]{content} );
        return content instanceof CartDelta;
    }

    @Override
    public void setContent( Object content ) {
        Meldelio.evaluateEvent( this, "setContent", new Object[]{content} );
        // The cast assumes canHandle returned true; any other type throws ClassCastException.
        setContent( ( CartDelta ) content );
    }

    @Override
    public View getView( LayoutInflater inflater, ViewGroup parent, Object content ) {
        return getView( inflater, parent, ( CartDelta ) content );
    }

    @Override
    public void onSuggestOpen( boolean isOpen ) {
        Meldelio.evaluateEvent( this, "onSuggestOpen", new Object[]{Boolean.valueOf( isOpen )} );
        if ( isOpen ) {
            // A cached list, even an empty one, is shown at once with no new request.
            if ( mProductSuggest != null ) {
                resultView.showResult( mProductSuggest, true );
            }
            else {
                // Injection runs again so the fields are set from the app component before the
                // request is made.
                DIManagerAuchanDrive.getAppComponent().inject( this );

                Callback<EANSearchResult> cb = new Callback<EANSearchResult>() {
                    @Override
                    public void onSuccess( EANSearchResult result ) {
                        Meldelio.evaluateEvent( this, "onSuccess", new Object[]{result} );
                        // A new list is built on each success. With no suggestion it stays empty,
                        // but it is still non-null, so the product counts as fetched.
                        mProductSuggest = new ArrayList<>();
                        if ( result.hasSuggestion() ) {
                            mProductSuggest.addAll( result.getSuggestions() );
                        }
                        resultView.showResult( mProductSuggest, true );
                    }

                    @Override
                    public void onError( Exception e ) {
                        Meldelio.evaluateEvent( this, "onError", new Object[]{e} );
                        logger.w( TAG, e.getMessage(), e );
                        // An empty list is cached on error too, so reopening the panel shows the
                        // empty result without retrying.
                        mProductSuggest = new ArrayList<>();
                        resultView.showResult( mProductSuggest, true );
                    }
                };

                // open below is called right after the request is issued, without waiting for cb.
                substitutionManager.getSubstitution( cb, currentCartElement.getProduct() );

            }

            resultView.open( new Animation.AnimationListener() {

                @Override
                public void onAnimationStart( Animation animation ) {
                    Meldelio.evaluateEvent( this, "onAnimationStart", new Object[]{animation} );
                    // Scrolls down by half the row height over six times anim_speed, read as
                    // milliseconds. For example, a 200 px row with anim_speed 100 scrolls 100 px
                    // over 600 ms.
                    listView.smoothScrollBy( mProductView.getHeight()/2, mProductView.getResources().getInteger( R.integer.anim_speed ) * 6 );
                }

                @Override
                public void onAnimationEnd( Animation animation ) {
                    Meldelio.evaluateEvent( this, "onAnimationEnd", new Object[]{animation} );
                }

                @Override
                public void onAnimationRepeat( Animation animation ) {
                    Meldelio.evaluateEvent( this, "onAnimationRepeat", new Object[]{animation} );
                }
            } );
        }
        else {
            // Closing scrolls back by a quarter row, half the opening distance; a 200 px row moves
            // up 50 px.
            listView.smoothScrollBy( -mProductView.getHeight()/4, mProductView.getResources().getInteger( R.integer.anim_speed ) * 6 );
            resultView.close();
        }
    }

    @Override
    public void onRecommendationOpen() {
        Meldelio.evaluateEvent( this, "onRecommendationOpen", null );
        // Only logs; this row does not open recommendations.
        Log.d( TAG, "onRecommendationOpen: in CartDeltaHolder" );
    }

    @Override
    public void onCartChanged() {
        Meldelio.evaluateEvent( this, "onCartChanged", null );
        // After a cart change the panel is redrawn only when a non-empty list is cached; null or
        // empty skips the refresh.
        if ( mProductSuggest != null && !mProductSuggest.isEmpty() ) {
            resultView.showResult( mProductSuggest, true );
        }
    }

}
