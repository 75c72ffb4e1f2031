/*
 * Shows the user's shopping lists in a ListView and responds to a tap on a row or on the create
 * button. onCreate injects the managers. When the parent is ListDialogFragment, it also takes the
 * products to add from ArrayListManager, and that one field decides both what a tap does and what
 * a new list contains. onResume registers the ACTION_LISTS receiver and the injected action
 * receivers and then rebuilds the rows; onPause unregisters the same receivers, so the two must
 * stay paired. refresh keeps shoppingLists and the adapter in the same order, and onItemClick
 * relies on that order to turn a row position into a list.
 */
package com.lanlevio.auchandrive.lists;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The user's shopping lists. Opened alone ("my lists"), a tap opens the list details; inside
 * ListDialogFragment, a tap adds the products the dialog was opened for to the list, and a new
 * list can be created with them.
 */
public class ListFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * TAG is also the qualifier on the injected receiver collection, so the component must bind a
     * collection under this name.
     */
    public static final String TAG = "ListFragment";

    /**
     * These receivers are registered on each resume with this fragment's child fragment manager
     * and released on each pause.
     */
    @Inject
    @Named(TAG)
    Collection<AbstractActionReceiver> actionReceivers;
    @Inject
    ListsManager listsManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    WarnManager warnManager;
    @Inject
    CartManager cartManager;
    @Inject
    EcouponingManager ecouponingManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    MonetizationManager monetizationManager;
    @Inject
    ArrayListManager arrayListManager;

    /**
     * Filled by refresh; a row position is used directly as an index here, so this list and the
     * adapter rows must be replaced together.
     */
    private List<ShoppingList> shoppingLists = new ArrayList<>();
    /**
     * Created in onCreateView; refresh writes to it, so refresh can only run once the view exists,
     * as it does from onResume.
     */
    private ArrayAdapter<CharSequence> listsAdapter;
    /**
     * Products to put in a list when hosted by ListDialogFragment; null for "my lists".
     */
    private ArrayList<Product> productsToAdd;

    public static ListFragment newInstance() {
        return new ListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the next lines read arrayListManager, which is null
        // until then.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        // The parent fragment is known here because the fragment is already attached; for
        // standalone use productsToAdd stays null.
        if (getParentFragment() instanceof ListDialogFragment) {
            productsToAdd = arrayListManager.getListDialogFragmentProductList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list_lists_lv);
        // An adapter of CharSequence keeps the styled text that refresh builds with Html.fromHtml.
        listsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(listsAdapter);
        // With zero rows the ListView hides itself and shows list_empty_tv instead.
        listView.setEmptyView(view.findViewById(R.id.list_empty_tv));
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.list_create_list).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Broadcasts that arrive while paused are missed, so the refresh at the end of onResume
        // catches up with changes made in the meantime.
        getActivity().registerReceiver(listsReceiver, new IntentFilter(BroadcastAction.ACTION_LISTS));
        // On tablets the list details open in this fragment's frameLayoutListDetails.
        for (AbstractActionReceiver actionReceiver : actionReceivers) {
            getActivity().registerReceiver(actionReceiver, actionReceiver.getFilter());
            actionReceiver.setup(getActivity(), getChildFragmentManager());
        }
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each unregister matches a register in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the pairing matters.
        getActivity().unregisterReceiver(listsReceiver);
        for (AbstractActionReceiver actionReceiver : actionReceivers) {
            getActivity().unregisterReceiver(actionReceiver);
        }
    }

    private BroadcastReceiver listsReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    /**
     * One row per list: its name and product count, in the title format of ListDetailsFragment.
     */
    private void refresh() {
        // The rows below are added in the order getLists returns, which is the order onItemClick
        // indexes.
        shoppingLists = listsManager.getLists();
        listsAdapter.clear();
        for (ShoppingList shoppingList : shoppingLists) {
            // The count is an argument to MessageFormat, so the product_nb pattern can change its
            // wording with the number; for a list of 3 products the argument is 3, and the result
            // fills the second slot of list_of_list_title.
            String productNb = new MessageFormat(getString(R.string.product_nb)).format(new Object[]{listsManager.getProductsNumberOfList(shoppingList)});
            String title = String.format(getString(R.string.list_of_list_title), shoppingList.getName(), productNb);
            // Html.fromHtml turns any markup in the title resource into styled text for the row.
            listsAdapter.add(Html.fromHtml(title));
        }
        listsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This works because refresh added one row per list in shoppingLists order; position 0 is
        // the first list.
        ShoppingList shoppingList = shoppingLists.get(position);
        // In dialog mode the tap adds the products to the tapped list. Otherwise the open-details
        // broadcast is sent for ListsDetailActionReceiver to handle.
        if (productsToAdd != null) {
            listsManager.addInList(new ProductsAddedCallback(), shoppingList, productsToAdd);
        } else {
            getActivity().sendBroadcast(ListsDetailActionReceiver.openListDetailsIntent(shoppingList));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.list_create_list) {
            // Built in code and made final so that the OK listener can read the typed name when
            // the button is pressed.
            final EditText nameEditText = new EditText(getActivity());
            nameEditText.setId(R.id.list_name);
            nameEditText.setHint(R.string.list_name_hint);
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.list_create)
                    .setView(nameEditText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The name is passed exactly as typed, with no check for empty text.
                            // In standalone mode the new list is created with an empty product
                            // list.
                            listsManager.saveAsListAction(new ProductsAddedCallback(), nameEditText.getText().toString(),
                                    productsToAdd != null ? productsToAdd : new ArrayList<Product>());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * The ACTION_LISTS broadcast refreshes the rows; in the dialog the user is told and the dialog
     * closes.
     */
    private final class ProductsAddedCallback implements Callback<ShoppingList> {
        @Override
        public void onSuccess(ShoppingList list) {
            // In standalone mode a successful save does nothing more here.
            if (productsToAdd != null) {
                // For example, 4 products gives the argument 4 to the list_products_added pattern.
                String message = new MessageFormat(getString(R.string.list_products_added)).format(new Object[]{productsToAdd.size()});
                warnManager.makeToast(getActivity(), message, R.style.normal_warm, getResources().getInteger(R.integer.toast_normal_duration), null);
                ((ListDialogFragment) getParentFragment()).dismiss();
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure both modes show the same generic toast, and the dialog, if any, stays
            // open so the user can try again.
            Logger.e(TAG, e.getMessage(), e);
            warnManager.makeToast(getActivity(), getString(R.string.error_undefined_error), R.style.error_warm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }
}
