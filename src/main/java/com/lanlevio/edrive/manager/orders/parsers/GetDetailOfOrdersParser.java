/*
 * Turns a JSON response holding an "orders" array of positional rows into a map from each Order to
 * its product lines. Each row is read by index, cent amounts are divided by 100, and the two date
 * strings go through the shared day/month/year formatter. The nested array at index 21 lists the
 * lines, and each one is resolved to a Product through the injected ShelvesManager. The
 * constructor does the injection, so a parser built with new is ready to parse.
 */
package com.lanlevio.edrive.manager.orders.parsers;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDetailOfOrdersParser implements Parser<Map<Order, List<OrderProduct>>> {

    public static final String NAME = "GetDetailOfOrdersParser";

    /**
     * Static and shared, and also used by GetListOfOrdersParser. Text that does not match the
     * pattern makes parse throw a ParseException.
     */
    public static final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * Set by the constructor's injection call and read only when resolving product codes inside
     * parse.
     */
    @Inject
    protected ShelvesManager mShelvesManager;

    public GetDetailOfOrdersParser() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Map<Order, List<OrderProduct>> parse(String response) throws Exception {
        Map<Order, List<OrderProduct>> orders = new HashMap<>();
        JSONObject data = new JSONObject(response);
        JSONArray jsonOrders = data.getJSONArray("orders");
        for (int i = 0; i < jsonOrders.length(); i++) {
            Order order = new Order();
            JSONArray jsonOrder = jsonOrders.getJSONArray(i);
            int ordi = jsonOrder.getInt(0);
            String idco = jsonOrder.getString(1);
            String date_mise_a_jour = jsonOrder.getString(2);
            // The price arrives as whole cents and is divided by 100f, so 1250 becomes 12.5.
            float prci = jsonOrder.getInt(4) / 100f;
            String mpgi = jsonOrder.getString(5);
            String dar1 = jsonOrder.getString(6);
            String dar2 = jsonOrder.getString(7);
            String coms = jsonOrder.getString(8);
            // Only "O", in either case, marks the order as editable; any other string gives false.
            boolean estModifiable = jsonOrder.getString(9).equalsIgnoreCase("O");
            double ttci = jsonOrder.getDouble(10);
            double mnti = jsonOrder.getDouble(11);
            double enci = jsonOrder.getDouble(12);
            double denticasi = jsonOrder.getDouble(14);
            double montantServices = jsonOrder.getDouble(15);
            double mntwi = jsonOrder.getDouble(17);
            String cardType = jsonOrder.getString(18);
            double nti = jsonOrder.getDouble(19);
            int nci = jsonOrder.getInt(20);

            // These amounts are also cents, divided in double precision, so 4599 becomes 45.99.
            double ttciFloat = ttci / 100;
            double mntiFloat = mnti / 100;
            double encFLoat = enci / 100;
            double denticasiFloat = denticasi / 100;
            double montantServicesFloat = montantServices / 100;
            double mntwiFloat = mntwi / 100;
            double ntiFloat = nti / 100;

            Date dar1Date = formatter.parse(dar1);
            Date dar2Date = formatter.parse(dar2);

            order.setOrder(ordi);
            order.setIdentifier(idco);
            order.setUpdateDate(date_mise_a_jour);
            order.setPrice(prci);
            order.setPayingMode(mpgi);
            order.setDate(dar1Date);
            order.setWithdrawDate(dar2Date);
            order.setShopID(coms);
            order.setEditable(estModifiable);
            order.setAmountCA(denticasiFloat);
            order.setJackpot(encFLoat);
            order.setAmountDues(mntiFloat);
            order.setWaoohUsed(mntwiFloat);
            order.setCardAmount(montantServicesFloat);
            order.setCardType(cardType);
            order.setOrderTotal(ttciFloat);
            order.setPriceTotal(ntiFloat);
            order.setNbProducts(nci);

            List<OrderProduct> lproducts = new ArrayList<>();
            // Each entry is itself an array holding the line number, the product code and the
            // quantity.
            JSONArray jsonProducts = jsonOrder.getJSONArray(21);
            for (int j = 0; j < jsonProducts.length(); j++) {
                JSONArray jsonProduct = jsonProducts.getJSONArray(j);
                int numl = jsonProduct.getInt(0);
                String cugi = jsonProduct.getString(1);
                int qtli = jsonProduct.getInt(2);

                // Lines whose product the shelves manager cannot return are skipped, so the list
                // may be shorter than the row count.
                Product product = mShelvesManager.getProduct(Product.splitCug(cugi));
                if (product != null) {
                    // idco must be numeric here, or Integer.parseInt throws a
                    // NumberFormatException and the whole parse fails.
                    OrderProduct.OrderProductInfo info = new OrderProduct.OrderProductInfo(Integer.parseInt(idco), numl, qtli, 0f);
                    OrderProduct orderProduct = new OrderProduct(product, info);
                    orderProduct.setOrder(numl);
                    lproducts.add(orderProduct);
                }
            }
            // HashMap keys rely on Order's equals and hashCode, so two orders that compare equal
            // end up in one entry.
            orders.put(order, lproducts);
        }
        return orders;
    }
}
