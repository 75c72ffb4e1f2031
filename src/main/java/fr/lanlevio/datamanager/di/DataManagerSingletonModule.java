/*
 * Dagger module that supplies one shared instance of each data-layer manager, DAO and SQL helper.
 * Each @Provides method builds a fresh implementation object, and under the @Singleton scope the
 * owning component keeps that first object and reuses it. Only the logger uses the Android context
 * captured at construction. Only the database manager needs another binding, an AuchanConfig,
 * which the component must be able to supply. The companion factory classes call these methods
 * through static proxy helpers and throw if one returns null.
 */
package fr.lanlevio.datamanager.di;

import android.content.Context;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManagerImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.Provides;

import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.manager.AuchanDriveDatabaseManager;
import fr.lanlevio.datamanager.manager.cart.AuchanDriveCartManagerImpl;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.manager.city.CityManagerImpl;
import fr.lanlevio.datamanager.manager.db.SQLRequestImpl;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManagerImpl;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDaoImpl;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManagerImpl;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManagerImpl;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDaoImpl;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDaoImpl;
import fr.lanlevio.datamanager.manager.store.StoreDaoImpl;
import fr.lanlevio.datamanager.manager.synchro.AuchanDrivePatchClientManagerImpl;

import javax.inject.Singleton;

/**
 * The factories hold an instance of this module and call its non-static provide methods on it.
 * Because there is no no-argument constructor, whoever builds the component must create the module
 * with a context and pass it in.
 */
@dagger.Module
public class DataManagerSingletonModule {

    /**
     * Set once by the constructor and read only by provideLoggerManager; no other provider touches
     * it.
     */
    private Context mContext;


    /**
     * Stores the given context as is with no null check, so a null context reaches LoggerManager
     * unchanged.
     */
    public DataManagerSingletonModule(Context context) {
        mContext = context;
    }

    /**
     * AuchanConfig is not built here: Dagger resolves it from another binding in the graph and
     * passes it in. This is the only provider in the module that takes a parameter.
     */
    @Singleton
    @Provides
    protected DatabaseManager provideDatabaseManager(AuchanConfig mAuchanConfig) {
        return new AuchanDriveDatabaseManager(mAuchanConfig);
    }

    /**
     * The PatchClientManager interface comes from a shared package but is bound to an
     * implementation from this module's own package.
     */
    @Singleton
    @Provides
    protected PatchClientManager providePatchClientManager() {
        return new AuchanDrivePatchClientManagerImpl();
    }

    @Singleton
    @Provides
    protected CityManager provideCityManager() {
        return new CityManagerImpl();
    }

    @Singleton
    @Provides
    protected SubstitutionManager provideSubstitutionManager() {
        return new SubstitutionManagerImpl();
    }


    @Singleton
    @Provides
    protected DriveWinManager provideDriveWinManager() {
        return new DriveWinManagerImpl();
    }

    /**
     * The shared CartManager interface is bound to the cart implementation from this module's
     * package, so every injection of CartManager receives that class.
     */
    @Singleton
    @Provides
    protected CartManager provideCartManager() {
        return new AuchanDriveCartManagerImpl();
    }

    /**
     * The only provider that uses mContext, so the logger works with whichever context the module
     * was created with.
     */
    @Singleton
    @Provides
    protected LoggerManager provideLoggerManager() {
        return new LoggerManager(mContext);
    }

    @Singleton
    @Provides
    protected AuchanDriveOriginManager provideAuchanDriveOriginManager() {
        return new AuchanDriveOriginManagerImpl();
    }

    @Singleton
    @Provides
    protected ShelvesManager provideShelvesManager() {
        return new ShelvesManagerImpl();
    }

    @Singleton
    @Provides
    protected TopCartManager provideTopCartManager() {
        return new TopCartManagerImpl();
    }

    @Singleton
    @Provides
    protected UserManager provideUserManager() {
        return new UserManagerImpl();
    }

    @Singleton
    @Provides
    protected SearchManager provideSearchManager() {
        return new SearchManagerImpl();
    }

    @Singleton
    @Provides
    protected SyncServiceManager provideSyncServiceManager() {
        return new SyncServiceManagerImpl();
    }

    @Singleton
    @Provides
    protected ArrayListManager provideArrayListManager() {
        return new ArrayListManagerImpl();
    }

    /**
     * Package-private rather than protected like its neighbours; the factories, being in the same
     * package, can still call it.
     */
    @Singleton
    @Provides
    StoreManager provideStoreManager() {
        return new StoreManagerImpl();
    }

    /**
     * The DAO providers from here down follow the manager pattern. Each takes no arguments and
     * returns a new implementation, which the scope then shares.
     */
    @Singleton
    @Provides
    protected SuggestionDao provideSuggestionDao() {
        return new SuggestionDaoImpl();
    }

    @Singleton
    @Provides
    protected SubstitutionDao provideSubstitutionDao() {
        return new SubstitutionDaoImpl();
    }

    @Singleton
    @Provides
    protected DriveWinDao provideDriveWinDao() {
        return new DriveWinDaoImpl();
    }

    /**
     * StoreDao is a shared interface, but its implementation comes from this module's own store
     * package.
     */
    @Singleton
    @Provides
    protected StoreDao provideStoreDao() {
        return new StoreDaoImpl();
    }

    @Singleton
    @Provides
    protected CartDao provideCartDao() {
        return new CartDaoImpl();
    }

    /**
     * SQLRequest is likewise bound to an implementation from this module's db package.
     */
    @Singleton
    @Provides
    protected SQLRequest provideSQLRequest() {
        return new SQLRequestImpl();
    }

    @Singleton
    @Provides
    protected SearchDao provideSearchDao() {
        return new SearchDaoImpl();
    }
}
