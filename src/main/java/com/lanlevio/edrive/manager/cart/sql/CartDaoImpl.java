/*
 * Keeps the shopping cart in a local table as pairs of product identifier and quantity. Reads and
 * deletes run as SqlWriter callbacks handed to the injected databaseManager. Saving clears the
 * table and then inserts each element through one compiled statement, so the table holds exactly
 * the last collection saved. The constructor requests injection before any method can use the
 * manager.
 */
package com.lanlevio.edrive.manager.cart.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CartDaoImpl extends BaseDAO implements CartDao {

    private static final String TAG = "CartDaoImpl";

    /**
     * On a constraint conflict this insert replaces the existing row instead of failing.
     */
    private static final Insert INSERT_QUERY = QueryBuilder.INSERT(Insert.Conflict.REPLACE,
            CartDataBase.SHOPPING_ID, CartDataBase.SHOPPING_QTY);

    public CartDaoImpl() {
        // Must run before any DAO method, because each method goes through the injected
        // databaseManager.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Map<String, Integer> getContent() {
        return databaseManager.execSQL(new SqlWriter<Map<String, Integer>>() {
            @Override
            public Map<String, Integer> execute(SqlExecutor sqlExecutor) {
                Map<String, Integer> cart = new HashMap<>();

                // Cursor column positions are looked up with query.indexOf, so they follow the
                // column order given to SELECT.
                Select query = QueryBuilder.SELECT(CartDataBase.SHOPPING_ID, CartDataBase.SHOPPING_QTY);
                Cursor cursor = null;

                try {
                    cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, query.toString());
                    // A null cursor or a table with no rows yields an empty map and a debug log.
                    if ((cursor != null) && cursor.moveToFirst()) {
                        do {
                            String productId = cursor.getString(query.indexOf(CartDataBase.SHOPPING_ID));
                            int quantity = cursor.getInt(query.indexOf(CartDataBase.SHOPPING_QTY));

                            // If the same id appeared in two rows, the row read last would win.
                            cart.put(productId, quantity);

                        } while (cursor.moveToNext());
                    } else {
                        Logger.d(TAG, "Cart empty");
                    }
                } finally {
                    // The finally block closes the cursor even if reading a column throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                return cart;
            }
        });
    }

    /**
     * Replaces the whole stored cart: clear() empties the table, then each element is written with
     * its product identifier and quantity. An empty collection leaves the table empty.
     */
    @Override
    public void save(final Collection<CartElement> cartElements) {
        // First clean cart elements
        clear();

        // Now save all element from list
        databaseManager.compileStatement(INSERT_QUERY.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                for (CartElement element : cartElements) {
                    // Binding indexes are 1-based and follow the column order SHOPPING_ID,
                    // SHOPPING_QTY of INSERT_QUERY. The statement is bound again and executed once
                    // per element.
                    sqLiteStatement.bindString(1, element.getProduct().getIdentifier());
                    sqLiteStatement.bindLong(2, element.getQuantity());
                    sqLiteStatement.execute();
                }
            }
        });
    }

    @Override
    public void clear() {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // Deletes every row of the current-cart table, since the DELETE has no where
                // clause.
                sqlExecutor.execSQL(QueryBuilder.DELETE().from(CartDataBase.SHOPPING_CURRENT_TABLE).toString());
                return null;
            }
        });
    }
}
