/*
 * Declares the two tables behind the order DAO as shared Table and Column constants. The orders
 * table has one row per order, keyed by a text identifier. The productsInOrders table holds each
 * order's product lines, linked back by orderId. Query builders use these constants to produce
 * column names and indexOf positions, so renaming a column here also changes the SQL built from
 * it.
 */
package com.lanlevio.edrive.manager.orders.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface OrderDataBase {

    Table ORDERS_TABLE = new Table("orders");
    /**
     * The only primary key declared in this interface; the product lines table declares none among
     * its columns.
     */
    Column ORDER_ID = new Column(ORDERS_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column ORDER_ORDRE = new Column(ORDERS_TABLE, "ordre", Column.Type.INTEGER);
    /**
     * Text columns holding dates store epoch milliseconds written as decimal strings, which the
     * DAO reads with Long.parseLong.
     */
    Column ORDER_DATE = new Column(ORDERS_TABLE, "date", Column.Type.TEXT);
    /**
     * Integer money columns hold hundredths, e.g. 12.50 is stored as 1250.
     */
    Column ORDER_PRICE = new Column(ORDERS_TABLE, "price", Column.Type.INTEGER);
    Column ORDER_SHOP = new Column(ORDERS_TABLE, "shopID", Column.Type.INTEGER);
    Column ORDER_STATUS = new Column(ORDERS_TABLE, "status", Column.Type.INTEGER);
    /**
     * Holds 1 for editable and 0 otherwise.
     */
    Column ORDER_IS_EDIT = new Column(ORDERS_TABLE, "isEditable", Column.Type.INTEGER);
    Column ORDER_PAYING_MODE = new Column(ORDERS_TABLE, "payingMode", Column.Type.TEXT);
    Column ORDER_WITH_DRAW_DATE = new Column(ORDERS_TABLE, "withDrawDate", Column.Type.TEXT);
    Column ORDER_NB_PRODUCTS = new Column(ORDERS_TABLE, "nbProducts", Column.Type.INTEGER);
    Column ORDER_UPDATE_DATE = new Column(ORDERS_TABLE, "updatedate", Column.Type.TEXT);
    Column ORDER_AMOUNT_BR = new Column(ORDERS_TABLE, "amountBR", Column.Type.INTEGER);
    Column ORDER_AMOUNT_CA = new Column(ORDERS_TABLE, "amountCA", Column.Type.INTEGER);
    Column ORDER_JACKPOT = new Column(ORDERS_TABLE, "jackpot", Column.Type.INTEGER);
    Column ORDER_AMOUNT_DUES = new Column(ORDERS_TABLE, "amountDues", Column.Type.INTEGER);
    Column ORDER_CARD_AMOUNT = new Column(ORDERS_TABLE, "cardAmount", Column.Type.INTEGER);
    Column ORDER_WAOOH_USED = new Column(ORDERS_TABLE, "waoohUsed", Column.Type.INTEGER);
    Column ORDER_CARD_TYPE = new Column(ORDERS_TABLE, "cardType", Column.Type.TEXT);
    Column ORDER_TOTAL_PRICE = new Column(ORDERS_TABLE, "orderTotal", Column.Type.INTEGER);
    Column ORDER_STATUS_LABEL = new Column(ORDERS_TABLE, "statusLabel", Column.Type.TEXT);

    // Products of orders table
    Table PRODUCTS_ORDER_TABLE = new Table("productsInOrders");
    /**
     * Text column linking a line to an order's identifier; getProducts parses it as an int when
     * reading it back.
     */
    Column PRODUCTS_ORDER_ID_ORDER = new Column(PRODUCTS_ORDER_TABLE, "orderId", Column.Type.TEXT);
    Column PRODUCTS_ORDER_ID = new Column(PRODUCTS_ORDER_TABLE, "identifier", Column.Type.TEXT);
    /**
     * Position of the line within its order, used to sort the product query in ascending order.
     */
    Column PRODUCTS_ORDER_ORDRE = new Column(PRODUCTS_ORDER_TABLE, "ordre", Column.Type.INTEGER);
    Column PRODUCTS_ORDER_QTY = new Column(PRODUCTS_ORDER_TABLE, "quantity", Column.Type.INTEGER);
    Column PRODUCTS_ORDER_PRICE = new Column(PRODUCTS_ORDER_TABLE, "price", Column.Type.INTEGER);
}
