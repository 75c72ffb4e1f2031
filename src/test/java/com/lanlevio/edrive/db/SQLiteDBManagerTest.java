/*
 * Runs SQL made by the query builder through SQLiteDBManager on real SQLite under Robolectric. The
 * first test creates a table from a builder request and inserts rows with one compiled REPLACE
 * statement. It then deletes a row through a bound parameter and reads the rest back, indexing the
 * cursor by the Select's own column positions. The second test writes a separate database file by
 * hand and attaches it under an alias to a managed database. It reads a builder query whose table
 * belongs to that alias, then checks the same read fails once the alias is detached.
 */
package com.lanlevio.edrive.db;

import static com.lanlevio.sql.exp.ExpBuilder.EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.LIKE;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.Table;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The builder's SQL run on SQLite through SQLiteDBManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteDBManagerTest {

    /**
     * The identifier is the primary key, which is what lets the REPLACE conflict clause overwrite
     * an earlier row with the same identifier instead of adding a second one.
     */
    private static final Table ITEMS = new Table("items");
    private static final Column ID = new Column(ITEMS, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    private static final Column QTY = new Column(ITEMS, "quantity", Column.Type.INTEGER);

    /**
     * NAT_ITEMS belongs to Base "nat", so a select over NAT_ID names its table under that alias.
     * The query only resolves while some database is attached to the connection as "nat".
     */
    private static final Table NAT_ITEMS = new Table(new Base("nat"), "items");
    private static final Column NAT_ID = new Column(NAT_ITEMS, "identifier", Column.Type.TEXT);

    @Test
    public void builtStatementsCreateWriteReadAndDelete() {
        SQLiteDBManager manager = SQLiteDBManager.getInstance(RuntimeEnvironment.getApplication());
        // CREATE_IF_NOT_EXIST leaves an existing table as it is, so running this request again on
        // an existing file does not throw.
        manager.initDatabaseFromRequests("builder.db", 1, new String[]{QueryBuilder.CREATE_IF_NOT_EXIST(ITEMS)});

        // Compiled once and reused for every row: parameter 1 is the identifier and parameter 2
        // the quantity, in the order ID and QTY were given to INSERT.
        SQLiteStatement insert = manager.compileStatement("builder.db", QueryBuilder.INSERT(Insert.Conflict.REPLACE, ID, QTY).toString());
        // Four inserts over three identifiers: the fourth, ("a", 4), collides with ("a", 1) on the
        // primary key and replaces it, leaving a=4, b=2 and c=3.
        String[] ids = {"a", "b", "c", "a"};
        long[] quantities = {1, 2, 3, 4};
        for (int i = 0; i < ids.length; i++) {
            insert.bindString(1, ids[i]);
            insert.bindLong(2, quantities[i]);
            insert.execute();
        }
        insert.close();
        // The wildcard is a placeholder bound to "b", so after this a=4 and c=3 remain.
        manager.execSQL("builder.db", QueryBuilder.DELETE().from(ITEMS).where(EQUALS(c(ID), wildcard())).toString(), new String[]{"b"});

        // LIKE bound to "%" matches every identifier, and the order is descending by quantity with
        // a limit of one row. Only the highest quantity comes back: a with 4 beats c with 3.
        Select select = QueryBuilder.SELECT(ID, QTY).limit(1).orderBy(QueryBuilder.DESC(QTY)).where(LIKE(c(ID), wildcard()));
        Cursor cursor = manager.rawQuery("builder.db", select.toString(), new String[]{"%"});
        assertTrue(cursor.moveToFirst());
        // "a" was replaced by its second insert, "b" deleted.
        assertEquals("a", cursor.getString(select.indexOf(ID)));
        // Positions come from select.indexOf rather than fixed numbers, so these reads follow the
        // Select if its column list is reordered.
        assertEquals(4, cursor.getInt(select.indexOf(QTY)));
        assertEquals(1, cursor.getCount());
        cursor.close();

        // COUNT over the identifiers after the REPLACE and the DELETE: three distinct identifiers
        // were inserted and one was removed, giving 2. The argument array is empty because the
        // query has no placeholder.
        cursor = manager.rawQuery("builder.db", QueryBuilder.SELECT(QueryBuilder.COUNT(ID)).toString(), new String[0]);
        assertTrue(cursor.moveToFirst());
        assertEquals(2, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void attachedDatabaseIsReadUnderItsAliasUntilDetached() {
        SQLiteDBManager manager = SQLiteDBManager.getInstance(RuntimeEnvironment.getApplication());
        File natFile = RuntimeEnvironment.getApplication().getDatabasePath("attached.db");
        // The databases directory may not exist yet in a fresh app, and openOrCreateDatabase does
        // not create parent directories.
        natFile.getParentFile().mkdirs();
        SQLiteDatabase nat = SQLiteDatabase.openOrCreateDatabase(natFile, null);
        nat.execSQL("CREATE TABLE IF NOT EXISTS items (identifier TEXT)");
        nat.execSQL("INSERT INTO items VALUES ('n1')");
        nat.close();
        // An empty request list: client.db only has to exist as the connection the other file is
        // attached to.
        manager.initDatabaseFromRequests("client.db", 1, new String[0]);

        // Detaching an alias that is not attached does nothing.
        manager.detachDatabaseOnly("client.db", "nat");
        // From here the file written above is reachable as "nat" on the client.db connection, so
        // the builder's NAT_ID query resolves.
        manager.attachDatabaseOnly("client.db", natFile.getPath(), "nat");
        Cursor cursor = manager.rawQuery("client.db", QueryBuilder.SELECT(NAT_ID).toString(), new String[0]);
        assertTrue(cursor.moveToFirst());
        assertEquals("n1", cursor.getString(0));
        cursor.close();

        manager.detachDatabaseOnly("client.db", "nat");
        // Reset to null so the finally block closes only a cursor that rawQuery actually returned.
        cursor = null;
        try {
            // A cached statement fails only when stepped.
            cursor = manager.rawQuery("client.db", QueryBuilder.SELECT(NAT_ID).toString(), new String[0]);
            // fail comes after moveToFirst, so the test requires the step to throw, not the
            // rawQuery call.
            cursor.moveToFirst();
            fail("nat is still attached");
        } catch (SQLiteException expected) {
            // no such table: nat.items
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
