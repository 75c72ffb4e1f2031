package com.lanlevio.edrive.manager.cart.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * The current cart in the client database: one row per product.
 */
public interface CartDataBase {

    Table SHOPPING_CURRENT_TABLE = new Table("shoppingCurrent");

    Column SHOPPING_ID = new Column(SHOPPING_CURRENT_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column SHOPPING_QTY = new Column(SHOPPING_CURRENT_TABLE, "quantity", Column.Type.INTEGER);
}
