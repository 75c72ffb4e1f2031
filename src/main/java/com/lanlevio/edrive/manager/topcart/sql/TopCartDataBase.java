/*
 * Declares the topCart table, keyed by product identifier, so a repeated identifier is one row.
 */
package com.lanlevio.edrive.manager.topcart.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * The top cart (favourite products) in the client database.
 */
public interface TopCartDataBase {

    Table TOP_CART_TABLE = new Table("topCart");

    Column TOP_CART_ID = new Column(TOP_CART_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    /**
     * Display order of the entry.
     */
    Column TOP_CART_ORDRE = new Column(TOP_CART_TABLE, "ordre", Column.Type.INTEGER);
    Column TOP_CART_QTY = new Column(TOP_CART_TABLE, "quantity", Column.Type.INTEGER);
}
