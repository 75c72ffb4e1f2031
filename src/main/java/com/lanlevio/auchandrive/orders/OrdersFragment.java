/*
 * Shows the user's orders as one list in two sections: orders whose isCancelable() is true, then
 * all the others. Each section has a string heading and is sorted by numeric identifier, highest
 * first. The list is built once in onCreateView and rebuilt each time an ACTION_ORDERS broadcast
 * arrives while the fragment is resumed. Injection in onCreate must come before onCreateView,
 * which uses mOrdersManager and storeManager. Receivers live from onResume to onPause, while the
 * EventBus subscription lasts from onCreate to onDestroy. On tablets, an order passed to
 * newInstance is opened once, on the first resume after a creation without saved state.
 */
package com.lanlevio.auchandrive.orders;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment;
import com.lanlevio.auchandrive.orders.event.OnMoveOrderEvent;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.ParentFragment;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrdersFragment extends BaseFragment implements ParentFragment {
    public static final String TAG = "OrdersFragment";

    @Inject
    OrdersManager mOrdersManager;
    @Inject
    UserManager mUserManager;
    @Inject
    StoreManager storeManager;

    /**
     * Receivers bound under the name "OrdersFragment". Each is registered with its own filter on
     * resume and given the activity and the child fragment manager, so any dialogs or fragments it
     * shows are nested in this fragment.
     */
    @Inject
    @Named("OrdersFragment")
    Collection<AbstractActionReceiver> actionReceivers;
    /**
     * One instance is reused across resume and pause cycles. Android throws
     * IllegalArgumentException when a receiver that is not registered is unregistered, so
     * registering and unregistering must stay paired in onResume and onPause.
     */
    private OrdersUpdateReceiver mOrdersReceiver = new OrdersUpdateReceiver();

    private MultiCategoryHolderAdapter<Object> mOrdersListAdapter;
    private View emptyView;
    /**
     * True only between a creation without saved state and the end of the next onResume. This
     * limits the tablet auto-open to one time, and it does not repeat after a configuration
     * change.
     */
    private boolean firstStart = false;

    /**
     * Decides the section: true puts the order under the pending heading, and the negated
     * predicate collects the rest.
     */
    public static final Predicate<Order> PENDING_ORDER_PREDICATE = new Predicate<Order>() {
        @Override
        public boolean apply(Order input) {
            return input.isCancelable();
        }
    };
    private static String ORDER_TO_OPEN = "order";

    /**
     * A null order leaves the bundle without the key, so the containsKey check in onResume fails
     * and nothing opens by itself. The bundle is always set, so getArguments() is non-null there.
     */
    public static OrdersFragment newInstance(Order order) {
        Bundle bundle = new Bundle();
        OrdersFragment fragment = new OrdersFragment();
        if (order != null) {
            bundle.putParcelable(ORDER_TO_OPEN, order);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public OrdersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, whose holders and refreshContent read the injected
        // managers.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        // Stays registered while paused as well, so onEvent can fire whenever the fragment exists,
        // until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_orders, null);

        emptyView = layout.findViewById(R.id.order_empty);
        layout.findViewById(R.id.order_begin_shopping).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
            }
        });

        int ordersLayoutId = R.id.fragment_orders_content;

        Logger.d("CRASHINFO", "fragment_orders_content: " + ordersLayoutId);
        Crashlytics.setString("last_list_loaded", "fragment_orders_content");
        Crashlytics.log("Loaded fragment_orders_content"); //Display in crashlytics dashboard as as last conversation log.
        ListView listView = (ListView) layout.findViewById(ordersLayoutId);
        // Each row is given the holder of the first factory whose canCreate accepts it: Order
        // values get OrderHolder and String values get OrderSeparatorHolder. refreshContent
        // therefore puts only these two types in the list.
        mOrdersListAdapter = new MultiCategoryHolderAdapter<>(inflater, Arrays.asList(
                (TypedFactory) new TypedFactory() {
                    @Override
                    public Holder create() {
                        return new OrderHolder(mOrdersManager, storeManager);
                    }

                    @Override
                    public boolean canCreate(Object value) {
                        return value instanceof Order;
                    }
                },
                new TypedFactory() {
                    @Override
                    public Holder create() {
                        return new OrderSeparatorHolder();
                    }

                    @Override
                    public boolean canCreate(Object value) {
                        return value instanceof String;
                    }
                }
        ), false);

        listView.setAdapter(mOrdersListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, cast to int, is used as the adapter index. Heading rows are Strings
                // and fail the instanceof check, so tapping them does nothing.
                Object item = mOrdersListAdapter.getItemAt((int) id);
                if (item instanceof Order) {
                    getActivity().sendBroadcast(OrdersDetailsActionReceiver.openOrderIntent((Order) item));
                }
            }
        });

        // Later rebuilds come only from OrdersUpdateReceiver, while resumed.
        refreshContent();

        if (savedInstanceState == null) {
            firstStart = true;
        }

        return layout;
    }

    @Override public void onResume() {
        super.onResume();
        getActivity().registerReceiver(mOrdersReceiver, new IntentFilter(BroadcastAction.ACTION_ORDERS));
        for (AbstractActionReceiver actionReceiver : actionReceivers) {
            getActivity().registerReceiver(actionReceiver, actionReceiver.getFilter());
            actionReceiver.setup(getActivity(), getChildFragmentManager());
        }

        DeviceEnum device = DeviceEnum.fromResource(getActivity().getResources());
        // All three must hold: a tablet layout, an order passed to newInstance, and the first
        // resume since a fresh creation.
        if(DeviceEnum.tablet.equals(device) && getArguments().containsKey(ORDER_TO_OPEN) && firstStart) {
            Order order = getArguments().getParcelable(ORDER_TO_OPEN);
            getActivity().sendBroadcast(OrdersDetailsActionReceiver.openOrderIntent(order));
        }
        // Cleared on every resume, whether or not an order was opened.
        firstStart = false;
    }

    @Override public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mOrdersReceiver);
        for (AbstractActionReceiver actionReceiver : actionReceivers) {
            getActivity().unregisterReceiver(actionReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshContent() {
        // Clearing first keeps repeated broadcasts from adding the same rows twice.
        mOrdersListAdapter.clear();
        List<Order> orders = mOrdersManager.getOrders();
        // Decided on the unfiltered list, so the empty view shows only when there are no orders at
        // all.
        if (orders.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Guava's Collections2.filter returns live filtered views rather than lists, so each one
        // is copied into an ArrayList before sorting.
        Collection<Order> pendingOrders = Collections2.filter(orders, PENDING_ORDER_PREDICATE);
        Collection<Order> notPendingOrders = Collections2.filter(orders, Predicates.not(PENDING_ORDER_PREDICATE));

        List<Object> orders2Display = new ArrayList<>();

        if (!pendingOrders.isEmpty()) {
            List<Order> sortedPendingOrders = new ArrayList<>(pendingOrders);
            // Descending numeric order. For "12" and "9", lhID=12 and rhID=9, so rhID<lhID returns
            // -1 and "12" comes first, whereas a string comparison would put "9" first. If either
            // identifier fails to parse, the pair compares as equal.
            Collections.sort(sortedPendingOrders, new Comparator<Order>() {
                @Override
                public int compare(Order lhs, Order rhs) {
                    try {
                        Integer lhID = Integer.parseInt(lhs.getIdentifier());
                        Integer rhID = Integer.parseInt(rhs.getIdentifier());
                        if (rhID < lhID) {
                            return -1;
                        }
                        if (lhID < rhID) {
                            return 1;
                        }
                        return 0;
                    }
                    catch(NumberFormatException e) {
                        return 0;
                    }
                }
            });
            // The heading String comes before its section and is drawn by OrderSeparatorHolder. It
            // is added only when the section has orders.
            orders2Display.add(getString(R.string.orders_pending));
            orders2Display.addAll(sortedPendingOrders);
        }

        if (!notPendingOrders.isEmpty()) {
            List<Order> sortedNotPendingOrders = new ArrayList<>(notPendingOrders);
            // Same ordering as the pending section: highest numeric identifier first, and
            // unparsable pairs count as equal.
            Collections.sort(sortedNotPendingOrders, new Comparator<Order>() {
                @Override
                public int compare(Order lhs, Order rhs) {
                    try {
                        Integer lhID = Integer.parseInt(lhs.getIdentifier());
                        Integer rhID = Integer.parseInt(rhs.getIdentifier());
                        if (rhID < lhID) {
                            return -1;
                        }
                        if (lhID < rhID) {
                            return 1;
                        }
                        return 0;
                    }
                    catch(NumberFormatException e) {
                        return 0;
                    }
                }
            });
            orders2Display.add(getString(R.string.orders_not_pending));
            orders2Display.addAll(sortedNotPendingOrders);
        }
        // Rows are added in one call, after both sections are fully built.
        mOrdersListAdapter.addAll(orders2Display);
    }

    @Override
    public Fragment getVisibleNestedFragment() {
        // Returns whatever fragment the child manager holds in orders_detail_containers, or null
        // if there is none.
        return getChildFragmentManager().findFragmentById(R.id.orders_detail_containers);
    }

    /**
     * Ignores the intent's contents: any ACTION_ORDERS broadcast rebuilds the whole list from
     * mOrdersManager.getOrders().
     */
    private class OrdersUpdateReceiver extends BaseBroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            refreshContent();
        }
    }

    @Subscribe
    public void onEvent(OnMoveOrderEvent event) {
        // Shown through the child fragment manager under the tag "MoveDialog", with the order
        // carried by the event.
        ShiftOrderDialogFragment.newInstance(event.getOrder()).show(getChildFragmentManager(), "MoveDialog");
    }
}
