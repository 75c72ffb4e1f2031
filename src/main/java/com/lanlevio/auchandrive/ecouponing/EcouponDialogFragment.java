/*
 * Shows one coupon in a dialog: its picture and the shelf products it targets, kept in step with
 * the cart. newInstance puts the coupon in the arguments bundle and onCreate reads it back before
 * injection. onViewCreated turns the coupon's targets into product codes, asks the injected
 * ShelvesManager for the products, hands them to the suggest view and loads the picture. A private
 * receiver, registered only between onResume and onPause, redraws that same product list whenever
 * the cart action is broadcast.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.koushikdutta.ion.Ion;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EcouponDialogFragment extends BaseDialogFragment {
    private static final String PARAMETER_USABLE_COUPON = "PARAMETER_USABLE_COUPON";

    private UsableCoupon usableCoupon;

    @BindView(R.id.dialog_ecoupon_iv_ecoupon_item) ImageView ivEcoupon;
    @BindView(R.id.dialog_ecoupon_suggest_view) SuggestView suggestView;

    /**
     * Kept as a field so the cart receiver can redraw it; it is null until onViewCreated fills it.
     */
    ArrayList<Product> productList;
    private Unbinder mUnbinder;
    @Inject ShelvesManager shelvesManager;

    /**
     * One instance per fragment, so the object passed to registerReceiver in onResume is the same
     * one passed to unregisterReceiver in onPause.
     */
    private CartBroadCastReceiver mCartBroadCastReceiver = new CartBroadCastReceiver();

    public static EcouponDialogFragment newInstance(UsableCoupon usableCoupon) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponDialogFragment", "newInstance",
                new Object[]{usableCoupon});
        EcouponDialogFragment fragment = new EcouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMETER_USABLE_COUPON, usableCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; onViewCreated later uses usableCoupon without a
        // null check.
        usableCoupon = (UsableCoupon) getArguments().getSerializable(PARAMETER_USABLE_COUPON);
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onCreateDialog", new Object[]{savedInstanceState});
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; Window.requestFeature has to be called before content is added,
        // and the layout is only supplied later by onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        DIManagerAuchanDrive.getAppComponent().inject(this);

        return dialog;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_ecoupon, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        // Each target contributes one code, in target order; targets with codes A and B give the
        // lookup list [A, B].
        List<Target> targetList = usableCoupon.getTargetList();
        List<String> codeList = new ArrayList<>();
        for (Target target : targetList) {
            codeList.add(target.getCode());
        }
        // The cast requires getProducts to return an ArrayList at runtime, since the field is
        // typed as one.
        productList = (ArrayList<Product>) shelvesManager.getProducts(codeList, true);
        suggestView.showResult(productList, false);

        // Ion loads the coupon image from its URL into the image view.
        Ion.with(ivEcoupon).load(usableCoupon.getUrl());
    }

    @Override public void onResume() {
        super.onResume();
        // Cart changes made while the dialog is paused are not shown until the next cart
        // broadcast, since onResume itself does not redraw.
        getActivity().registerReceiver(mCartBroadCastReceiver, new IntentFilter(BroadcastAction.ACTION_PANIER));
    }

    @Override public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mCartBroadCastReceiver);
    }

    private class CartBroadCastReceiver extends BaseBroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
            if (BroadcastAction.ACTION_PANIER.equals(intent.getAction())) {
                // Update the products contained in the list to reflect the cart contents
                if (productList != null) {
                    suggestView.showResult(productList, false);
                }
            }
        }
    }
}
