/*
 * Shows a dialog without a title that holds a ListFragment when ArrayListManager reports a pending
 * product list for it. Dependencies are injected in onCreate, before onCreateView reads
 * arrayListManager. The child fragment is added in onCreateView and removed again when the dialog
 * is dismissed.
 */
package com.lanlevio.auchandrive.lists;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class ListDialogFragment extends BaseDialogFragment {

    private static final String PRODUCTS = "products";

    /**
     * Other classes use this as the tag when they show the dialog.
     */
    public static final String TAG = "ListDialogFragment";

    @Inject
    ArrayListManager arrayListManager;

    public static ListDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDialogFragment", "newInstance", null);
        return new ListDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads arrayListManager. Without it that call would
        // hit a null field.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against container.
        View view = inflater.inflate(R.layout.dialog_list_fragment, null);
        // With no pending list, no child is added and the dialog shows only the empty layout.
        if(arrayListManager.hasListDialogFragmentProductList()) {
            Fragment fragment = ListFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.dialog_container, fragment).commit();
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onDismiss", new Object[]{dialog});
        super.onDismiss(dialog);
        // The child fragment manager is only used while the fragment is still attached.
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.dialog_container);
            if (fragment != null) {
                // Removing the child on dismiss means the next onCreateView does not stack a
                // second ListFragment on a leftover one.
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }
}
