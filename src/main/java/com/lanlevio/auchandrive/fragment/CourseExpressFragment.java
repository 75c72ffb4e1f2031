/*
 * Shows a quick-access screen with counts of top-cart products, lists and orders, plus a summary
 * card for one order. Managers are injected in onCreate. refreshInfos reads them on every onResume
 * and on each RefreshOrdersEvent from the default EventBus, fills the counters, then calls
 * initOrder to rebuild the card. initOrder stores the chosen order in a field that onClick later
 * puts into broadcast intents, so taps on the card act on the order shown at the last refresh.
 * Every tap becomes a broadcast sent through the host activity.
 */
package com.lanlevio.auchandrive.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.events.RefreshOrdersEvent;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.orders.OrderHolder;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import fr.lanlevio.auchandrive.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseExpressFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "CourseExpressFragment";
    private TextView achatsFrequentsTxtv;
    private TextView mesListesTxtv;
    private TextView mesCommandesTxtv;
    private View root;
    /**
     * Supplies the order list both for the order counter and for choosing the order shown on the
     * card.
     */
    @Inject
    OrdersManager ordersManager;
    @Inject
    StoreManager storeManager;
    @Inject
    ListsManager listsManager;
    @Inject
    TopCartManager topCartManager;
    @Inject
    TrackerManager trackerManager;

	/**
	 * Order currently shown on the card; set only when the order list is non-empty, and read by
	 * onClick for the card and cancel taps.
	 */
	private Order order;

    public static CourseExpressFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.fragment.CourseExpressFragment", "newInstance", null);
        return new CourseExpressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before registration, so a RefreshOrdersEvent delivered right away
        // already finds the managers set.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in root because initOrder finds the card views through it on every refresh.
        root = inflater.inflate(R.layout.fragment_course_express, null);

        this.achatsFrequentsTxtv = (TextView) root.findViewById(R.id.nb_achats_frequents_txtv);
        this.mesListesTxtv = (TextView) root.findViewById(R.id.mes_listes_txtv);
        this.mesCommandesTxtv = (TextView) root.findViewById(R.id.mes_commandes_txtv);

        // These areas share this fragment as listener, and onClick tells them apart by view id;
        // the cancel and start-shopping buttons get their listener later, in initOrder.
        root.findViewById(R.id.express_listes).setOnClickListener(this);
        root.findViewById(R.id.express_commandes).setOnClickListener(this);
        root.findViewById(R.id.express_frequent_products).setOnClickListener(this);
        root.findViewById(R.id.express_scan).setOnClickListener(this);
        root.findViewById(R.id.express_order_container).setOnClickListener(this);


        return root;
    }

    /**
     * Rebuilds the order card from the manager's current order list: with at least one order it
     * shows the first one after sorting, otherwise it hides the card and shows the empty view.
     */
    private void initOrder() {
        Meldelio.evaluateEvent(this, "initOrder", null);
        String orderTitle = null;
        List<Order> orders = ordersManager.getOrders();
        if(!orders.isEmpty()) {
            // Cancelable orders come first
            Collections.sort(orders, new Comparator<Order>() {
                @Override
                public int compare(Order lhs, Order rhs) {
                    Meldelio.evaluateEvent(this, "compare", new Object[]{lhs, rhs});
                    // Only a pair with one cancelable and one non-cancelable order gives a
                    // non-zero result: (cancelable, not) gives -1 and (not, cancelable) gives 1.
                    // Two orders of the same kind compare equal, and because Collections.sort is
                    // stable they keep their list order.
                    if(!lhs.isCancelable() || !rhs.isCancelable()) {
                        if(!lhs.isCancelable() && !rhs.isCancelable()) return 0;
                        return lhs.isCancelable() ? -1 : 1;
                    }
                    return 0;
                }
            });

			// Sorts in place on the list the manager returned, then takes its head, which is a
			// cancelable order whenever one exists.
			order = orders.get(0);
			root.findViewById(R.id.express_order_container).setVisibility(View.VISIBLE);
			root.findViewById(R.id.express_order_empty).setVisibility(View.GONE);
            // en_cours and initialisee share the current-order title; for any status not listed
            // here, orderTitle stays null.
            switch (order.getStatusStr()){
                case en_cours:
                case initialisee:
                    orderTitle = getString(R.string.express_order_current);
                    break;
                case retiree:
                    orderTitle = getString(R.string.express_order_retire);
                    break;
                case annulee:
                    orderTitle = getString(R.string.express_order_cancel);
                    break;
                case refusee:
                    orderTitle = getString(R.string.express_order_refuse);
                    break;
                case commande_prete:
                    orderTitle = getString(R.string.express_order_ready);
                    break;
            }

			// The cancel listener is attached only when the button is visible.
			if (!order.isCancelable()) {
				root.findViewById(R.id.express_order_cancel).setVisibility(View.GONE);
			} else {
				root.findViewById(R.id.express_order_cancel).setVisibility(View.VISIBLE);
				root.findViewById(R.id.express_order_cancel).setOnClickListener(this);
			}

			((TextView) root.findViewById(R.id.express_current_order_num)).setText(orderTitle + order.getIdentifier());
			// The shop id is passed through Integer.valueOf to look up the store whose name is
			// shown.
			String drive = storeManager.getStore(Integer.valueOf(order.getShopID())).getName();
			// Each detail line is a label followed by the value wrapped in <b>, rendered through
			// Html.fromHtml so only the value appears bold.
			drive = getString(R.string.express_drive) + " <b>" + drive + "</b>";
			((TextView) root.findViewById(R.id.express_current_order_drive)).setText(Html.fromHtml(drive));
			String date = OrderHolder.formatDate(order.getWithdrawDate());
			date = getString(R.string.express_retire) + " <b>" + date + "</b>";
			((TextView) root.findViewById(R.id.express_current_order_date)).setText(Html.fromHtml(date));
			String payingMode = order.getPayingMode();
			payingMode = getString(R.string.express_payment) + " <b>" + payingMode + "</b>";
			((TextView) root.findViewById(R.id.express_current_order_payment)).setText(Html.fromHtml(payingMode));
			((TextView) root.findViewById(R.id.express_order_price)).setText(OrderHolder.currencyFormatter.format(order.getOrderTotal()));

		} else {
			root.findViewById(R.id.express_order_container).setVisibility(View.GONE);
			root.findViewById(R.id.express_order_empty).setVisibility(View.VISIBLE);
		}
		// Attached in both branches, so the start-shopping button responds whether or not an order
		// exists.
		root.findViewById(R.id.express_order_begin_shopping).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the counter views and root are set when
        // refreshInfos uses them.
        this.refreshInfos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events reach this fragment from create to
        // destroy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads three counts from the managers, writes each as plain decimal text, then rebuilds the
     * order card.
     */
    public void refreshInfos() {
        Meldelio.evaluateEvent(this, "refreshInfos", null);
        int nbFrequentProd = this.topCartManager.getNbProductsOfTopCart();
        int nbList = this.listsManager.getLists().size();
        int nbOrder = this.ordersManager.getOrders().size();
        achatsFrequentsTxtv.setText(String.valueOf(nbFrequentProd));
        mesListesTxtv.setText(String.valueOf(nbList));
        mesCommandesTxtv.setText(String.valueOf(nbOrder));
        initOrder();
    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        // Each id maps to one broadcast, built by a receiver helper and sent from the host
        // activity; other ids do nothing.
        switch (v.getId()) {
            case R.id.express_listes:
                getActivity().sendBroadcast(ListsActionReceiver.openListIntent());
                break;
            case R.id.express_commandes:
                // A null order opens the orders screen in general, while a tap on the card passes
                // the displayed order.
                getActivity().sendBroadcast(OrdersActionReceiver.openOrdersIntent(null));
                break;
            case R.id.express_frequent_products:
                getActivity().sendBroadcast(FrequentProductListActionReceiver.openFrequentProductListIntent());
                break;
            case R.id.express_scan:
                getActivity().sendBroadcast(ScanActionReceiver.openScanIntent());
                break;
            case R.id.express_order_container:
                getActivity().sendBroadcast(OrdersActionReceiver.openOrdersIntent(order));
                break;
            case R.id.express_order_cancel:
                getActivity().sendBroadcast(ContactDriveActionReceiver.cancelOrderIntent(order));
                break;
            case R.id.express_order_begin_shopping:
                getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
                break;
        }
    }

    /**
     * EventBus calls this for each posted RefreshOrdersEvent while the fragment is registered; it
     * redraws the counters and the card.
     */
    @Subscribe
    public void onEvent(RefreshOrdersEvent event) {
        Meldelio.evaluateEvent(this, "onEvent", new Object[]{event});
        refreshInfos();
    }
}
