/*
 * Shows a dialog of substitute suggestions for one cart element. openSuggestView puts the element
 * into the fragment's arguments. onCreateView injects the managers, reads that element, sets the
 * title and asks substitutionManager for substitutions, with this fragment as the callback.
 * onSuccess or onError then stores the resulting products and passes them to suggestView. The
 * product list survives recreation through arrayListManager rather than the Bundle, and cart
 * broadcasts received while the dialog is resumed show the stored list again.
 */
package com.lanlevio.auchandrive.productlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.EANSearchResult;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class SuggestFragment extends BaseDialogFragment implements Callback<EANSearchResult> {

    public static final String TAG = "ProductListDialog";

    /**
     * The argument key under which openSuggestView stores the cart element and onCreateView reads
     * it back.
     */
    private static final String PRODUCT = "PRODUCT";

    private static final String SUGGEST = "SUGGEST";

    private TextView titleView;

    private SuggestView suggestView;

    @Inject
    SubstitutionManager substitutionManager;

    @Inject
    ArrayListManager arrayListManager;

    /**
     * Null until the substitution callback runs or a saved list is restored, and non-null after
     * either.
     */
    private ArrayList<Product> products;

    private CartBroadCastReceiver mCartBroadCastReceiver = new CartBroadCastReceiver();

    /**
     * Instantiates a new Suggest fragment.
     */
    public SuggestFragment() {
        super();
    }

    /**
     * onCreateView expects the PRODUCT argument to be present, so the dialog is meant to be
     * created through this factory.
     */
    public static final SuggestFragment openSuggestView(CartElement cartElement) {
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT, cartElement);

        SuggestFragment fragment = new SuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_suggest, container, false);
        // Injection happens here, before substitutionManager is used further down.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // Retrieve product from argument
        CartElement product = getArguments().getParcelable(PRODUCT);

        titleView = root.findViewById(R.id.suggest_title);
        suggestView = root.findViewById(R.id.suggest_view);
        // The display must be instantaneous
        suggestView.openImmediately();

        // The product name is inserted into the suggest_title format string, using French locale
        // formatting.
        titleView.setText(String.format(Locale.FRANCE, getString(R.string.suggest_title),
            product.getProduct().getName()));

        // Asynchronous; the result comes back through onSuccess or onError on this fragment.
        substitutionManager.getSubstitution(this, product.getProduct());

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is kept in arrayListManager instead of the Bundle, and only once a result has
        // arrived.
        if (products != null) {
            arrayListManager.setSuggestFragmentProductSavedInstance(products);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The saved list is cleared right after it is read, so a later dialog does not restore it.
        // The request made in onCreateView still runs, and its result replaces the list when it
        // arrives.
        if (arrayListManager.hasSuggestFragmentProductSavedInstance()) {
            products = arrayListManager.getSuggestFragmentProductSavedInstance();
            arrayListManager.clearSuggestFragmentProductSavedInstance();
            suggestView.showResult(products, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the dialog is resumed and removed in onPause, so cart changes are
        // handled only in that window.
        getActivity().registerReceiver(mCartBroadCastReceiver, new IntentFilter(BroadcastAction.ACTION_PANIER));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mCartBroadCastReceiver);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; the request is made here because it must come before the
        // dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onSuccess(final EANSearchResult eanSearchResult) {
        // Copies the suggestions into this fragment's own list, which is then shown and kept for
        // onSaveInstanceState and cart refreshes.
        products = new ArrayList<>(eanSearchResult.getSuggestions());
        suggestView.showResult(products, true);
    }

    @Override
    public void onError(Exception error) {
        Logger.w(TAG, error.getMessage(), error);
        // Display with empty list
        products = new ArrayList<>();
        suggestView.showResult(products, true);
    }

    private class CartBroadCastReceiver extends BaseBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After a cart change, the stored list is shown again; before any result has arrived,
            // nothing is redrawn.
            if (BroadcastAction.ACTION_PANIER.equals(intent.getAction())) {
                // On cart changed
                if (products != null) {
                    suggestView.showResult(products, true);
                }
            }
        }
    }
}
