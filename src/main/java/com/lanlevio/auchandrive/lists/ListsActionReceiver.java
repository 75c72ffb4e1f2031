/*
 * Handles two broadcast actions for shopping lists, and both need a logged-in user, otherwise it
 * shows a login prompt. The list action tracks a page view and opens ListFragment in the home
 * container. The dialog action takes the pending product list out of ArrayListManager, tracks one
 * event, moves the list into the slot that ListDialogFragment reads, and then shows that dialog.
 * Dependencies are injected at the start of every onReceive.
 */
package com.lanlevio.auchandrive.lists;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListsActionReceiver extends AbstractFragmentActionReceiver {

    protected static final String TAG = ListsActionReceiver.class.getSimpleName();

    protected static final String LIST_BROADCAST = "open.lists";

    protected static final String LIST_DIALOG_BROADCAST = "open.listDialog";

    protected static final String PRODUCTS = "products";

    @Inject
    ArrayListManager arrayListManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    UserManager userManager;

    /**
     * The intent carries only the action and no extras, so nothing about products travels with it.
     * Products go through ArrayListManager instead.
     */
    public static final Intent openListIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver", "openListIntent", null);
        return new Intent(LIST_BROADCAST);
    }

    public static final Intent openListDialogIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver", "openListDialogIntent", null);
        return new Intent(LIST_DIALOG_BROADCAST);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter filter = new IntentFilter(LIST_BROADCAST);
        filter.addAction(LIST_DIALOG_BROADCAST);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injected on every broadcast, before userManager, trackerManager and arrayListManager are
        // first read below.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        if(LIST_BROADCAST.equals(intent.getAction())) {
            if(!userManager.getUserSession().isLogged()) {
                showConnectionDialog();
            } else {
                trackerManager.sendTrackPageView("/compte/mes listes", new TrackerDimension(1,"Mes Listes"));
                openFragment(ListFragment.newInstance(), R.id.home_container, ANIM_SLIDE, "ListFragment");
            }
        } else if(LIST_DIALOG_BROADCAST.equals(intent.getAction())) {
            if(!userManager.getUserSession().isLogged()) {
                showConnectionDialog();
            } else {
                trackerManager.sendTrackPageView("/compte/mes listes via une FP");

                // If no list is pending, the broadcast tracks a page view but opens no dialog.
                if(arrayListManager.hasListActionReceiverProductList()) {
                    ArrayList<Product> products = arrayListManager.getListActionReceiverProductList();
                    // Clears the receiver's slot right after reading it, so a repeated broadcast
                    // without a new list shows nothing. The list then moves to the dialog's slot
                    // at the next step.
                    arrayListManager.clearListActionReceiverProductList();
                    // For one product, the price is sent in hundredths, rounded to the nearest cent.
                    // For example, 2.5 becomes 250.
                    if(products.size() == 1) {
                        // The event label joins category identifier, name and identifier with a
                        // pipe, for example cat|name|id.
                        trackerManager.sendTrackEvent("merchandising", "ajout liste", products.get(0).getCategoryIdentifier()+"|"+products.get(0).getName()+"|"+products.get(0).getIdentifier(), Math.round(products.get(0).getPrice()*100), new TrackerDimension(1, "Layer/Ajout"));
                    } else {
                        // Any count other than one, including zero, takes this branch. It sends
                        // the count as text, for example "3", with no price value.
                        trackerManager.sendTrackEvent("merchandising", "ajout liste tous les produits", products.size()+"", new TrackerDimension(1, "Layer/Ajout"));
                    }
                    // Must come before show(), because ListDialogFragment.onCreateView checks this
                    // slot to decide whether to add its ListFragment.
                    arrayListManager.setListDialogFragmentProductList(products);
                    ListDialogFragment dialogFragment = ListDialogFragment.newInstance();
                    // fragmentManager is inherited from the parent receiver class and must be set
                    // before a dialog broadcast arrives.
                    dialogFragment.show(fragmentManager, ListDialogFragment.TAG);
                }
            }
        }
    }

    private void showConnectionDialog() {
        Meldelio.evaluateEvent(this, "showConnectionDialog", null);
        // Uses the inherited activity for both the dialog and its strings, so it needs a live
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.redirect_login));
        builder.setPositiveButton(activity.getString(R.string.positive_redirect_login), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Inside the anonymous listener, this refers to the listener, not to the receiver.
                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                // Agreeing to log in sends the logout broadcast instead of opening a login screen
                // here.
                activity.sendBroadcast(LogoutActionReceiver.logoutIntent());
            }
        });
        builder.setNegativeButton(activity.getString(R.string.negative_rediect_login), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                // Declining only closes the prompt. Nothing is opened or tracked.
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
