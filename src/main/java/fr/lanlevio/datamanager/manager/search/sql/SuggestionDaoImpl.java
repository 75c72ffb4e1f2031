/*
 * Reads autosuggest entries from nat.autosuggest_ref through the injected DatabaseManager, and
 * each method wraps its query in a SqlWriter. getSuggestions runs a full-text MATCH and returns
 * the second column of each hit, ordered by ordre. getAutoSuggests returns every row as its first
 * two columns. Neither method catches query errors, but both close their cursor in finally.
 */
package fr.lanlevio.datamanager.manager.search.sql;

import android.database.Cursor;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuggestionDaoImpl implements SuggestionDao {

    /**
     * ordre is cast to integer so that it sorts numerically: 9 comes before 10, whereas text order
     * would put "10" first.
     */
    public static final String SEARCH_SUGGESTION = "SELECT * FROM nat.autosuggest_ref WHERE value MATCH ? ORDER BY cast(ordre as integer)";
    public static final String GET_AUTO_SUGGESTS = "SELECT * FROM nat.autosuggest_ref";

    @Inject DatabaseManager databaseManager;

    public SuggestionDaoImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override public List<String> getSuggestions(final String searchString) {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override public List<String> execute(SqlExecutor executor) {
                List<String> result = new ArrayList<>();
                // Wraps the text as a quoted full-text phrase with ^ and *, so lai becomes "^lai*"
                // and matches values whose first token starts with lai.
                String searchedValue = "\"^" + searchString + "*\"";
                Cursor cursor = null;
                try {
                    cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, SEARCH_SUGGESTION, searchedValue);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                // This is column 1 of the SELECT * row, so the result depends on
                                // the table's column order.
                                result.add(cursor.getString(1));
                            } while (cursor.moveToNext());
                        }
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
                return result;
            }
        });
    }

    @Override public List<String[]> getAutoSuggests(final String searchString) {
        return databaseManager.execSQL(new SqlWriter<List<String[]>>() {
            @Override public List<String[]> execute(SqlExecutor executor) {
                List<String[]> result = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // The searchString argument plays no part here; the whole table is read.
                    cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_AUTO_SUGGESTS);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                String[] entry = new String[2];
                                entry[0] = cursor.getString(0);
                                entry[1] = cursor.getString(1);
                                result.add(entry);
                            } while (cursor.moveToNext());
                        }
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
                return result;
            }
        });
    }
}
