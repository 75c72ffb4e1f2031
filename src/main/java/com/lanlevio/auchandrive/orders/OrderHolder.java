/*
 * Builds and fills one list cell for an order. getView inflates the cell layout and stores its
 * text views, its buttons and the inflater's Context in fields. setContent then writes the order's
 * number, item count, status, dates, store name and amount into those fields. setContent depends
 * on those fields, so getView must run first on the same instance, and each later getView call
 * replaces what the previous one stored. The cancel and move buttons hand the order off, the first
 * by a broadcast intent and the second by an EventBus event.
 */
package com.lanlevio.auchandrive.orders;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.orders.event.OnMoveOrderEvent;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OrderHolder implements TypedHolder {
    private TextView orderNumberNState;
    private TextView orderDate;
    private TextView orderRetireDate;
    private TextView orderDrive;
    private TextView orderPrice;
    private Button orderCancelBtn;
    private Button orderMoveBtn;
    /**
     * Asked for the order's products when the item count is summed.
     */
    final OrdersManager ordersManager;

    /**
     * Looked up by the order's numeric shop ID to get the store name shown in the cell.
     */
    final StoreManager storeManager;

    /**
     * Set from the inflater in getView; setContent and format resolve strings and colors through
     * it, so it is null until getView has run.
     */
    private Context context;

    /**
     * Shared by all holders; the French locale gives a comma decimal separator and the euro sign,
     * so an amount of 12.5 reads as 12,50 followed by the sign.
     */
    public static NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE);

    public OrderHolder(OrdersManager ordersManager, StoreManager storeManager) {
        this.ordersManager = ordersManager;
        this.storeManager = storeManager;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Object object) {
        // A non-Order argument makes this cast throw ClassCastException; canHandle reports which
        // items fit.
        return getView(inflater, parent, (Order) object);
    }

    public View getView(LayoutInflater inflater, ViewGroup parent, Order order){
        context = inflater.getContext();
        // No parent is passed, so the root view is inflated unattached and without layout
        // parameters taken from a parent.
        View res = inflater.inflate(R.layout.cell_order, null);
        this.orderNumberNState = (TextView) res.findViewById(R.id.cell_order_number_and_state);
        this.orderDate = (TextView) res.findViewById(R.id.cell_order_date);
        this.orderRetireDate = (TextView) res.findViewById(R.id.cell_order_retire_date);
        this.orderDrive = (TextView) res.findViewById(R.id.cell_order_drive);
        this.orderPrice = (TextView) res.findViewById(R.id.cell_order_price);
        this.orderCancelBtn = (Button) res.findViewById(R.id.order_cancel_btn);
        this.orderMoveBtn = (Button) res.findViewById(R.id.order_move_btn);
        return res;
    }

    /**
     * Loads the string resource with the given id and fills its MessageFormat placeholders in
     * order from elem, for example {0}, {1} and {2} for the three values of the number line.
     */
    private String format(int format, Object... elem){
        Meldelio.evaluateEvent(this, "format", new Object[]{Integer.valueOf(format), elem});
        return MessageFormat.format(context.getString(format), elem);
    }

    /**
     * Sums quantities rather than counting lines: products with quantities 2 and 3 give 5, and an
     * order with no products gives 0.
     */
    private int countProducts(Order order){
        int res = 0;
        Meldelio.evaluateEvent(this, "countProducts", new Object[]{order});
        for (OrderProduct product : ordersManager.getProducts(order)) {
            res += product.getQuantity();
        }
        return res;
    }

    @Override
    public void setContent(Object object) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{object});
        setContent((Order) object);
    }

    public void setContent(final Order order) {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{order});
        // One bold span object is attached to the date, withdraw date and store texts below.
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan color = null;
        // Only status codes 1 and 4 pick a color (the green and red resources); any other code
        // leaves color null.
        switch (order.getStatus()){
            case 1:
                color = new ForegroundColorSpan(context.getResources().getColor(R.color.green));
                break;
            case 4:
                color = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
                break;
        }
        // Cancel and move follow one rule: both are visible only while order.isCancelable() is
        // true, and GONE also removes them from the layout.
        this.orderCancelBtn.setVisibility(order.isCancelable() ? View.VISIBLE : View.GONE);
        // The listener captures this call's order, and each setContent replaces the previous
        // listener, so a reused cell acts on the order it currently shows.
        this.orderCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                // Builds the cancel intent from the order and broadcasts it through the button's
                // own Context.
                orderCancelBtn.getContext().sendBroadcast(ContactDriveActionReceiver.cancelOrderIntent(order));
            }
        });

        this.orderMoveBtn.setVisibility(order.isCancelable() ? View.VISIBLE : View.GONE);
        this.orderMoveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                // Posts to the default EventBus, so subscribers to OnMoveOrderEvent receive this
                // order.
                EventBus.getDefault().post(new OnMoveOrderEvent(order));
            }
        });

        // A status value not matched by any case below leaves this label empty.
        String status = "";
        switch (order.getStatusStr()){
            case initialisee:
                status = context.getString(R.string.order_init);
                break;
            case en_cours:
                status = context.getString(R.string.order_in_progress);
                break;
            case commande_prete:
                status = context.getString(R.string.order_ready);
                break;
            case retiree:
                status = context.getString(R.string.order_retire);
                break;
            case annulee:
                status = context.getString(R.string.order_cancel);
                break;
            case refusee:
                status = context.getString(R.string.order_refuse);
                break;
        }

        // The orders_id pattern gets the identifier, the total quantity from countProducts and the
        // status label; the SPANNABLE buffer type is what lets the text be cast to Spannable
        // further down.
        this.orderNumberNState.setText(format(R.string.orders_id
                , order.getIdentifier()
                , countProducts(order)
                , status), TextView.BufferType.SPANNABLE);

        this.orderDate.setText(format(R.string.orders_date, formatDate(order.getDate())), TextView.BufferType.SPANNABLE);
        this.orderRetireDate.setText(format(R.string.orders_retire, formatDate(order.getWithdrawDate())), TextView.BufferType.SPANNABLE);
        // The shop ID is parsed as an int, so non-numeric text makes Integer.parseInt throw
        // NumberFormatException out of setContent; a store that is not found shows as an empty
        // name.
        Store store = storeManager.getStore(Integer.parseInt(order.getShopID()));
        this.orderDrive.setText(format(R.string.orders_drive, (store != null ? store.getName() : "")), TextView.BufferType.SPANNABLE);

        // cardAmount is the figure shown as the price, passed through the shared French currency
        // formatter.
        this.orderPrice.setText(currencyFormatter.format(order.cardAmount));

        // Manage cell_order_number_and_state displays
        Spannable wordtoSpan = (Spannable) orderNumberNState.getText();
        // Colors the text from just after the first hyphen to the end; if there is no hyphen,
        // indexOf gives -1, the start becomes 0 and the whole text is covered.
        wordtoSpan.setSpan(color, wordtoSpan.toString().indexOf("-") + 1,
                wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordtoSpan = (Spannable) orderDate.getText();
        // Bolds everything after the first colon, meaning the value that follows the label; the
        // same cut is used for the withdraw date and store lines, and with no colon the whole text
        // turns bold.
        wordtoSpan.setSpan(boldSpan, wordtoSpan.toString().indexOf(":") + 1,
                wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordtoSpan = (Spannable) orderRetireDate.getText();
        wordtoSpan.setSpan(boldSpan, wordtoSpan.toString().indexOf(":") + 1,
                wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordtoSpan = (Spannable) orderDrive.getText();
        wordtoSpan.setSpan(boldSpan, wordtoSpan.toString().indexOf(":") + 1,
                wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    
    /**
     * Renders the day, the abbreviated month and the four-digit year in the device's default
     * locale, building a new formatter on each call.
     */
    public static String formatDate(Date date) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.OrderHolder", "formatDate", new Object[]{date});
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        try {
            // Any exception thrown while formatting is logged, and the method then returns the
            // empty string below.
            return formatter.format(date).toString();
        } catch (Exception e){
            Logger.e("OrderHolder", "UnExpected DateFormat\n" + e.getMessage());
        }
        return "";
    }

    @Override
    public boolean canHandle(Object object) {
        Meldelio.evaluateEvent(this, "canHandle", new Object[]{object});
        // Accepts only Order instances, which matches the casts done in getView and setContent.
        return object instanceof Order;
    }
}
