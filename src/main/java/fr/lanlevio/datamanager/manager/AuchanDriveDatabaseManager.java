/*
 * Makes sure a city database file is on disk before the base initialisation runs, and unpacks it
 * through the builder from the config when the file is missing. The file is then attached to the
 * SQLite connection under the alias "city" next to the sync database, and detached again with it.
 * An existing file is reused as is.
 */
package fr.lanlevio.datamanager.manager;

import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import fr.lanlevio.datamanager.AuchanConfig;

import java.io.File;

public class AuchanDriveDatabaseManager extends DatabaseManagerImpl
{

    private final static String TAG = "AuchanDriveDatabaseManager";

    // Shared preferences name
    private static final String PREFS_NAME = "DataBase_Version";

    private File mCityDatabase;



    //--- FIELDS ---

    private final AuchanConfig auchanConfig;


    //--- FUNCTIONS ---

    public AuchanDriveDatabaseManager(AuchanConfig auchanConfig)
    {
        super(false);
        this.auchanConfig = auchanConfig;
        // auchanConfig has to be assigned before this call, because the override reads it.
        initializeDatabases();
    }

    @Override
    protected void initializeDatabases()
    {
        PatchClientBaseVersionInfo.Builder builder = auchanConfig.getBaseCityHelper();

        // The builder gets the expected size and CRC32 from its own version info before anything
        // is unpacked.
        builder.setSize(builder.getPatchClientBaseVersionInfo().size);
        builder.setCrc32(builder.getPatchClientBaseVersionInfo().crc32 );

        // mContext is inherited; the file lives in the app's database directory under the filename
        // the version info gives.
        mCityDatabase = mContext.getDatabasePath(builder.getPatchClientBaseVersionInfo().getFilename());


        // Unpacking happens only when the file is absent, so nothing here checks an existing
        // file's version or checksum.
        if (!mCityDatabase.exists()) {
            // Make sure we have a path to the file
            File parentFile = mCityDatabase.getParentFile();
            parentFile.mkdirs();
            // buildUncompress gets the parent directory, so it needs the directory that mkdirs
            // just created.
            builder.buildUncompress( mCityDatabase.getParent());
        }


        super.initializeDatabases();
    }



    @Override
    protected void doAttachDatabase(AuchanDriveConfig config)
    {
        super.doAttachDatabase(config);
        // The "city" alias here must match the one detached in detachSyncDatabase.
        mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, mCityDatabase.getAbsolutePath(), "city");
    }

    @Override
    protected void detachSyncDatabase()
    {
        super.detachSyncDatabase();
        mSQLiteManager.detachDatabaseOnly(CLIENT_NAME,"city");
    }
}
