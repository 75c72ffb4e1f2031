/*
 * Stores shopping lists in the "lists" table and their product entries in "productsInLists",
 * linked by list id. The SQL is built once as static statements and rendered with toString at each
 * call. Reads and deletes run inside SqlWriter callbacks handed to databaseManager.execSQL.
 * Inserts go through compileStatement with a SQLStatementReceiver that binds values by position.
 * The constructor's inject call sets databaseManager, and every method depends on it having run.
 * Cursors are closed in finally blocks, so a failed read does not leave them open.
 */
package com.lanlevio.edrive.manager.lists.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.lanlevio.edrive.manager.lists.sql.ListsDataBase.*;
import static com.lanlevio.sql.QueryBuilder.COUNT;
import static com.lanlevio.sql.exp.ExpBuilder.AND;
import static com.lanlevio.sql.exp.ExpBuilder.EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;

public class ListsDaoImpl extends BaseDAO implements ListsDao{

    /**
     * Newest lists come first. The update date is a TEXT column, so the sort compares strings.
     * Readers fetch columns through indexOf rather than fixed numbers, so the SELECT order can
     * change without breaking getAll.
     */
    public static final Select GET_LISTS =
            QueryBuilder.
            SELECT(
                    LISTS_ID,
                    LISTS_NAME,
                    LISTS_UPDATE_DATE,
                    LISTS_ORDRE)
            .orderBy(QueryBuilder.DESC(LISTS_UPDATE_DATE));

    /**
     * The single placeholder is filled with the list id passed by getProducts.
     */
    public static final Select GET_PRODUCTS_OF_LISTS =
            QueryBuilder.
                    SELECT(PRODUCTS_LISTS_CUG)
                    .where(EQUALS(c(PRODUCTS_LISTS_ID), wildcard()));


    /**
     * Paired with DELETE_ALL_PRODUCTS_LISTS in removeAll, which empties both tables.
     */
    public static final Delete DELETE_ALL_LISTS =
            QueryBuilder.
                    DELETE()
                    .from(LISTS_TABLE);

    public static final Delete DELETE_ALL_PRODUCTS_LISTS =
            QueryBuilder.
                    DELETE()
                    .from(PRODUCTS_LISTS_TABLE);

    /**
     * Deletes one list row per execution and leaves that list's product rows in place.
     */
    public static final Delete DELETE_ALL_LISTS_GIVEN =
            QueryBuilder.
                    DELETE()
                    .from(LISTS_TABLE)
                    .where(EQUALS(c(LISTS_ID), wildcard()));

    public static final Delete DELETE_PRODUCTS_LISTS =
            QueryBuilder.
                    DELETE()
                    .from(PRODUCTS_LISTS_TABLE)
                    .where(EQUALS(c(PRODUCTS_LISTS_ID), wildcard()));

    /**
     * Placeholders take the list id first, then the product identifier, matching the argument
     * order in removeProduct.
     */
    public static final Delete DELETE_PRODUCT_LISTS =
            QueryBuilder.
                    DELETE()
                    .from(PRODUCTS_LISTS_TABLE)
                    .where(
                            AND(EQUALS(c(PRODUCTS_LISTS_ID), wildcard()),EQUALS(c(PRODUCTS_LISTS_CUG), wildcard())));


    /**
     * Counts matching product rows, so the query returns one row whose first column is zero when
     * the product is absent.
     */
    private static final Select PRODUCT_EXIST_IN_LIST =
            QueryBuilder.
                    SELECT(COUNT(PRODUCTS_LISTS_ID))
                    .where(AND(EQUALS(c(PRODUCTS_LISTS_CUG), wildcard()),
                            EQUALS(c(PRODUCTS_LISTS_ID) , wildcard())));


    /**
     * REPLACE means saving a list whose identifier, the primary key, already exists overwrites
     * that row instead of failing. Bind positions 1 to 4 follow this column order: id, name,
     * update date, order.
     */
    private static final Insert SAVE_LIST =
            QueryBuilder.INSERT(
                    Insert.Conflict.REPLACE,
                    LISTS_ID,
                    LISTS_NAME,
                    LISTS_UPDATE_DATE,
                    LISTS_ORDRE);

    /**
     * Bind positions 1 to 4 are list id, order, product identifier and quantity, in that order.
     * Both saveProduct overloads and saveProducts depend on that order.
     */
    private static final Insert SAVE_PRODUCT_OF_LIST =
            QueryBuilder.INSERT(
                    Insert.Conflict.REPLACE,
                    PRODUCTS_LISTS_ID,
                    PRODUCTS_LISTS_ORDRE,
                    PRODUCTS_LISTS_CUG,
                    PRODUCTS_LISTS_QTY);


    /**
     * Fills the inherited databaseManager through the dependency component; no method works before
     * this has run.
     */
    public ListsDaoImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public List<ShoppingList> getAll() {
        return databaseManager.execSQL(new SqlWriter<List<ShoppingList>>() {
            @Override
            public List<ShoppingList> execute(SqlExecutor executor) {
                List<ShoppingList> lists = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = executor.rawQueryWithType(
                            SqlExecutor.SqlWorkType.READING_CLIENT,
                            GET_LISTS.toString());
                    // A null cursor or no rows leaves the list empty rather than failing.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            lists.add(new ShoppingList(
                                    cursor.getString(GET_LISTS.indexOf(LISTS_ID)),
                                    cursor.getString(GET_LISTS.indexOf(LISTS_NAME)),
                                    cursor.getInt(GET_LISTS.indexOf(LISTS_ORDRE)),
                                    cursor.getString(GET_LISTS.indexOf(LISTS_UPDATE_DATE))
                            ));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return lists;
            }
        });
    }

    @Override
    public List<String> getProducts(final String listId) {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {
                List<String> products = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = executor.rawQueryWithType(
                            SqlExecutor.SqlWorkType.READING_CLIENT,
                            GET_PRODUCTS_OF_LISTS.toString(), listId);
                    // Only the product identifier column is read, so order and quantity stored
                    // with the entry are not returned.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            products.add(
                                    cursor.getString(GET_PRODUCTS_OF_LISTS.indexOf(PRODUCTS_LISTS_CUG)));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return products;
            }
        });
    }

    @Override
    public void removeAll() {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                // Both tables are cleared in the same callback: the lists first, then every
                // product entry.
                executor.execSQL(DELETE_ALL_LISTS.toString());
                executor.execSQL(DELETE_ALL_PRODUCTS_LISTS.toString());
                return null;
            }
        });
    }

    @Override
    public void removeAll(final Collection<ShoppingList> shoppingLists) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                // Only list rows are removed. Their product entries stay until removeAllProducts
                // is called with each list id. An empty collection deletes nothing.
                for(ShoppingList shoppingList: shoppingLists){
                    executor.execSQL(DELETE_ALL_LISTS_GIVEN.toString(),shoppingList.getIdentifier());
                }
                return null;
            }
        });
    }

    @Override
    public void removeAllProducts(final String listId) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                executor.execSQL(DELETE_PRODUCTS_LISTS.toString(),listId);
                return null;
            }
        });
    }

    @Override
    public void removeProduct(final String listId, final String identifier) {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor executor) {
                executor.execSQL(DELETE_PRODUCT_LISTS.toString(),listId,identifier);
                return null;
            }
        });
    }

    @Override
    public void save(final ShoppingList shoppingList) {
        databaseManager.compileStatement(SAVE_LIST.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement statement) {
                statement.bindString(1, shoppingList.getIdentifier());
                statement.bindString(2, shoppingList.getName());
                statement.bindString(3, shoppingList.getUpdateDate());
                // The int order widens to the long that SQLite binding expects.
                statement.bindLong(4 , shoppingList.getOrder());
                statement.execute();
            }
        });
    }

    @Override
    public void saveProduct(String listId, CartElement cartElement) {
        // Takes the order and identifier from the element's Product and the quantity from the
        // element, then saves them as one row.
        saveProduct(listId,cartElement.getProduct().getOrder(),cartElement.getProduct().getIdentifier(),cartElement.getQuantity());
    }

    @Override
    public void saveProducts(final String listId, final List<CartElement> products) {
        databaseManager.compileStatement(SAVE_PRODUCT_OF_LIST.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement statement) {
                // One compiled statement is reused for every element. All four positions are
                // rebound before each execute, so no value carries over from the previous element.
                // An empty list executes nothing.
                for(CartElement product: products){
                    statement.bindString(1, listId);
                    statement.bindLong(2, product.getProduct().getOrder());
                    statement.bindString(3, product.getProduct().getIdentifier());
                    statement.bindLong(4 , product.getQuantity());
                    statement.execute();
                }

            }
        });
    }

    @Override
    public void saveProduct(final String listId, final int order, final String identifier, final int quantity) {
        databaseManager.compileStatement(SAVE_PRODUCT_OF_LIST.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement statement) {
                statement.bindString(1, listId);
                statement.bindLong(2, order);
                statement.bindString(3, identifier);
                statement.bindLong(4 , quantity);
                statement.execute();
            }
        });
    }


    @Override
    public boolean checkProduct(final String listId, final String identifier) {
        return databaseManager.execSQL(new SqlWriter<Boolean>() {
            @Override
            public Boolean execute(SqlExecutor executor) {
                Cursor cursor = null;
                try{
                    // arguments follow the where clause: product identifier first, then list id
                    cursor = executor.rawQueryWithType(
                        SqlExecutor.SqlWorkType.READING_CLIENT,
                        PRODUCT_EXIST_IN_LIST.toString(), identifier, listId);

                    // The count query yields one row. The result is true only when that count is
                    // above zero; a null cursor or no row gives false.
                    return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
                }finally {
                     if (cursor != null) {
                         cursor.close();
                     }
                }


            }
        });
    }
}
