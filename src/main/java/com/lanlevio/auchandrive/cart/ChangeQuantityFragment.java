/*
 * Shows a dialog that lists pending cart quantity changes (CartDelta items) and, in checkout mode,
 * lets the user go on to checkout. newInstance stores the checkout flag in the arguments. onCreate
 * injects the managers and restores the deltas from saved state. onCreateView otherwise takes the
 * deltas from ArrayListManager and builds the header and the ListDeltaAdapter. While the dialog is
 * resumed, a receiver forwards cart broadcasts to the adapter. The deltas field is shared by
 * onCreate, onSaveInstanceState and onCreateView.
 */
package com.lanlevio.auchandrive.cart;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.adapter.ListDeltaAdapter;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeQuantityFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = ChangeQuantityFragment.class.getName();
    /**
     * Argument key for the checkout flag read in onCreateView.
     */
    private static final String CHECKOUT = "CHECKOUT";

    private static final String DELTAS = "deltas";
    private ListDeltaAdapter adapter;
    private ArrayList<CartDelta> deltas;

    @Inject TopCartManager topCartManager;
    @Inject ArrayListManager arrayListManager;

    /**
     * With checkout false, the validate button is hidden and the cancel button is relabelled as
     * close.
     */
    public static ChangeQuantityFragment newInstance(boolean checkout) {
        Meldelio.evaluateEvent( null, TAG, "newInstance", new Object[] {checkout});
        Bundle args = new Bundle();
        args.putBoolean(CHECKOUT, checkout);
        ChangeQuantityFragment fragment = new ChangeQuantityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onCreateDialog", new Object[] {savedInstanceState});
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This drops the dialog's title bar; a window feature has to be requested before the
        // dialog's content is set.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses arrayListManager and
        // topCartManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        if (savedInstanceState != null) {
            // Restoring here keeps a recreated dialog away from the manager, whose list was
            // cleared on the first read.
            deltas = savedInstanceState.getParcelableArrayList(DELTAS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(DELTAS, deltas);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Meldelio.evaluateEvent(this, "show", new Object[] {manager, tag});
        // commit() throws IllegalStateException once the host has saved its state; the exception
        // is caught, so in that case the dialog is simply not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the pending deltas once, then clears them in the manager; reading must come first.
        // A recreated dialog gets them back from its saved state.
        if (deltas == null) {
            deltas = arrayListManager.getChangeQuantityFragmentCartDelta();
            arrayListManager.clearChangeQuantityFragmentCartDelta();
        }
        // Relies on newInstance having set the arguments.
        boolean checkout = getArguments().getBoolean(CHECKOUT);
        View view = inflater.inflate(R.layout.fragment_change_quantity, container, false);
        // Records which list was loaded last, so crash reports can name it.
        Logger.d("CRASHINFO", "change_quantity_list: " + R.id.change_quantity_list);
        Crashlytics.setString("last_list_loaded", "change_quantity_list");
        Crashlytics.log("Loaded change_quantity_list");
        ListView changeQuantity = (ListView) view.findViewById(R.id.change_quantity_list);
        View header = inflater.inflate(R.layout.widget_header_change_quantity, changeQuantity, false);
        TextView changeTitle = (TextView) header.findViewById(R.id.change_title);

        // The count goes in as argument {0}; for 3 deltas, {0} in the string resource becomes 3.
        MessageFormat productCountFormat = new MessageFormat(getString(R.string.quantity_change_message_title));
        Object[] productCountArgs = new Object[]{deltas.size()};
        changeTitle.setText(productCountFormat.format(productCountArgs));

        adapter = new ListDeltaAdapter(getActivity(), topCartManager, R.layout.cell_product_quantity, changeQuantity);
        // The header is added before setAdapter; older ListView versions accept header views only
        // before an adapter is set.
        changeQuantity.addHeaderView(header);
        changeQuantity.setAdapter(adapter);
        // The adapter gets the same list object that onSaveInstanceState later saves.
        adapter.setContent(deltas);


        view.findViewById(R.id.change_quantity_cancel).setOnClickListener(this);
        view.findViewById(R.id.change_quantity_validate).setOnClickListener(this);

        if (!checkout) {
            view.findViewById(R.id.change_quantity_validate).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.change_quantity_cancel)).setText(getString(R.string.product_suggest_close));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the receiver live only while the
        // dialog is resumed; onCreateView has created adapter by then.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter(BroadcastAction.ACTION_PANIER));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cartBroadCastReceiver);
    }


    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[] {v});
        // Only the two buttons given this listener reach here; any other id is ignored.
        switch (v.getId()) {
            case R.id.change_quantity_cancel:
                dismiss();
                break;
            case R.id.change_quantity_validate:
                // Checkout opens first, then the dialog closes.
                getActivity().startActivity(new Intent(getActivity(), CheckoutActivity.class));
                dismiss();
                break;
        }
    }

    private BroadcastReceiver cartBroadCastReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[] {context, intent});
            // Cart-change broadcasts make the adapter refresh its rows.
            if (BroadcastAction.ACTION_PANIER.equals(intent.getAction()))
                    adapter.onCartChanged();
        }
    };

    /**
     * Callback with a single notification that the cart has changed.
     */
    public interface CartListener {
        void onCartChanged();
    }
}
