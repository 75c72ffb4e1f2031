/*
 * Declares the schema objects for the DriveWin table in the nat database: the table and its five
 * typed columns. The DAO uses them both to build queries and to look up cursor indexes.
 */
package fr.lanlevio.datamanager.manager.drivewin.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

import static com.lanlevio.sql.Column.Type.INTEGER;
import static com.lanlevio.sql.Column.Type.TEXT;

public interface DriveWinDataBase {
    /**
     * Interface fields are implicitly public static final, so these objects are shared constants
     * created once.
     */
    Base NAT = new Base("nat");

    //TABLE
    Table DRIVEWIN_TABLE = new Table(NAT, "DriveWin");

    //COLUMN
    Column DRIVEWIN_CUG = new Column(DRIVEWIN_TABLE, "cug", TEXT);
    Column DRIVEWIN_NB_POINT = new Column(DRIVEWIN_TABLE, "NbPoint", INTEGER);
    Column DRIVEWIN_DESCRIPTION = new Column(DRIVEWIN_TABLE, "description", TEXT);
    /**
     * Both date limits are INTEGER columns, matching the getInt reads in the DAO.
     */
    Column DRIVEWIN_LOWER_DATE_LIMIT = new Column(DRIVEWIN_TABLE, "LowerDateLimit", INTEGER);
    Column DRIVEWIN_UPPER_DATE_LIMIT = new Column(DRIVEWIN_TABLE, "UpperDateLimit", INTEGER);
}
