package com.lanlevio.edrive.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.patchclient.PatchClientJni;
import com.lanlevio.patchclient.UserAgentUtil;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.exp.ExpBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

/**
 * Client database with the synchronized NAT and MAG databases attached under the schema names
 * "nat" and "mag". One reentrant lock serializes all work. A nesting counter lets writes made
 * inside other work share a single client transaction.
 */
public class DatabaseManagerImpl implements DatabaseManager {

    protected static final String CLIENT_NAME = "3bddClient.db";
    protected static final int CLIENT_VERSION = 3;


    private static final String TAG = "DataBasesManagerImpl";

    @Inject protected AuchanDriveConfig auchanConfig;
    @Inject protected Context mContext;

    @Inject protected SQLRequest sqlRequest;

    private boolean mSynchronizedDBOpenedMag = false;
    private boolean mSynchronizedDBOpenedNat = false;
    private boolean mIsMagDBConcatenate;
    protected String mNatNameDatabase;
    protected String mMagNameDatabase;
    private final ReentrantLock mLockWork = new ReentrantLock();
    /**
     * Depth of lock holds taken through beginSqlWork. Each successful begin must be matched by
     * exactly one endSqlWork.
     */
    private int mNbNestedLock = 0;
    /**
     * Nesting depth at which the client transaction was begun, or -1 when none is open. Example: a
     * read at depth 1 and a write at depth 2 begin it at level 2, and it ends with the endSqlWork
     * that leaves depth 2.
     */
    private int mFirstWriteNestedLevel = -1;
    protected SQLiteDBManager mSQLiteManager;
    private final File databaseDirectory;

    public DatabaseManagerImpl(boolean needToOpenAndInitializeDatabase) {

        // Injection must run first, because mContext and sqlRequest are read below.
        DIManagerEdrive.getComponent().inject(this);

        // Only the parent directory is kept; the name "test" just locates the database directory.
        databaseDirectory = mContext.getDatabasePath("test").getParentFile();

        mSQLiteManager = SQLiteDBManager.getInstance(mContext);

        // When false, nothing is attached and both opened flags stay false. Synchronized reads are
        // then refused until reOpenSynchronizedDB.
        if (needToOpenAndInitializeDatabase) {
            initializeDatabases();
        }
    }

    protected void initializeDatabases() {

        mSQLiteManager.initDatabaseFromRequests(CLIENT_NAME, CLIENT_VERSION, sqlRequest.getCREATE_TABLE_CLIENT_IF_NOT_EXISTS());
        openDatabases(auchanConfig);
    }

    /**
     * Attach the synchronized databases (NAT and MAG) to the client database
     * and check whether the MAG data are concatenated.
     *
     * @param auchanConfig config giving the synchronized database file names
     */
    protected void openDatabases(AuchanDriveConfig auchanConfig) {

        Logger.v(TAG, "Start open of database");

        // Open or create synchronized shelves and products synchronized database
        attachSyncDatabases(auchanConfig);
        // The flags follow whether a file name was found, not whether the attach succeeded. A MAG
        // file that fails its format check gives "" and leaves the MAG flag false.
        mSynchronizedDBOpenedMag = mMagNameDatabase != null && mMagNameDatabase.length() > 0;
        mSynchronizedDBOpenedNat = mNatNameDatabase != null && mNatNameDatabase.length() > 0;

        // This must come after the flags: the query needs both NAT and MAG opened, otherwise it is
        // refused and the result is false.
        mIsMagDBConcatenate = mSynchronizedDBOpenedMag && testIsMagDBConcatenate();
    }

    private void attachSyncDatabases(AuchanDriveConfig auchanConfig) {
        detachSyncDatabase();
        mLockWork.lock();
        try {
            doAttachDatabase(auchanConfig);
        }
        finally {
            mLockWork.unlock();
        }
    }

    /**
     * Execute real attach of the nat and mag databases
     * @param auchanConfig config
     */
    protected void doAttachDatabase(AuchanDriveConfig auchanConfig) {

        // The NAT name is taken unchecked; the MAG name is kept only if its format check passes,
        // otherwise it is "".
        mNatNameDatabase = getFile(auchanConfig.getPERSISTENCE_NAT_FILENAME());
        mMagNameDatabase = getFileWithChecking(auchanConfig.getPERSISTENCE_MAG_FILENAME(), true);

        // Reading the session goes through execSQL, which locks mLockWork again. This works
        // because the lock is reentrant.
        String userAgent = UserAgentUtil.getUserAgent(mContext, getUserSession());
        // Keeps at most 99 characters of the logged attribute.
        if(userAgent.length() > 99){
            userAgent = userAgent.substring(0,99);
        }
        // "empty" marks a missing file. Example: NAT "a.db" with no MAG logs "a.db,empty".
        String fileNameNat = "empty";
        if (mNatNameDatabase != null && mNatNameDatabase.length() > 0) {
            try {
                fileNameNat = new File(mNatNameDatabase).getName();
            }catch (Exception e){
                fileNameNat = "exception:"+e.getMessage();
            }
        }
        String fileNameMag = "empty";
        if (mMagNameDatabase != null && mMagNameDatabase.length() > 0) {
            try {
                fileNameMag = new File(mMagNameDatabase).getName();
            }catch (Exception e){
                fileNameMag = "exception:"+e.getMessage();
            }
        }
        String fileNames = fileNameNat+","+fileNameMag;
        if(fileNames.length() > 99){
            fileNames = fileNames.substring(0,99);
        }
        Answers.getInstance().logCustom(new CustomEvent("doAttachDatabase").putCustomAttribute("userAgent",userAgent).putCustomAttribute("filesNamesAttach",fileNames));

        // A schema is attached only for a non-empty name.
        if (mNatNameDatabase != null && mNatNameDatabase.length() > 0)
            mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, mNatNameDatabase, "nat");

        if (mMagNameDatabase != null && mMagNameDatabase.length() > 0)
            mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, mMagNameDatabase, "mag");
    }

    /**
     * Execute nat and mag detach
     */
    protected void detachSyncDatabase() {
        mSQLiteManager.detachDatabaseOnly(CLIENT_NAME, "nat");
        mSQLiteManager.detachDatabaseOnly(CLIENT_NAME, "mag");

    }

    /**
     * Examine if there are a table for storing the configuration of MAG database
     * and if yes test if the stored separator value is "," for testing if de-concatenate or concatenate.
     * @return true if the DB catalog (MAG) data send by WMS are concatenated or false if de-concatenate.
     */
    private boolean testIsMagDBConcatenate() {
        boolean isFound = false;
        mLockWork.lock();
        try {
            // Only the first row for "noeuds_produits"/"ConcatSeparator" is read. A missing table,
            // a missing row or any value other than "," gives false.
            if (isMagTableExist(ShelvesDataBase.FLUX_MAG_CONFIG.getName())) {
                String rawQuery = QueryBuilder.SELECT(ShelvesDataBase.FLUX_MAG_CONFIG_VALUE).where(ExpBuilder.AND(ExpBuilder.EQUALS(ExpBuilder.c(ShelvesDataBase.FLUX_MAG_CONFIG_TABLE_NAME), ExpBuilder.l("noeuds_produits")), ExpBuilder.EQUALS(ExpBuilder.c(ShelvesDataBase.FLUX_MAG_CONFIG_NAME), ExpBuilder.l("ConcatSeparator")))).toString();
                // This takes a second lock level, which closeRawQueryWithType releases.
                Cursor cursor = rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, rawQuery, new String[0]);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String value = cursor.getString(0);
                        if (",".equals(value)) {
                            isFound = true;
                        }
                    }
                    closeRawQueryWithType(cursor);
                }
            }
        }
        finally {
            mLockWork.unlock();
        }
        return isFound;
    }

    private boolean isMagTableExist(String tableName) {
        // Test if exist the table in the mag db
        String sqlExist = "SELECT count(*) FROM mag.sqlite_master WHERE type='table' AND name=?";
        Cursor cursor = null;
        int nbTable = 0;
        try {
            // This runs directly, outside the nesting counter; only the caller's lock covers it.
            cursor = mSQLiteManager.rawQuery(CLIENT_NAME, sqlExist, new String[]{tableName});
            if (cursor != null && cursor.moveToFirst()) {
                nbTable = cursor.getInt(0);
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nbTable > 0;
    }

    /**
     * Attempt to execute the sql work up to 2 times on corruption
     * @param <T> return type of the working method
     * @param sqlWriter the call back to do the work
     * @return the value computed by the sqlWriter
     */
    @Override
    @SuppressWarnings("OverlyBroadThrowsClause") public <T> T execSQL(SqlWriter<T> sqlWriter) {
        // After a corruption the whole writer runs again from the start, so its work must tolerate
        // being repeated. Any other exception propagates at once. A second corruption is logged
        // and rethrown.
        try {
            return execSqlImpl(sqlWriter);
        } catch (SQLiteDatabaseCorruptException e) {
            try {
                return execSqlImpl(sqlWriter);
            } catch (SQLiteDatabaseCorruptException e1) {
                String error = "Tried executing the sql request twice and failed :: " + e1.toString();
                Logger.e(TAG, error);
                Crashlytics.log(error);
                throw e1;
            }
        }
    }

    private <T> T execSqlImpl(SqlWriter<T> sqlWriter) {

        // Each cursor holds one level of mLockWork until it is closed. All of them are closed when
        // execute returns or throws, so no cursor may be used after that.
        final Collection<Cursor> cursorsOpened = new ArrayList<Cursor>();
        try {
            return sqlWriter.execute(new SqlExecutor() {

                @Override
                public void execSQL(final String sqlQuery, final String... bindArgs) {
                    // Each statement is its own begin/end pair. It forms a transaction by itself
                    // unless an outer write already opened one.
                    if (beginSqlClientWrite()) {
                        try {
                            mSQLiteManager.execSQL(CLIENT_NAME, sqlQuery, bindArgs);
                        }
                        finally {
                            endSqlClientWrite();
                        }
                    }
                }

                @Override
                public Cursor rawQueryWithType(SqlWorkType workType, String sqlQuery, final String[] selectionArgs) {
                    Cursor cursor = null;
                    try {
                        cursor = DatabaseManagerImpl.this.rawQueryWithType(workType, sqlQuery, selectionArgs);
                    }
                    catch (SQLiteException e) {
                        String message = "SQLException : " + e.getMessage();
                        Logger.e(TAG, message, e);
                        Crashlytics.log(message + e.toString());
                        // In any case, have to close the work here
                        endSqlClientWrite();
                        if (e instanceof SQLiteDatabaseCorruptException) {
                            throw (SQLiteDatabaseCorruptException) e;
                        }
                        return null;
                    }

                    // A null cursor means the work was refused and there is nothing to close.
                    if (cursor != null) {
                        // Collect all the opened cursor in order to close them when finally is going to execute.
                        cursorsOpened.add(cursor);
                    }

                    return cursor;
                }
            });
        }
        finally {
            // Close all opened cursor
            for (Cursor cursor : cursorsOpened) {
                closeRawQueryWithType(cursor);
            }
        }
    }

    /**
     * Compile the sql query on the client database and hand the statement to the receiver.
     * @param sqlQuery the query to compile
     * @param statementReceiver receives the compiled statement
     */
    @Override
    public void compileStatement(final String sqlQuery,
                                 final SQLStatementReceiver statementReceiver) throws SQLiteException {
        // On refusal nothing was locked, so return without ending work.
        if (beginSqlClientWrite() == false) {
            return;
        }
        SQLiteStatement statement = null;
        try {
            statement = mSQLiteManager.compileStatement(CLIENT_NAME, sqlQuery);
            // The work begun above must still be ended when no statement was compiled.
            if (statement == null) {
                return;
            }
            // The statement is closed as soon as the receiver returns, so the receiver must not
            // keep it.
            statementReceiver.onSqlStatement(statement);
        }
        finally {
            if (statement != null) {
                statement.close();
            }
            endSqlClientWrite();
        }
    }

    /**
     * @return true if the DB catalog (MAG) data send by WMS are concatenated or false if de-concatenate.
     */
    @Override
    public boolean isMagDBConcatenate() {
        return mIsMagDBConcatenate;
    }

    /**
     * Detach the synchronized databases (NAT and MAG).
     */
    @Override
    public void closeSynchronizedDB() {
        mLockWork.lock();

        try {
            Logger.v(TAG, "Close synchronized databases");

            // The detach still happens, and the nesting count is left as it is.
            if (mNbNestedLock != 0) {
                Logger.e(TAG, "SEVERE PROBLEM : closeSynchronizedDB with NestedLock not 0!");
            }

            detachSyncDatabase();
            mSynchronizedDBOpenedNat = false;
            mSynchronizedDBOpenedMag = false;
        }
        finally {
            mLockWork.unlock();
        }
    }

    /**
     * Detach the synchronized databases if opened, then attach them again.
     */
    @Override
    public void reOpenSynchronizedDB() {
        // closeSynchronizedDB and openDatabases lock again inside this block; the reentrant lock
        // allows it.
        mLockWork.lock();

        try {
            Logger.v(TAG, "Re-open synchronized databases");

            if (mNbNestedLock != 0) {
                Logger.e(TAG, "SEVERE PROBLEM : reOpenSynchronizedDB with NestedLock not 0 !!");
            }

            if (mSynchronizedDBOpenedNat || mSynchronizedDBOpenedMag) {
                // Detach database if was opened
                closeSynchronizedDB();
            }

            openDatabases(auchanConfig);
        }
        finally {
            mLockWork.unlock();
        }
    }

    @Override public String getDatabaseDirectoryPath() {
        return databaseDirectory.getAbsolutePath();
    }

    private boolean beginSqlClientWrite() {

        return beginSqlWork(SqlExecutor.SqlWorkType.WRITING_CLIENT);
    }

    private void endSqlClientWrite() {

        endSqlWork();
    }

    /**
     * Indicate that a work on the database begins.
     * @param sqlWorkType working on the client db ?
     * @return true if the work can be done
     */
    private boolean beginSqlWork(SqlExecutor.SqlWorkType sqlWorkType) {
        long beforeLock = System.currentTimeMillis();
        mLockWork.lock();

        // The lock is taken before the check. On refusal it is released here, and the caller must
        // not call endSqlWork.
        if (isWorkTypePossible(sqlWorkType) == false) {
            mLockWork.unlock();
            return false;
        }

        long afterLock = System.currentTimeMillis();
        long timeSpentToLock = afterLock - beforeLock;
        // Waits for the lock longer than 250 ms are logged.
        if (timeSpentToLock > 250) {
            Logger.v(TAG, "SLOW wait for lock in beginSqlClientWrite: " + timeSpentToLock + " ms");
        }

        mNbNestedLock++;

        // Only the outermost write begins a transaction. Reads never begin one, and writes nested
        // inside it join it.
        if (mFirstWriteNestedLevel == -1 && sqlWorkType == SqlExecutor.SqlWorkType.WRITING_CLIENT) {
            // The transaction can be done only the first time on client base.
            mSQLiteManager.beginTransaction(CLIENT_NAME);
            mFirstWriteNestedLevel = mNbNestedLock;
        }

        return true;
    }

    /**
     * @param sqlTypePermission the kind of work requested
     * @return true if the specified permission can be done.
     */
    private boolean isWorkTypePossible(SqlExecutor.SqlWorkType sqlTypePermission) {
        // Writes and other work types are always allowed. NAT+MAG reads need both databases
        // attached; NAT reads need only NAT.
        if (sqlTypePermission == SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB) {
            if (!mSynchronizedDBOpenedMag || !mSynchronizedDBOpenedNat) {
                Logger.e(TAG, "FAIL isWorkTypePossible NAT+MAG");

                return false;
            }
        }

        if (sqlTypePermission == SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB) {
            if (!mSynchronizedDBOpenedNat) {
                Logger.e(TAG, "FAIL isWorkTypePossible NAT");

                return false;
            }
        }

        return true;
    }

    private void endSqlWork() {
        // The transaction is closed only when unwinding reaches the depth that began it; deeper
        // ends just decrement the count.
        if (mNbNestedLock == mFirstWriteNestedLevel) {
            boolean inTransaction = mSQLiteManager.inTransaction(CLIENT_NAME);

            if (inTransaction == false) {
                Logger.e(TAG, "We aren't in a transaction!");
            }

            boolean isTransactionSuccessful = false;
            try {

                // Always marked successful, so every completed write unit is committed.
                mSQLiteManager.setTransactionSuccessful(CLIENT_NAME);

                isTransactionSuccessful = true;
            }
            catch (Exception e) {
                Logger.e(TAG, "Exception in setTransactionSuccessful : " + e.getMessage(), e);
            }
            // endTransaction is attempted even if marking success failed.
            try {
                mSQLiteManager.endTransaction(CLIENT_NAME);
            }
            catch (Exception e) {
                Logger.e(TAG, "Exception in endTransaction : " + e.getMessage(), e);
                isTransactionSuccessful = false;
            }

            // Reset here so the next outermost write starts a new transaction.
            mFirstWriteNestedLevel = -1;
            if (!isTransactionSuccessful) {
                Logger.e(TAG, "Problem in COMMIT TR transaction: " + inTransaction);
            }

        }

        mNbNestedLock--;

        mLockWork.unlock();
    }

    /**
     * @param workType    working on the client db or on the synchronized db?
     * @param sqlQuery the query to run
     * @param whereValue a where rhs.
     * @return the found cursor.
     */
    private Cursor rawQueryWithType(SqlExecutor.SqlWorkType workType, String sqlQuery, final String[] whereValue) {
        // On success the cursor is returned with the lock still held. The caller releases it
        // through closeRawQueryWithType.
        if (beginSqlWork(workType) == false) {
            return null;
        }
        Logger.v(TAG, "SQL query: " + sqlQuery);
        Cursor cursor = mSQLiteManager.rawQuery(CLIENT_NAME, sqlQuery, whereValue);
        return cursor;
    }

    private void closeRawQueryWithType(Cursor cursor) {
        // A null cursor took no lock, so no work is ended for it.
        if (cursor != null) {
            cursor.close();
            endSqlWork();
        }
    }

    /**
     * Return the path of the database file in the database directory.
     * @param filename the file name.
     * @return the path where the database file is stored.
     */
    @Override
    public String getFile(String filename) {
        return PatchClientJni.getFile(getDatabaseDirectoryPath(), filename);
    }

    /**
     * Return the path of the database file in the database directory, optionally checking its format.
     * @param filename the file name.
     * @param checkMagNatFormat true for testing if the file format is valid, false to skip the check.
     * @return the path where the database file is stored or an empty <code>String</code> if the check failed.
     */
    @Override
    public String getFileWithChecking(String filename, boolean checkMagNatFormat) {
        String path = getDatabaseDirectoryPath();
        String fileFromServer = PatchClientJni.getFile(path, filename);
        // With checking off every file is accepted. When the check fails, "" is returned even
        // though a path was resolved.
        boolean isValidNatFile = checkMagNatFormat ? PatchClientJni.checkFile(path, filename, true) : true;
        return isValidNatFile ? fileFromServer : "";
    }

    @Override
    public UserSession getUserSession() {
        // Each user operation runs inside execSQL, so it takes the lock, and any write opens its
        // own transaction.
        return execSQL(DIManagerEdrive.getComponent().getUserDao().get());
    }

    @Override
    public void removeUser() {
        execSQL(DIManagerEdrive.getComponent().getUserDao().remove());
    }

    @Override
    public void saveUser(String ENSEIGNE, String URL_BASE_IMAGE, String URL_BOUTIQUE_EXTERNE, String LOGIN, int flag2, String CP, String MAX_ORDER, String URL_APP_PARTENAIRE) {
        UserDao userDao = DIManagerEdrive.getComponent().getUserDao();
        String insertRequest = userDao.getSaveUserSessionInsert().toString();
        SQLStatementReceiver statementReceiver = userDao.save(ENSEIGNE, URL_BASE_IMAGE, URL_BOUTIQUE_EXTERNE, LOGIN, flag2, CP, MAX_ORDER, URL_APP_PARTENAIRE);
        // Nothing is saved if the insert fails to compile.
        compileStatement(insertRequest, statementReceiver);

    }
}
