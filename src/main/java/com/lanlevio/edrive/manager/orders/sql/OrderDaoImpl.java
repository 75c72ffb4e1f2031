/*
 * Stores orders and their product lines in two SQLite tables and reads them back, with every call
 * running through the inherited databaseManager. Reads use a cursor inside an SqlWriter callback,
 * and column positions come from the Select's indexOf. Writes bind values in order onto a compiled
 * statement inside an SQLStatementReceiver callback. Amounts are kept as integer hundredths and
 * dates as text of epoch milliseconds, and each read reverses the conversion its matching write
 * applies. The constructor must run injection before any method uses sqlRequest or shelvesManager.
 */
package com.lanlevio.edrive.manager.orders.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrderProduct.OrderProductInfo;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.lanlevio.edrive.manager.orders.sql.OrderDataBase.*;
import static com.lanlevio.sql.QueryBuilder.ASC;
import static com.lanlevio.sql.exp.ExpBuilder.EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;

public class OrderDaoImpl extends BaseDAO implements OrderDao {

    protected static final String TAG = "OrderDaoImpl";

    @Inject
    protected ShelvesManager shelvesManager;

    @Inject
    protected SQLRequest sqlRequest;

    /**
     * Selects the product lines of one order, with the wildcard filled by the order id, sorted by
     * ordre ascending; getProducts finds each column's cursor position with indexOf on this
     * select.
     */
    public static final Select GET_PRODUCTS_ITEM_OF_ORDERS =
            QueryBuilder.SELECT(
                    PRODUCTS_ORDER_ID_ORDER,
                    PRODUCTS_ORDER_ORDRE,
                    PRODUCTS_ORDER_ID,
                    PRODUCTS_ORDER_QTY,
                    PRODUCTS_ORDER_PRICE)
                    .from(PRODUCTS_ORDER_TABLE)
                    .where(EQUALS(c(PRODUCTS_ORDER_ID_ORDER), wildcard()))
                    .orderBy(ASC(PRODUCTS_ORDER_ORDRE));

    public static final Delete DELETE_ORDERS =
            new Delete().from(ORDERS_TABLE);

    public static final Delete DELETE_PRODUCTS_ORDER =
            new Delete().from(PRODUCTS_ORDER_TABLE);

    /**
     * The wildcard becomes the bound identifier, so each execution removes at most the orders rows
     * with that id, and product lines are left in place.
     */
    public static final Delete DELETE_ORDER =
            new Delete().from(ORDERS_TABLE).where(EQUALS(c(ORDER_ID), wildcard()));

    /**
     * Clears every product line of the order id bound to the wildcard; removeProducts is the only
     * shown caller.
     */
    public static final Delete DELETE_PRODUCTS_OF_ORDER =
            new Delete().from(PRODUCTS_ORDER_TABLE).where(EQUALS(c(PRODUCTS_ORDER_ID_ORDER), wildcard()));

    public OrderDaoImpl() {
        // Fills shelvesManager, sqlRequest and the inherited databaseManager, which stay null
        // until this call returns.
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique key before inserting,
     * so saving the same line again overwrites it rather than failing.
     */
    private static final String SAVE_PRODUCT_OF_ORDER =
            "INSERT OR REPLACE INTO productsInOrders (orderId, ordre, identifier, quantity, price) VALUES (?,?,?,?,?)";

    @Override
    public Collection<Order> getOrders() {
        return databaseManager.execSQL(new SqlWriter<List<Order>>() {
            @Override
            public List<Order> execute(SqlExecutor executor) {
                Cursor cursor = null;
                List<Order> orders = new ArrayList<>();
                try {
                    // The order select comes from sqlRequest, and every indexOf below is read
                    // against that same object, so column positions follow its column list.
                    Select GET_ORDERS = sqlRequest.getGET_ORDERS();
                    cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_ORDERS.toString());
                    if (cursor != null && cursor.moveToFirst()) {
                        // A fresh Order is created after each add, so every row gets its own
                        // object instead of overwriting one shared instance.
                        Order order = new Order();
                        do {
                            order.setIdentifier(cursor.getString(GET_ORDERS.indexOf(ORDER_ID)));
                            order.setOrder(cursor.getInt(GET_ORDERS.indexOf(ORDER_ORDRE)));
                            // Dates are stored as text of epoch milliseconds, matching create; a
                            // null or non-numeric value makes Long.parseLong throw and aborts the
                            // read, and the finally block still closes the cursor.
                            order.setDate(new Date(Long.parseLong(cursor.getString(GET_ORDERS.indexOf(ORDER_DATE)))));
                            // Amounts are stored in hundredths, e.g. 1250 becomes 12.5; price
                            // divides by a float while the other amounts below divide by a double.
                            order.setPrice(cursor.getInt(GET_ORDERS.indexOf(ORDER_PRICE)) / 100f);
                            order.setShopID(cursor.getString(GET_ORDERS.indexOf(ORDER_SHOP)));
                            order.setStatus(cursor.getInt(GET_ORDERS.indexOf(ORDER_STATUS)));
                            // Only the stored value 1 counts as editable; any other value,
                            // including 0, gives false.
                            order.setEditable(cursor.getInt(GET_ORDERS.indexOf(ORDER_IS_EDIT)) == 1);
                            order.setPayingMode(cursor.getString(GET_ORDERS.indexOf(ORDER_PAYING_MODE)));
                            order.setWithdrawDate(new Date(Long.parseLong(cursor.getString(GET_ORDERS.indexOf(ORDER_WITH_DRAW_DATE)))));
                            order.setNbProducts(cursor.getInt(GET_ORDERS.indexOf(ORDER_NB_PRODUCTS)));
                            order.setUpdateDate(cursor.getString(GET_ORDERS.indexOf(ORDER_UPDATE_DATE)));
                            order.setAmountBR(cursor.getInt(GET_ORDERS.indexOf(ORDER_AMOUNT_BR)) / 100.0);
                            order.setAmountCA(cursor.getInt(GET_ORDERS.indexOf(ORDER_AMOUNT_CA)) / 100.0);
                            order.setJackpot(cursor.getInt(GET_ORDERS.indexOf(ORDER_JACKPOT)) / 100.0);
                            order.setAmountDues(cursor.getInt(GET_ORDERS.indexOf(ORDER_AMOUNT_DUES)) / 100.0);
                            order.setCardAmount(cursor.getInt(GET_ORDERS.indexOf(ORDER_CARD_AMOUNT)) / 100.0);
                            order.setWaoohUsed(cursor.getInt(GET_ORDERS.indexOf(ORDER_WAOOH_USED)) / 100.0);
                            order.setCardType(cursor.getString(GET_ORDERS.indexOf(ORDER_CARD_TYPE)));
                            order.setOrderTotal(cursor.getInt(GET_ORDERS.indexOf(ORDER_TOTAL_PRICE)) / 100.0);
                            orders.add(order);
                            order = new Order();
                        } while (cursor.moveToNext());
                    } else {
                        // With no rows, an empty list is returned rather than null.
                        Logger.d(TAG, "No order");
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return orders;
            }
        });
    }

    @Override
    public Collection<OrderProduct> getProducts(final String orderId) {
        return databaseManager.execSQL(new SqlWriter<Collection<OrderProduct>>() {
            @Override
            public Collection<OrderProduct> execute(SqlExecutor executor) {
                Cursor cursor = null;
                Collection<OrderProduct> orderProducts = new ArrayList<>();
                try {
                    cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT,
                            GET_PRODUCTS_ITEM_OF_ORDERS.toString(), new String[]{orderId});
                    if (cursor != null && cursor.moveToFirst()) {
                        // Keyed by product identifier, so if an order has two lines for the same
                        // product, the later row in ordre order replaces the earlier one.
                        Map<String, OrderProductInfo> infos = new HashMap<>();
                        do {
                            String idOrder = cursor.getString(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(PRODUCTS_ORDER_ID_ORDER));
                            long ordre = cursor.getLong(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(PRODUCTS_ORDER_ORDRE));
                            int qty = cursor.getInt(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(PRODUCTS_ORDER_QTY));
                            int price = cursor.getInt(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(PRODUCTS_ORDER_PRICE));
                            infos.put(cursor.getString(GET_PRODUCTS_ITEM_OF_ORDERS.indexOf(PRODUCTS_ORDER_ID)),
                                    new OrderProductInfo(Integer.parseInt(idOrder), (int) ordre, qty, price));
                        } while (cursor.moveToNext());

                        // Product details come from shelvesManager in one call for all
                        // identifiers; the result follows the list it returns, so lines whose
                        // product it does not return are left out.
                        List<Product> products = shelvesManager.getProducts(new ArrayList<>(infos.keySet()));
                        for (int i = 0; i < products.size(); i++) {
                            Product product = products.get(i);
                            orderProducts.add(new OrderProduct(product, infos.get(product.getIdentifier())));
                        }
                    } else {
                        Logger.d(TAG, "No products in the order " + orderId);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return orderProducts;
            }
        });
    }

    @Override
    public void removeAllOrders() {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                // Neither delete has a WHERE clause, so both tables are emptied; each runs as its
                // own statement.
                executor.execSQL(DELETE_ORDERS.toString());
                executor.execSQL(DELETE_PRODUCTS_ORDER.toString());
                return null;
            }
        });
    }

    @Override
    public void removeOrders(final List<Order> orders) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                for (Order order : orders) {
                    // Only orders rows are deleted; the order's product lines stay until
                    // removeProducts is called with the same id.
                    executor.execSQL(DELETE_ORDER.toString(), order.getIdentifier());
                }
                return null;
            }
        });
    }

    @Override
    public void removeOrdersById(final List<String> orderIdList) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                for (String orderId : orderIdList) {
                    executor.execSQL(DELETE_ORDER.toString(), orderId);
                }
                return null;
            }
        });
    }

    @Override
    public void removeProducts(final String orderId) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                executor.execSQL(DELETE_PRODUCTS_OF_ORDER.toString(), orderId);
                return null;
            }
        });
    }

    @Override
    public void create(final Order order) {
        // Nineteen values are bound by position, so each index must match a placeholder of the
        // SAVE_ORDER SQL in order.
        databaseManager.compileStatement(sqlRequest.getSAVE_ORDER(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqlStatement) {
                sqlStatement.bindString(1, order.getIdentifier());
                sqlStatement.bindLong(2, order.getOrder());
                sqlStatement.bindString(3, order.getDate().getTime() + "");
                // Amounts are turned into hundredths and the int cast cuts off any fraction, e.g.
                // 12.345 gives 1234.
                sqlStatement.bindLong(4, (int) (order.getPrice() * 100));
                sqlStatement.bindString(5, order.getShopID());
                sqlStatement.bindLong(6, order.getStatus());
                sqlStatement.bindLong(7, order.isEditable() ? 1 : 0);
                sqlStatement.bindString(8, order.getPayingMode());
                sqlStatement.bindString(9, order.getWithdrawDate().getTime() + "");
                sqlStatement.bindLong(10, order.getNbProducts());
                sqlStatement.bindString(11, order.getUpdateDate());
                sqlStatement.bindLong(12, (int) (order.getAmountBR() * 100));
                sqlStatement.bindLong(13, (int) (order.getAmountCA() * 100));
                sqlStatement.bindLong(14, (int) (order.getJackpot() * 100));
                sqlStatement.bindLong(15, (int) (order.getAmountDues() * 100));
                sqlStatement.bindLong(16, (int) (order.getCardAmount() * 100));
                sqlStatement.bindLong(17, (int) (order.getWaoohUsed() * 100));
                sqlStatement.bindString(18, order.getCardType());
                sqlStatement.bindLong(19, (int) (order.getOrderTotal() * 100));
                sqlStatement.execute();
            }
        });
    }

    @Override
    public void updateWithoutStatus(final Order order) {

        // The identifier is put into the SQL text with String.format before compiling, and it is
        // also bound as parameter 1 below.
        String sql_SAVE_ORDER = String.format(sqlRequest.getSAVE_ORDER_WITHOUT_STATUS(), order.getIdentifier());

        databaseManager.compileStatement(sql_SAVE_ORDER, new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqlStatement) {
                sqlStatement.bindString(1, order.getIdentifier());
                sqlStatement.bindLong(2, order.getOrder());
                sqlStatement.bindString(3, order.getDate().getTime() + "");
                sqlStatement.bindLong(4, (int) (order.getPrice() * 100));
                sqlStatement.bindString(5, order.getShopID());
                // Status is not bound, so from here each index is one lower than the same field in
                // create.
                sqlStatement.bindLong(6, order.isEditable() ? 1 : 0);
                sqlStatement.bindString(7, order.getPayingMode());
                sqlStatement.bindString(8, order.getWithdrawDate().getTime() + "");
                sqlStatement.bindLong(9, order.getNbProducts());
                sqlStatement.bindString(10, order.getUpdateDate());
                sqlStatement.bindLong(11, (int) (order.getAmountBR() * 100));
                sqlStatement.bindLong(12, (int) (order.getAmountCA() * 100));
                sqlStatement.bindLong(13, (int) (order.getJackpot() * 100));
                sqlStatement.bindLong(14, (int) (order.getAmountDues() * 100));
                sqlStatement.bindLong(15, (int) (order.getCardAmount() * 100));
                sqlStatement.bindLong(16, (int) (order.getWaoohUsed() * 100));
                sqlStatement.bindString(17, order.getCardType());
                sqlStatement.bindLong(18, (int) (order.getOrderTotal() * 100));
                sqlStatement.execute();
            }
        });
    }

    @Override
    public void saveProducts(final String orderId,final List<OrderProduct> orderProducts) {
        // One compiled statement serves the whole list, and all five parameters are bound again
        // before each execute; an empty list executes nothing.
        databaseManager.compileStatement(SAVE_PRODUCT_OF_ORDER.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqlStatement) {
                for (OrderProduct orderProduct : orderProducts) {
                    sqlStatement.bindString(1, orderId);
                    sqlStatement.bindLong(2, orderProduct.getOrder());
                    sqlStatement.bindString(3, orderProduct.getIdentifier());
                    sqlStatement.bindLong(4, orderProduct.getQuantity());
                    // Price is stored in hundredths and truncated by the int cast, e.g. 3.999
                    // gives 399.
                    sqlStatement.bindLong(5, (int) (orderProduct.getPrice() * 100));
                    sqlStatement.execute();
                }
            }
        });
    }

    @Override
    public void saveProduct(final String orderId,final OrderProduct orderProduct) {
        // Binds the same five parameters as saveProducts, but for one product line only.
        databaseManager.compileStatement(SAVE_PRODUCT_OF_ORDER.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqlStatement) {
                sqlStatement.bindString(1, orderId);
                sqlStatement.bindLong(2, orderProduct.getOrder());
                sqlStatement.bindString(3, orderProduct.getIdentifier());
                sqlStatement.bindLong(4, orderProduct.getQuantity());
                sqlStatement.bindLong(5, (int) (orderProduct.getPrice() * 100));
                sqlStatement.execute();
            }
        });
    }
}
