/*
 * Runs a full data sync through DataSync and checks what it leaves installed. With store 101
 * chosen, the sync ends with RESULT_OK, the national, store and ranking summary files are
 * non-empty, the store base is concatenated and a last sync date is recorded. With no store
 * chosen, the store summary stays empty while the national base lists its four stores.
 */
package com.lanlevio.edrive.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanlevio.auchandrive.di.AppComponent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A data sync from nothing, as the app starts it, installs the shipped bases and attaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Test
    public void withAStoreChosenTheSyncInstallsAndAttachesNatMagAndRanking() throws Exception {
        Intent end = DataSync.run("101");

        // Null would mean the sync did not send its end broadcast within DataSync's time-out.
        assertNotNull(end);
        assertEquals(DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED, end.getAction());
        assertEquals(SyncService.RESULT_OK, end.getStringExtra(DataSyncServiceReceiver.SUCCESS));
        AppComponent app = DIManagerAuchanDrive.getAppComponent();
        DatabaseManager db = app.getDatabaseManager();
        assertFalse(db.getFile("ad4_summary.txt").isEmpty());
        assertFalse(db.getFileWithChecking("summary_mag.txt", true).isEmpty());
        assertFalse(db.getFile("ranking_summary.txt").isEmpty());
        assertTrue(db.isMagDBConcatenate());
        assertTrue(app.getSyncServiceManager().getLastSynchroDate() > 0);
    }

    @Test
    public void withNoStoreTheSyncInstallsOnlyNatAndTheStoresCanBeListed() throws Exception {
        Intent end = DataSync.run(null);

        assertNotNull(end);
        assertEquals(DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED, end.getAction());
        AppComponent app = DIManagerAuchanDrive.getAppComponent();
        assertFalse(app.getDatabaseManager().getFile("ad4_summary.txt").isEmpty());
        // No store is chosen, so getFile finds no store summary and returns an empty string.
        assertEquals("", app.getDatabaseManager().getFile("summary_mag.txt"));
        assertEquals(4, app.getStoreDao().getAll().size());
    }
}
