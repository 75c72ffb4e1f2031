/*
 * Tests a DatabaseManagerImpl subclass on Robolectric. setUp writes a NAT database file holding
 * one DriveWin row and registers a DI module that hands out the test's manager. It then builds a
 * manager whose client tables exist at once and whose attach step links only that NAT file. The
 * tests check three things: which typed reads are refused before and after attaching, how list
 * rows are cleared, and how a saved user's encrypted token is read back.
 */
package com.lanlevio.edrive.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.lists.sql.ListsDaoImpl;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.EncryptionUtils;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerImplTest {

    private NatOnlyDatabaseManager databaseManager;

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        // The proxy handler returns null for every call made on the config, so the test needs no
        // real config values.
        AuchanDriveConfig config = (AuchanDriveConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AuchanDriveConfig.class}, (proxy, method, args) -> null);
        final File natFile = context.getDatabasePath("nat_test.db");
        natFile.getParentFile().mkdirs();
        SQLiteDatabase nat = SQLiteDatabase.openOrCreateDatabase(natFile, null);
        nat.execSQL("CREATE TABLE IF NOT EXISTS DriveWin (cug TEXT)");
        // Clearing the table before inserting keeps exactly one row when the file is left over
        // from an earlier run, so the NAT read yields "42".
        nat.execSQL("DELETE FROM DriveWin");
        nat.execSQL("INSERT INTO DriveWin VALUES ('42')");
        nat.close();
        // The override reads the databaseManager field when it is called, not when the module is
        // built. So it returns the manager assigned below if it is asked for after that
        // assignment.
        DIManagerEdrive.init(new EdriveDaggerModule(context, config) {
            @Override
            protected DatabaseManager provideDatabaseManager() {
                return databaseManager;
            }
        });
        databaseManager = new NatOnlyDatabaseManager(natFile.getPath());
    }

    @Test
    public void synchronizedReadsAreRefusedUntilTheirDatabasesAreAttached() {
        String natQuery = "SELECT cug FROM nat.DriveWin";
        // COUNT(*) always returns one row, so a non-null result only means the client-only read
        // was allowed.
        assertNotNull(read(SqlExecutor.SqlWorkType.READING_CLIENT, "SELECT COUNT(*) FROM lists"));
        assertNull(read(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, natQuery));
        assertNull(read(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, natQuery));

        // The doAttachDatabase override below ignores its config argument, so null is enough here.
        databaseManager.openDatabases(null);

        assertEquals("42", read(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, natQuery));
        // MAG is still missing.
        assertNull(read(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, natQuery));

        // After closing, the NAT-dependent read is refused again, as it was before attaching.
        databaseManager.closeSynchronizedDB();
        assertNull(read(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, natQuery));
    }

    @Test
    public void removingAllListsEmptiesBothListTables() {
        ListsDaoImpl listsDao = new ListsDaoImpl();
        // One list plus one product in list "l1" gives both tables a row for removeAll to clear.
        listsDao.save(new ShoppingList("l1", "Weekly", 1, "2024-01-01"));
        listsDao.saveProduct("l1", 1, "42", 2);

        listsDao.removeAll();

        assertTrue(listsDao.getAll().isEmpty());
        assertTrue(listsDao.getProducts("l1").isEmpty());
    }

    @Test
    public void savedSessionIsReadBackWithItsTokenDecrypted() {
        // Removing first clears any user left by earlier state, so the session read below is the
        // one just saved.
        databaseManager.removeUser();
        // The token is stored encrypted, and the assertions expect getUserSession to return it
        // decrypted.
        databaseManager.saveUser("u1", "Name", null, "Mme", 12, "",
                EncryptionUtils.encryptBlowfish("token-1", "ENCRYPTION_KEY_PLACEHOLDER"), "a@b.example");

        UserSession session = databaseManager.getUserSession();

        assertEquals("u1", session.getID());
        assertEquals("token-1", session.getToken());
        assertEquals(12, session.getShopID());
        assertEquals("a@b.example", session.getLogin());
        assertNull(session.getSurname());

        databaseManager.removeUser();
        // isLogged is called on the result, so getUserSession is expected to return a session even
        // with no user saved.
        assertFalse(databaseManager.getUserSession().isLogged());
    }

    /**
     * @return the first column of the first row, "" for no row, null when the read is refused
     */
    private String read(final SqlExecutor.SqlWorkType workType, final String sql) {
        return databaseManager.execSQL(new SqlWriter<String>() {
            @Override
            public String execute(SqlExecutor sqlExecutor) {
                Cursor cursor = sqlExecutor.rawQueryWithType(workType, sql);
                if (cursor == null) {
                    return null;
                }
                // Returning "" for no row keeps an empty result apart from a refused read (null).
                // For example, COUNT(*) on an empty table returns "0".
                return cursor.moveToFirst() ? cursor.getString(0) : "";
            }
        });
    }

    /**
     * Client database created as initializeDatabases does; doAttachDatabase finds a NAT file and no
     * MAG file, in place of the patch client's lookup.
     */
    private static class NatOnlyDatabaseManager extends DatabaseManagerImpl {

        private final String natPath;

        NatOnlyDatabaseManager(String natPath) {
            super(false);
            this.natPath = natPath;
            // Creating the client tables here lets client-only reads such as "SELECT COUNT(*) FROM
            // lists" succeed before any attach.
            mSQLiteManager.initDatabaseFromRequests(CLIENT_NAME, CLIENT_VERSION, sqlRequest.getCREATE_TABLE_CLIENT_IF_NOT_EXISTS());
        }

        @Override
        protected void doAttachDatabase(AuchanDriveConfig auchanConfig) {
            mNatNameDatabase = natPath;
            mMagNameDatabase = "";
            // The "nat" alias is the schema name the tests query as nat.DriveWin.
            mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, natPath, "nat");
        }
    }
}
