/*
 * Offers three ways to reach the user's current store: dialing its phone, choosing an email topic,
 * or opening a dialog to cancel an order. Each action has a static intent factory and appears in
 * getFilter. On every broadcast, onReceive injects its dependencies, looks up the store from the
 * session's shop id, and then dispatches on the intent action. The email path shows a
 * single-choice list: the first entry rebroadcasts to open the orders screen, and the other
 * entries compose a mail, with device and sync details attached for the third entry. Order
 * cancellation uses the fragmentManager inherited from the base class.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.parameters.ParametersDialogFragment;
import com.lanlevio.auchandrive.productlist.CancelOrderDialogFragment;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.util.Date;

import javax.inject.Inject;

public class ContactDriveActionReceiver extends AbstractFragmentActionReceiver {

    private static final String CALL_DRIVE = "drive.call";
    private static final String MAIL_DRIVE = "drive.mail";
    private static final String MAIL_CANCEL = "drive.cancel";
    /**
     * The extra key resolves to "drive.cancel.order" and carries the Parcelable Order.
     */
    private static final String ORDER = MAIL_CANCEL + ".order";

    public static final Intent callIntent() {
        return new Intent(CALL_DRIVE);
    }

    public static final Intent mailIntent() {
        return new Intent(MAIL_DRIVE);
    }

    public static final Intent cancelOrderIntent(Order order) {
        Intent intent = new Intent(MAIL_CANCEL);
        intent.putExtra(ORDER, order);
        return intent;
    }

    // ==================================
    // = AbstractFragmentActionReceiver =
    // ==================================

    @Override
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CALL_DRIVE);
        filter.addAction(MAIL_DRIVE);
        filter.addAction(MAIL_CANCEL);
        return filter;
    }

    // ===========
    // = Process =
    // ===========

    @Inject
    UserManager userManager;
    @Inject
    StoreManager storeManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    WarnManager warnManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must precede the session and store lookups below, because those fields are
        // unset until this call.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // The store is resolved from the logged-in session's shop id before dispatching; an action
        // that matches none of the three names does nothing after this lookup.
        final int storeId = userManager.getUserSession().getShopID();
        final Store store = storeManager.getStore(storeId);

        if (CALL_DRIVE.equals(intent.getAction())) {
            callStore(context, store);
        } else if (MAIL_DRIVE.equals(intent.getAction())) {
            sendMail(store, context);
        } else if (MAIL_CANCEL.equals(intent.getAction())) {
            // The order must have been attached by cancelOrderIntent; getParcelableExtra returns
            // null when the extra is absent.
            final Order order = intent.getParcelableExtra(ORDER);
            sendCancelMail(order);
        }
    }

    private void callStore(Context context, Store store) {
        // ACTION_DIAL opens the dialer prefilled with "tel:" plus the store number; it does not
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + store.getTel()));
        context.startActivity(intent);
    }

    private static final String TAG = "ContactDriveActionReceiver";

    /**
     * Builds the footer for a support mail: three newlines and a "----" line, the sync-date line
     * from the params_infos_synchro resource, then the session id as account, the device string as
     * phone, and a fixed version string. The text is formatted in two passes. The inner format
     * fills in the sync date, and the outer one fills the three %s placeholders, so any % left in
     * the inner result is read again as a format specifier.
     */
    public String getEmailDatas(Context context, UserManager manager) {
        String mail = manager.getUserSession().getID();
        // The result is release, manufacturer and model separated by spaces, for example "13
        // Google Pixel 7".
        String phone = String.format("%s %s %s", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
        long lastSynchroDate = syncServiceManager.getLastSynchroDate();

        Date applitIdKDate = new Date(lastSynchroDate);
        String fmt = "\n\n\n----\n" + String.format(context.getString(R.string.params_infos_synchro),
                ParametersDialogFragment.formater.format(applitIdKDate)) + "\nCompte: %s\nTéléphone: %s\nVersion: %s";

        return String.format(fmt, mail, phone, "3.28");
    }

    public void sendMail(final Store store, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.drive_mail_title));

        // Passing -1 preselects no item, so the listener fires only on an explicit choice.
        builder.setSingleChoiceItems(R.array.menu_drive_email_type, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int radioValue) {
                // Index 0 skips the mail and broadcasts the open-orders intent with a null
                // argument.
                if (0 == radioValue) {
                    context.sendBroadcast(OrdersActionReceiver.openOrdersIntent(null));
                    dialog.dismiss();
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@drive-support.example"});

                    // The store is read again from the session at click time rather than taken
                    // from the method argument.
                    final int storeId = userManager.getUserSession().getShopID();
                    final Store store = storeManager.getStore(storeId);
                    // In this branch only index 2 gets " - " between the store name and the topic;
                    // index 1 yields "Name Topic" with a single space.
                    String separator = (radioValue == 0 || radioValue == 2) ? " - " : " ";
                    i.putExtra(Intent.EXTRA_SUBJECT, store.getName()
                            + separator
                            + context.getResources().getStringArray(R.array.menu_drive_email_type)[radioValue]);
                    // Only index 2 gets the device and sync footer from getEmailDatas as the body.
                    if (2 == radioValue) {
                        i.putExtra(Intent.EXTRA_TEXT, getEmailDatas(context, userManager));
                    }

                    // If no app can handle the chooser intent, startActivity throws
                    // ActivityNotFoundException; the dialog then stays open and a long error toast
                    // is shown. The cast to Activity requires the given context to be an Activity.
                    try {
                        context.startActivity(Intent.createChooser(i, context.getString(R.string.drive_mail_choose)));
                        dialog.dismiss();
                    } catch (android.content.ActivityNotFoundException ex) {
                        Logger.e(TAG, ex.getMessage(), ex);
                        warnManager.makeToast((Activity) context, context.getString(R.string.drive_mail_not_available),
                                R.style.error_warm,
                                context.getResources().getInteger(R.integer.toast_long_duration), null);
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * Opens the cancellation dialog for the order using the inherited fragmentManager, under the
     * tag "CancelOrderDialogFragment".
     */
    private void sendCancelMail(Order order) {
        CancelOrderDialogFragment dialogFragment = CancelOrderDialogFragment.openSuggestView(order);
        dialogFragment.show(fragmentManager, "CancelOrderDialogFragment");
    }
}
