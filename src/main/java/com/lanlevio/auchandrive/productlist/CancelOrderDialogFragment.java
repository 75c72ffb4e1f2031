/*
 * Shows a dialog for a placed order that lets the user close it, call the drive, or email about
 * the order. openSuggestView stores the order in the argument bundle, onCreate injects the
 * managers, and onCreateView then reads the session's store and the bundled order to fill the
 * order number and the phone button. onClick handles the buttons and dismisses afterwards; the
 * email path builds a send intent whose body comes from createEmailBody.
 */
package com.lanlevio.auchandrive.productlist;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class CancelOrderDialogFragment extends BaseDialogFragment implements
        View.OnClickListener {

    public static final String TAG = "CancelOrderDialogFragment";
    /**
     * Bundle key under which openSuggestView stores the order and onCreateView reads it back.
     */
    private static final String ORDER = "Order";

    @Inject
    UserManager userManager;

    @Inject
    WarnManager warnManager;

    @Inject
    StoreManager storeManager;

    private Button phoneBtn;

    private Button mailBtn;

    private ImageView ivClose;

    private Order order;

    private Store store;

    /**
     * Passes the order through the argument bundle rather than a field, so the order is still
     * available when the system recreates the fragment.
     */
    public static final CancelOrderDialogFragment
    openSuggestView(Order order) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment", "openSuggestView", new Object[]{order});

        Bundle args = new Bundle();
        args.putParcelable(ORDER, order);
        CancelOrderDialogFragment f = new CancelOrderDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, which reads userManager and
        // storeManager straight away.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The phone button uses the store of the signed-in session, while the mail path looks up
        // the order's own shop; the two can differ.
        int storeID = userManager.getUserSession().getShopID();
        store = storeManager.getStore(storeID);

        View view = inflater.inflate(R.layout.fragment_cancel_order, container, false);

        // Expects an order under ORDER; a fragment created without openSuggestView has no
        // arguments and fails here.
        order = getArguments().getParcelable(ORDER);
        TextView orderNum = (TextView) view.findViewById(R.id.order_cancel_number);
        orderNum.setText(order.getIdentifier());

        String phoneUrl = store.getTel();

        phoneBtn = (Button) view.findViewById(R.id.order_cancel_phone);
        phoneBtn.setOnClickListener(this);
        phoneBtn.setText(phoneUrl);

        ivClose = (ImageView) view.findViewById(R.id.cancel_order_iv_close);
        ivClose.setOnClickListener(this);

        mailBtn = (Button) view.findViewById(R.id.order_cancel_mail);
        mailBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onCreateDialog", new Object[]{savedInstanceState});

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Removes the dialog's title bar; the request has to come before the dialog's content is
        // set, which is why it sits in onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});

        // Every path reaches the dismiss after the switch, so any tap, including one on a view
        // with another id, closes the dialog.
        switch (v.getId()) {
            case R.id.cancel_order_iv_close:
                dismiss();
                break;
            case R.id.order_cancel_phone:
                // Calling is delegated to a broadcast built by
                // ContactDriveActionReceiver.callIntent, so this fragment never dials itself.
                getActivity().sendBroadcast(ContactDriveActionReceiver.callIntent());
                break;
            case R.id.order_cancel_mail:
                Intent mail = new Intent(Intent.ACTION_SEND);
                // The rfc822 type narrows the chooser to apps that handle email messages.
                mail.setType("message/rfc822");
                // The order's shop ID is a string; a non-numeric value throws
                // NumberFormatException from parseInt before any intent is shown.
                Store store = storeManager.getStore(Integer.parseInt(order.getShopID()));
                String email = store.getMail();
                // Falls back to a fixed support address when the store has no mail or an empty
                // one.
                if (email == null || email.length() == 0) {
                    email = "support@mail.example";
                }
                mail.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{email});
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(
                        R.string.order_cancel_subject_mail, order.getIdentifier()));
                mail.putExtra(Intent.EXTRA_TEXT, createEmailBody());
                // When no app can handle the chooser, the failure is logged and a long error toast
                // is shown instead of the exception escaping.
                try {
                    getActivity()
                            .startActivity(
                                    Intent.createChooser(
                                            mail,
                                            getActivity()
                                                    .getString(
                                                            R.string.drive_mail_choose)));
                } catch (ActivityNotFoundException ex) {
                    Logger.e(TAG,
                            ex.getMessage(), ex);
                    warnManager
                            .makeToast(
                                    getActivity(),
                                    getString(R.string.drive_mail_not_available),
                                    R.style.error_warm,
                                    getResources()
                                            .getInteger(
                                                    R.integer.toast_long_duration),
                                    null);
                }
                break;
        }
        dismiss();
    }

    /**
     * Builds a plain-text body of labelled lines for the session user's title, name, first name
     * and login, then the drive and the order number. For shop ID 12 whose store is named Centre
     * the drive line reads "Drive 12 : Centre"; with no store found the name part is empty, giving
     * "Drive 12 : ".
     */
    private String createEmailBody() {
        Meldelio.evaluateEvent(this, "createEmailBody", null);

        StringBuilder body = new StringBuilder();

        String title = "Civilité : " + userManager.getUserSession().getTitle() + "\n";
        String name = "Nom :" + userManager.getUserSession().getName() + "\n";
        String surName = "Prénom : " + userManager.getUserSession().getSurname() + "\n";
        String login = "Email : " + userManager.getUserSession().getLogin() + "\n";
        Store sessionStore = storeManager.getStore(userManager.getUserSession().getShopID());
        String shop = "Drive " + userManager.getUserSession().getShopID() + " : " +
                (sessionStore != null ? sessionStore.getName() : "") + "\n";
        String orderNumber = getString(R.string.cancel_order_num) + " " + order.getIdentifier() + "\n";

        body.append(title).append(name).append(surName).append(login).append(shop).append(orderNumber);

        return body.toString();
    }
}
