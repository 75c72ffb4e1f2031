package com.lanlevio.edrive.db;

import android.database.sqlite.SQLiteStatement;

/**
 * Receives a compiled statement, to bind and execute it. The statement is closed after the call.
 */
public interface SQLStatementReceiver {

    void onSqlStatement(SQLiteStatement statement);
}
