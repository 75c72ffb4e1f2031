/*
 * Data-access contract for the DriveWin table: read every row, or read the row whose cug column
 * matches the given value.
 */
package fr.lanlevio.datamanager.manager.drivewin.sql;

import fr.lanlevio.datamanager.manager.drivewin.DriveWin;

import java.util.Collection;

public interface DriveWinDao {

    Collection<DriveWin> getDriveWinProducts();

    DriveWin getDriveWinWithCUG(String cug);
}
