/*
 * Reads the drive-win offers of the nat base after a data sync for shop 101. setUp runs the sync
 * before each test and then takes the DriveWinManager from the app component. The tests check the
 * number of offers and the lookup by product code, including an expired offer and a product with
 * no offer.
 */
package fr.lanlevio.datamanager.manager.drivewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.synchro.DataSync;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drive-win loyalty offers of the nat base, as ProductView and ProductRecycler read them.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveWinManagerTest {

    private DriveWinManager driveWinManager;

    @Before
    public void setUp() throws Exception {
        // The sync must have ended with a broadcast before the manager is read.
        assertNotNull(DataSync.run("101"));
        driveWinManager = DIManagerAuchanDrive.getAppComponent().getDriveWinManager();
    }

    @Test
    public void allOffersAreListed() {
        assertEquals(3, driveWinManager.getAllDriveWinProducts().size());
    }

    @Test
    public void anOfferIsReadByCugWithItsEnd() {
        // Offer end dates are compared in seconds since the epoch, so the current time in
        // milliseconds is divided by 1000.
        long now = System.currentTimeMillis() / 1000;

        // The offer for 100301 is still running and the one for 100502 has ended, so the lookup
        // returns expired offers too; 100101 has no offer and gives null.
        assertTrue(driveWinManager.getSpecificDriveWinWithCUG("100301").getDateFin() > now);
        assertTrue(driveWinManager.getSpecificDriveWinWithCUG("100502").getDateFin() < now);
        assertNull(driveWinManager.getSpecificDriveWinWithCUG("100101"));
    }
}
