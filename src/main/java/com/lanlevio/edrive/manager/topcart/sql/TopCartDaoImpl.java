/*
 * Keeps the top cart in a local SQLite table through the injected database manager, one row per
 * product id with its order and quantity. The statements are built once as static query-builder
 * constants and rendered to SQL text on each call, with wildcard placeholders filled from the
 * call's arguments. Reads run inside execSQL with a SqlWriter callback, close their cursor in a
 * finally block and return plain values. saveAll reuses one compiled insert for every element.
 */
package com.lanlevio.edrive.manager.topcart.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TopCartDaoImpl extends BaseDAO implements TopCartDao {

	/**
	 * Finds rows whose id equals the bound argument; it is used only by contains.
	 */
	private static final Select FIND_PRODUCT_OF_TOP_CART = QueryBuilder.SELECT(TopCartDataBase.TOP_CART_ID)
																		.orderBy(QueryBuilder.ASC(TopCartDataBase.TOP_CART_ORDRE))
																		.where(ExpBuilder.EQUALS(ExpBuilder.c(TopCartDataBase.TOP_CART_ID), ExpBuilder.wildcard()));
	
	/**
	 * Returns every stored id in ascending order of the order column, which is the sequence getAll
	 * returns.
	 */
	private static final Select GET_PRODUCTS_OF_TOP_CART = QueryBuilder.SELECT(TopCartDataBase.TOP_CART_ID)
																	   .orderBy(QueryBuilder.ASC(TopCartDataBase.TOP_CART_ORDRE));
	
	/**
	 * Produces a single row whose first column holds the number of ids.
	 */
	private static final Select COUNT_NB_PRODUCTS_OF_TOP_CART = QueryBuilder.SELECT(QueryBuilder.COUNT(TopCartDataBase.TOP_CART_ID));
	
	private static final Delete DELETE_ALL_PRODUCT_OF_TOP_CART = QueryBuilder.DELETE()
																	.from(TopCartDataBase.TOP_CART_TABLE);

	private static final Delete DELETE_PRODUCT_OF_TOP_CART = QueryBuilder.DELETE()
																		 .from(TopCartDataBase.TOP_CART_TABLE)
																		 .where(ExpBuilder.EQUALS(ExpBuilder.c(TopCartDataBase.TOP_CART_ID), ExpBuilder.wildcard()));

	/**
	 * INSERT OR REPLACE: when the table's uniqueness constraint is hit, the new values replace the
	 * existing row. Columns are bound in this order: id as 1, order as 2, quantity as 3.
	 */
	private static final Insert SAVE_PRODUCT_OF_TOP_CART = QueryBuilder.INSERT(Insert.Conflict.REPLACE,
																				TopCartDataBase.TOP_CART_ID,
																				TopCartDataBase.TOP_CART_ORDRE,
																				TopCartDataBase.TOP_CART_QTY);
	
	/**
	 * The database manager is injected here, so it is set before any method can use it.
	 */
	public TopCartDaoImpl() {
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public List<String> getAll() {
		return databaseManager.execSQL(new SqlWriter<List<String>>() {

			@Override
			public List<String> execute(SqlExecutor executor) {
				List<String> result = new ArrayList<>();
				Cursor cursor = null;
				try	{
					cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT,
							GET_PRODUCTS_OF_TOP_CART.toString());

					// moveToFirst is false on an empty table, so the result is then an empty list,
					// never null.
					if (cursor != null && cursor.moveToFirst()) {
						do {
							// The column index is looked up from the Select definition, so the
							// read stays correct if the selected columns change.
							result.add(cursor.getString(GET_PRODUCTS_OF_TOP_CART.indexOf(TopCartDataBase.TOP_CART_ID))) ;
						} while (cursor.moveToNext());
					}
				} finally {
					// Closing in finally releases the cursor even when reading a row throws.
					if (cursor != null) {
				    	cursor.close();
				    }	
				}
				
				return result;
			}
			
		});
	}

	@Override
	public boolean contains(final String productID) {
		return  databaseManager.execSQL(new SqlWriter<Boolean>() {
			@Override
			public Boolean execute(SqlExecutor executor) {
				Boolean contains = false;
				Cursor cursor = null;
				try	{
					cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT,
													   FIND_PRODUCT_OF_TOP_CART.toString(),
													   productID);
					
					// Any number of matching rows counts as present.
					if (cursor != null && cursor.getCount() > 0) {
				    	contains = true;
				    }
				} finally {
				    if (cursor != null) {
				    	cursor.close();
				    }	
				}
				return contains;
			}
		});
	}

	@Override
	public void saveAll(final Collection<CartElement> elements) {
		databaseManager.compileStatement(SAVE_PRODUCT_OF_TOP_CART.toString(), new SQLStatementReceiver() {
			@Override
			public void onSqlStatement(SQLiteStatement statement) {
				// One compiled statement is rebound and executed for each element; each bind
				// overwrites the previous values. An empty collection executes nothing.
				for (CartElement element : elements) {
					statement.bindString(1, element.getProduct().getIdentifier());
					statement.bindLong(2, element.getProduct().getOrder());
			        statement.bindLong(3, element.getQuantity());
			        statement.execute();
				}
			}
		});
	}

	@Override
	public void removeAll() {
		databaseManager.execSQL(new SqlWriter<Object>() {
			@Override
			public Object execute(SqlExecutor executor) {
				// Deletes every row in the table.
				executor.execSQL(DELETE_ALL_PRODUCT_OF_TOP_CART.toString());
				return null;
			}
		});	
	}

	@Override
	public int count() {	
		return databaseManager.execSQL(new SqlWriter<Integer>() {
			@Override
			public Integer execute(SqlExecutor executor) {
				Cursor cursor = null;
				int count = 0;
				try	{
					cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT,
							COUNT_NB_PRODUCTS_OF_TOP_CART.toString());
					
					if (cursor != null && cursor.moveToFirst()) {
						// COUNT always yields one row, so an empty table reads 0 here.
						count = cursor.getInt(0);
				    }
				} finally {
				    if (cursor != null) {
				    	cursor.close();
				    }	
				}
				return count;
			}
		});
	}

	@Override
	public void remove(Collection<Product> toRemove) {
		// Each product gets its own execSQL call and delete, matched on identifier only. An empty
		// collection issues no SQL.
		for (final Product product : toRemove) {
			databaseManager.execSQL(new SqlWriter<Object>() {
				@Override
				public Object execute(SqlExecutor executor) {
					executor.execSQL(DELETE_PRODUCT_OF_TOP_CART.toString(), product.getIdentifier());
					return null;
				}
			});	
		}
		
	}
}
