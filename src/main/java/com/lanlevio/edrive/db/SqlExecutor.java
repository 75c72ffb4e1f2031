package com.lanlevio.edrive.db;

import android.database.Cursor;

/**
 * Runs SQL on the client database during a SqlWriter's work.
 */
public interface SqlExecutor {

    /**
     * Which databases a query needs: the client one alone, the client one and NAT, the client one
     * and both NAT and MAG, or a write on the client one.
     */
    enum SqlWorkType {
        READING_CLIENT,
        READING_CLIENT_AND_SYNCHRONIZED_DB,
        READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
        WRITING_CLIENT
    }

    void execSQL(String sql, String... bindArgs);

    /**
     * @return the cursor, or null when the databases that workType needs are not attached
     */
    Cursor rawQueryWithType(SqlWorkType workType, String sql, String... selectionArgs);
}
