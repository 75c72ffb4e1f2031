/*
 * Contract for reading DriveWin records: every record at once, or a single one looked up by its
 * CUG value.
 */
package fr.lanlevio.datamanager.manager.drivewin;

import java.util.Collection;

public interface DriveWinManager {
    Collection<DriveWin> getAllDriveWinProducts();

    DriveWin getSpecificDriveWinWithCUG(String cug);
}
