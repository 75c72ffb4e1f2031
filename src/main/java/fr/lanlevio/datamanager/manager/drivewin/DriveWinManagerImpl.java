/*
 * Implements the DriveWin contract by forwarding both reads unchanged to an injected DriveWinDao,
 * so results, nulls and empty collections come straight from the DAO layer.
 */
package fr.lanlevio.datamanager.manager.drivewin;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;

import java.util.Collection;

import javax.inject.Inject;

public class DriveWinManagerImpl implements DriveWinManager {

    private static final String TAG = "DriveWinManagerImpl";

    @Inject
    DriveWinDao mDriveWinDao;

    /**
     * The DAO field is filled here through the shared component's member injection, so it is set
     * before either method can run.
     */
    public DriveWinManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public Collection<DriveWin> getAllDriveWinProducts() {
        return mDriveWinDao.getDriveWinProducts();
    }

    @Override
    public DriveWin getSpecificDriveWinWithCUG(String cug) {
        return mDriveWinDao.getDriveWinWithCUG(cug);
    }

}
