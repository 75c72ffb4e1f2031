/*
 * Answers isSubstituable by counting the rows of nat.substituable whose cug equals the argument,
 * inside a SqlWriter run by the injected DatabaseManager.
 */
package fr.lanlevio.datamanager.manager.search.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import javax.inject.Inject;

public class SubstitutionDaoImpl implements SubstitutionDao {

  public static final String IS_SUBSTITUABLE = "SELECT COUNT(cug) FROM nat.substituable WHERE cug= ?";

  @Inject DatabaseManager databaseManager;

  public SubstitutionDaoImpl() {
    DIManagerDataManager.getComponent().inject(this);
  }

  @Override
  public boolean isSubstituable(final String cug) {
    return databaseManager.execSQL(new SqlWriter<Boolean>() {
      @Override
      public Boolean execute(SqlExecutor executor) {
        // Starts false so that an empty cursor or a failed query both answer false.
        Boolean result = false;
        Cursor cursor = null;

        try {
          cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, IS_SUBSTITUABLE, cug);

          if (cursor != null && cursor.moveToFirst()) {
            // COUNT yields one row; any count above zero, such as 2 for duplicate rows, means
            // true.
            result = cursor.getInt(0) > 0;
          }
        } catch (SQLiteException e) {
          // a failed query leaves the result as read so far
        } finally {
          // Closing in finally releases the cursor whether the query succeeded or threw.
          if (cursor != null)
            cursor.close();
        }
        return result;
      }
    });
  }
}
