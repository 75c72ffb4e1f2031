/*
 * Reads DriveWin rows from the local database through the injected DatabaseManager. Each method
 * wraps its query in a SqlWriter callback passed to execSQL, builds a SELECT over the five
 * DriveWin columns, and runs it with the READING_CLIENT_AND_SYNCHRONIZED_NAT_DB work type. It then
 * maps cursor rows into DriveWin objects and closes the cursor in a finally block. A
 * SQLiteException escaping execSQL is logged with Logger.wtf and turned into an empty list or
 * null, so callers never see that exception.
 */
package fr.lanlevio.datamanager.manager.drivewin.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

import static com.lanlevio.sql.exp.ExpBuilder.EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;
import static fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDataBase.DRIVEWIN_CUG;
import static fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDataBase.DRIVEWIN_DESCRIPTION;
import static fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDataBase.DRIVEWIN_LOWER_DATE_LIMIT;
import static fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDataBase.DRIVEWIN_NB_POINT;
import static fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDataBase.DRIVEWIN_UPPER_DATE_LIMIT;

public class DriveWinDaoImpl implements DriveWinDao{

    private static final String TAG = "DriveWinDaoImpl";

    @Inject
    DatabaseManager mDatabaseManager;

    /**
     * Injection happens in the constructor, so mDatabaseManager is set before either query runs.
     */
    public DriveWinDaoImpl(){
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public Collection<DriveWin> getDriveWinProducts() {
        try {
            // execSQL runs the callback with a SqlExecutor and returns whatever execute returns,
            // here the built list.
            return mDatabaseManager.execSQL(new SqlWriter<Collection<DriveWin>>() {
                @Override
                public Collection<DriveWin> execute(SqlExecutor executor) {
                    // Starts empty, so an empty table or a null cursor yields an empty list rather
                    // than null.
                    Collection<DriveWin> resultList = new ArrayList<>();
                    // There is no where clause, so every row is read. Columns are later located
                    // with select.indexOf on the same Column constants, keeping reads tied to this
                    // list rather than to fixed numbers.
                    Select select = QueryBuilder.SELECT(DRIVEWIN_CUG, DRIVEWIN_NB_POINT, DRIVEWIN_DESCRIPTION, DRIVEWIN_LOWER_DATE_LIMIT, DRIVEWIN_UPPER_DATE_LIMIT);
                    // Declared outside the try so the finally block can close it even if a row
                    // read throws.
                    Cursor cursor = null;
                    try {
                        cursor = executor.rawQueryWithType(
                                SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                                select.toString());
                        // moveToFirst returns false on an empty result, which skips the loop
                        // entirely. Otherwise the do-while visits each row once and stops when
                        // moveToNext returns false.
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                int cug = cursor.getInt(select.indexOf(DRIVEWIN_CUG));
                                int nbPoints = cursor.getInt(select.indexOf(DRIVEWIN_NB_POINT));
                                String description = cursor.getString(select.indexOf(DRIVEWIN_DESCRIPTION));
                                int lowerDateLimit = cursor.getInt(select.indexOf(DRIVEWIN_LOWER_DATE_LIMIT));
                                int upperDateLimit = cursor.getInt(select.indexOf(DRIVEWIN_UPPER_DATE_LIMIT));
                                // Each row becomes one DriveWin, and duplicate rows in the table
                                // give duplicate entries, since the list keeps them all.
                                resultList.add(new DriveWin(cug, nbPoints, description, lowerDateLimit, upperDateLimit));

                            } while (cursor.moveToNext());
                        }
                    } finally {
                        // The null check covers a query that returned no cursor or threw before
                        // assigning one.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    return resultList;
                }
            });
        }catch (SQLiteException e) {
            // Logs at wtf level and falls back to an immutable empty list, so a database failure
            // looks the same to callers as an empty table.
            Logger.wtf(TAG, e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public DriveWin getDriveWinWithCUG(String CUG) {
        try {
            return mDatabaseManager.execSQL(new SqlWriter<DriveWin>() {
                @Override
                public DriveWin execute(SqlExecutor executor) {
                    // Selects the same five columns as the full read, filtered by cug equal to the
                    // wildcard.
                    Select select = QueryBuilder.SELECT(DRIVEWIN_CUG, DRIVEWIN_NB_POINT, DRIVEWIN_DESCRIPTION, DRIVEWIN_LOWER_DATE_LIMIT, DRIVEWIN_UPPER_DATE_LIMIT)
                            .where(EQUALS(c(DRIVEWIN_CUG), wildcard()));
                    Cursor cursor = null;
                    try {
                        cursor = executor.rawQueryWithType(
                                SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                                select.toString(), CUG);

                        // Stays null when no row matches, and that null is what the caller
                        // receives for an unknown CUG.
                        DriveWin driveWin = null;
                        // Only the first row is mapped; if several rows share the CUG, the rest
                        // are ignored.
                        if (cursor != null && cursor.moveToFirst()) {
                            int cug = cursor.getInt(select.indexOf(DRIVEWIN_CUG));
                            int nbPoints = cursor.getInt(select.indexOf(DRIVEWIN_NB_POINT));
                            String description = cursor.getString(select.indexOf(DRIVEWIN_DESCRIPTION));
                            int lowerDateLimit = cursor.getInt(select.indexOf(DRIVEWIN_LOWER_DATE_LIMIT));
                            int upperDateLimit = cursor.getInt(select.indexOf(DRIVEWIN_UPPER_DATE_LIMIT));
                            driveWin = new DriveWin(cug, nbPoints, description, lowerDateLimit, upperDateLimit);
                        }
                        // Returning inside the try still runs finally, so the cursor is closed
                        // only after the DriveWin has been built from it.
                        return driveWin;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (SQLiteException e) {
            Logger.wtf(TAG, e.getMessage(), e);
            // Database errors also return null, the same value as a missing row, so callers cannot
            // tell the two apart.
            return null;
        }
    }


}
