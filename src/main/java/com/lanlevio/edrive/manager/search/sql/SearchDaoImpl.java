/*
 * Runs the search lookups through databaseManager, which the constructor has injected along with
 * sqlRequest. History rows are written with a REPLACE insert, read by prefix with the newest
 * first, and deleted all at once. The word, full-text and EAN lookups share readStrings and differ
 * only in the SQL, its arguments and the database work type. The stemming settings are fixed
 * constants, not stored values.
 */
package com.lanlevio.edrive.manager.search.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.lanlevio.edrive.manager.search.sql.SearchDataBase.*;
import static com.lanlevio.sql.exp.ExpBuilder.LIKE;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;

public class SearchDaoImpl extends BaseDAO implements SearchDao {

    /**
     * Passed as the second argument of the full-text query, after the MATCH expression.
     */
    private static final int MAX_FULL_TEXT_RESULTS = 200;

    private static final String STEMMER_LANGUAGE = "french";
    private static final String STILL_WORDS = "";
    private static final String REJECTED_WORDS = "a,au,aux,avec,de,des,du,en,et,la,le,les,pour,sans,sur,un,une";

    /**
     * Reads the nat.ean table, which is why getByEan runs with
     * READING_CLIENT_AND_SYNCHRONIZED_NAT_DB.
     */
    private static final String GET_BY_EAN = "SELECT cug FROM nat.ean WHERE ean = ?";

    /**
     * REPLACE on the word key: searching a text again only updates its date.
     */
    private static final Insert SAVE_HISTORY = QueryBuilder.INSERT(Insert.Conflict.REPLACE, SEARCH_RES_WORD, SEARCH_RES_DATE);

    /**
     * getHistory binds the single LIKE placeholder to the typed text plus a trailing %, which
     * turns the filter into a prefix match.
     */
    private static final Select GET_HISTORY = QueryBuilder.SELECT(SEARCH_RES_WORD)
            .where(LIKE(c(SEARCH_RES_WORD), wildcard()))
            .orderBy(QueryBuilder.DESC(SEARCH_RES_DATE));

    @Inject protected SQLRequest sqlRequest;

    public SearchDaoImpl() {
        // Injection happens in the constructor, so databaseManager and sqlRequest are set before
        // any method can be called.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void saveHistory(final String word) {
        databaseManager.compileStatement(SAVE_HISTORY.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement statement) {
                statement.bindString(1, word);
                // The binds follow SAVE_HISTORY's column order: the word first, then the current
                // time in milliseconds as the date that GET_HISTORY sorts on.
                statement.bindLong(2, System.currentTimeMillis());
                statement.execute();
            }
        });
    }

    @Override
    public List<String> getHistory(String word) {
        // For example, "pa" becomes "pa%" and matches "pain" and "pates"; a % or _ inside word
        // also acts as a wildcard.
        return readStrings(SqlExecutor.SqlWorkType.READING_CLIENT, GET_HISTORY.toString(), word + "%");
    }

    @Override
    public void removeHistory() {
        databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // A DELETE with no where clause clears every history row.
                sqlExecutor.execSQL(QueryBuilder.DELETE().from(SEARCH_RES_TABLE).toString());
                return null;
            }
        });
    }

    @Override
    public List<String> getByWord(String ftsExpr) {
        return readStrings(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB,
                sqlRequest.getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG(), ftsExpr, String.valueOf(MAX_FULL_TEXT_RESULTS));
    }

    @Override
    public List<String> getByEan(String ean) {
        return readStrings(SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, GET_BY_EAN, ean);
    }

    @Override
    public String getStemmerLanguage() {
        return STEMMER_LANGUAGE;
    }

    @Override
    public String getStillWords() {
        return STILL_WORDS;
    }

    @Override
    public String getRejectedWords() {
        return REJECTED_WORDS;
    }

    /**
     * @return the first column of every row; empty when the query is refused
     */
    private List<String> readStrings(final SqlExecutor.SqlWorkType workType, final String sql, final String... args) {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor sqlExecutor) {
                List<String> result = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = sqlExecutor.rawQueryWithType(workType, sql, args);
                    // The null check covers an executor that returns no cursor, and moveToFirst is
                    // false when there are no rows; both cases leave the list empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            result.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closing in finally releases the cursor even when getString throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return result;
            }
        });
    }
}
