/*
 * Names the two tables and their columns, which ListsDaoImpl uses to build its queries and to find
 * cursor column positions.
 */
package com.lanlevio.edrive.manager.lists.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface ListsDataBase {

    Table LISTS_TABLE = new Table("lists");

    Table PRODUCTS_LISTS_TABLE = new Table("productsInLists");


    /**
     * Being the primary key is what lets the REPLACE insert in save overwrite a list that is saved
     * again.
     */
    Column LISTS_ID = new Column(LISTS_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column LISTS_ORDRE = new Column(LISTS_TABLE, "ordre", Column.Type.INTEGER);
    Column LISTS_NAME = new Column(LISTS_TABLE, "name", Column.Type.TEXT);
    Column LISTS_UPDATE_DATE = new Column(LISTS_TABLE, "updatedate", Column.Type.TEXT);

    /**
     * Links a product row to its list by holding that list's identifier.
     */
    Column PRODUCTS_LISTS_ID = new Column(PRODUCTS_LISTS_TABLE,"listId", Column.Type.TEXT);
    /**
     * Holds the product identifier; the column name matches the list key column in the lists
     * table, but the two sit in different tables.
     */
    Column PRODUCTS_LISTS_CUG = new Column(PRODUCTS_LISTS_TABLE, "identifier", Column.Type.TEXT);
    Column PRODUCTS_LISTS_ORDRE = new Column(PRODUCTS_LISTS_TABLE, "ordre", Column.Type.INTEGER);
    Column PRODUCTS_LISTS_QTY = new Column(PRODUCTS_LISTS_TABLE, "quantity", Column.Type.INTEGER);
}
