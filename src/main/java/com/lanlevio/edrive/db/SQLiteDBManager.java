/*
 * Keeps one shared set of open SQLite databases, keyed by file name in the context's database
 * directory. initDatabaseFromRequests opens or creates a file, runs its setup statements in one
 * transaction and stores the handle. Every other method looks the handle up by that same name and
 * forwards to it, so a name must be initialised before any of them is called. Attach and detach
 * add or drop further files on an open handle under an alias.
 */
package com.lanlevio.edrive.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The opened databases, by file name (in the context's database directory). Other database files
 * are attached to one of them under an alias.
 */
public class SQLiteDBManager {

    private static SQLiteDBManager sInstance;

    private final Map<String, SQLiteDatabase> mDatabases = new HashMap<>();
    private Context mContext;

    private SQLiteDBManager() {
    }

    public static synchronized SQLiteDBManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SQLiteDBManager();
        }
        // Replaced by the application context on every call, so the shared instance never holds
        // the shorter-lived context a caller passes in.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /**
     * Opens the named database, creating it if needed, then runs the requests in one transaction
     * and sets the version.
     */
    public synchronized void initDatabaseFromRequests(String dbName, int version, String[] requests) {
        File file = mContext.getDatabasePath(dbName);
        // The database directory may not exist yet on first use, and openOrCreateDatabase needs
        // it.
        file.getParentFile().mkdirs();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Opening a name again replaces its handle in the map.
        mDatabases.put(dbName, database);
        database.beginTransaction();
        try {
            for (String request : requests) {
                database.execSQL(request);
            }
            // The version is set inside the transaction, so if any request throws, endTransaction
            // rolls back the statements and the version together.
            database.setVersion(version);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void attachDatabaseOnly(String dbName, String path, String alias) {
        // The path is bound as an argument, while the alias goes straight into the SQL text.
        mDatabases.get(dbName).execSQL("ATTACH DATABASE ? AS " + alias, new Object[]{path});
    }

    /**
     * Detaches the alias if it is attached.
     */
    public void detachDatabaseOnly(String dbName, String alias) {
        SQLiteDatabase database = mDatabases.get(dbName);
        for (Pair<String, String> attached : database.getAttachedDbs()) {
            // getAttachedDbs gives pairs of alias and path, so only an alias that is listed gets
            // detached and an unknown alias does nothing.
            if (alias.equals(attached.first)) {
                database.execSQL("DETACH DATABASE " + alias);
                return;
            }
        }
    }

    public Cursor rawQuery(String dbName, String sql, String[] selectionArgs) {
        return mDatabases.get(dbName).rawQuery(sql, selectionArgs);
    }

    public void execSQL(String dbName, String sql, String[] bindArgs) {
        mDatabases.get(dbName).execSQL(sql, bindArgs);
    }

    public SQLiteStatement compileStatement(String dbName, String sql) {
        return mDatabases.get(dbName).compileStatement(sql);
    }

    public void beginTransaction(String dbName) {
        mDatabases.get(dbName).beginTransaction();
    }

    public boolean inTransaction(String dbName) {
        return mDatabases.get(dbName).inTransaction();
    }

    public void setTransactionSuccessful(String dbName) {
        mDatabases.get(dbName).setTransactionSuccessful();
    }

    public void endTransaction(String dbName) {
        mDatabases.get(dbName).endTransaction();
    }
}
