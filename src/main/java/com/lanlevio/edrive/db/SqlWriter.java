package com.lanlevio.edrive.db;

/**
 * A unit of database work, run by DatabaseManager.execSQL with an executor valid only during the
 * call.
 */
public interface SqlWriter<T> {

    T execute(SqlExecutor sqlExecutor);
}
