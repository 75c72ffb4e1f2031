package com.lanlevio.edrive.db;

import android.database.sqlite.SQLiteException;

import com.lanlevio.edrive.manager.user.UserSession;

/**
 * Access to the client database, with the synchronized NAT and MAG databases attached to it.
 * Callers run all SQL through execSQL or compileStatement.
 */
public interface DatabaseManager {


    // Generic method
    <T> T execSQL(SqlWriter<T> sqlWriter) throws SQLiteException;

    void compileStatement(String sqlQuery, SQLStatementReceiver statementReceiver) throws SQLiteException;


    /**
     * @return true if the DB catalog (MAG) data send by WMS are concatenated or false if de-concatenate.
     */
    boolean isMagDBConcatenate();

    /**
     * Detach the current opened sync database (without changing the opened file!)
     */
    void closeSynchronizedDB();

    /**
     * Re-attach a synchronized database to the client database (only needed shelves "MAG" or products "NAT")
     */
    void reOpenSynchronizedDB();

    String getDatabaseDirectoryPath();

    String getFile(String filename);

    /**
     * An empty result means the file failed its check and must not be attached.
     */
    String getFileWithChecking(String filename, boolean checkMagNatFormat);

    UserSession getUserSession();

    void removeUser();

    void saveUser(String ENSEIGNE, String URL_BASE_IMAGE, String URL_BOUTIQUE_EXTERNE, String LOGIN, int flag2,
                  String CP, String MAX_ORDER, String URL_APP_PARTENAIRE);
}
