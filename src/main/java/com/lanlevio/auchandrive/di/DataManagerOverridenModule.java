/*
 * Replaces the data-manager library's own providers with objects taken from the app's
 * AppComponent. Code built on DataManagerSingletonModule therefore receives the managers, DAOs and
 * database objects that the app component supplies. Each overridden method first calls
 * Meldelio.evaluateEvent with its name and arguments. All but provideShelvesManager then read the
 * matching getter from DIManagerAuchanDrive.getAppComponent(); provideShelvesManager keeps the
 * superclass behaviour. Because that lookup happens at call time, DIManagerAuchanDrive.init must
 * have completed before any of the other providers is invoked, or an IllegalStateException
 * propagates.
 */
package com.lanlevio.auchandrive.di;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.patchclient.PatchClientManager;

import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.di.DataManagerSingletonModule;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

public class DataManagerOverridenModule extends DataManagerSingletonModule {

    /**
     * Only the superclass receives the context; no override in this class reads it directly.
     */
    public DataManagerOverridenModule(Context context) {
        super(context);
    }

    @Override
    protected DatabaseManager provideDatabaseManager(AuchanConfig auchanConfig) {
        // auchanConfig is only passed to evaluateEvent. The DatabaseManager comes from the app
        // component whatever config is given.
        Meldelio.evaluateEvent(this, "provideDatabaseManager", new Object[]{auchanConfig});
        // The component is fetched on every call rather than stored in a field, so after a later
        // init these providers read from the newly built component.
        return DIManagerAuchanDrive.getAppComponent().getDatabaseManager();
    }

    @Override
    protected PatchClientManager providePatchClientManager() {
        Meldelio.evaluateEvent(this, "providePatchClientManager", null);
        // Any exception from getAppComponent, such as the IllegalStateException thrown before
        // init, is not caught in this class and reaches whoever called the provider.
        return DIManagerAuchanDrive.getAppComponent().getPatchClientManager();
    }

    @Override
    protected CityManager provideCityManager() {
        Meldelio.evaluateEvent(this, "provideCityManager", null);
        return DIManagerAuchanDrive.getAppComponent().getCityManager();
    }

    @Override
    protected SubstitutionManager provideSubstitutionManager() {
        Meldelio.evaluateEvent(this, "provideSubstitutionManager", null);
        return DIManagerAuchanDrive.getAppComponent().getSubstitutionManager();
    }

    @Override
    protected DriveWinManager provideDriveWinManager() {
        Meldelio.evaluateEvent(this, "provideDriveWinManager", null);
        return DIManagerAuchanDrive.getAppComponent().getDriveWinManager();
    }

    @Override
    protected CartManager provideCartManager() {
        Meldelio.evaluateEvent(this, "provideCartManager", null);
        // Whether the data manager and the app share one CartManager is decided by what the app
        // component returns, not here.
        return DIManagerAuchanDrive.getAppComponent().getCartManager();
    }

    @Override
    protected LoggerManager provideLoggerManager() {
        Meldelio.evaluateEvent(this, "provideLoggerManager", null);
        return DIManagerAuchanDrive.getAppComponent().getLoggerManager();
    }

    @Override
    protected AuchanDriveOriginManager provideAuchanDriveOriginManager() {
        Meldelio.evaluateEvent(this, "provideAuchanDriveOriginManager", null);
        return DIManagerAuchanDrive.getAppComponent().getAuchanDriveOriginManager();
    }

    @Override
    protected ShelvesManager provideShelvesManager() {
        Meldelio.evaluateEvent(this, "provideShelvesManager", null);
        // Unlike every other override here, this one defers to DataManagerSingletonModule. The
        // ShelvesManager is therefore built by the library's own provider and is not taken from
        // the app component.
        return super.provideShelvesManager();
    }

    @Override
    protected TopCartManager provideTopCartManager() {
        Meldelio.evaluateEvent(this, "provideTopCartManager", null);
        return DIManagerAuchanDrive.getAppComponent().getTopCartManager();
    }

    @Override
    protected UserManager provideUserManager() {
        Meldelio.evaluateEvent(this, "provideUserManager", null);
        return DIManagerAuchanDrive.getAppComponent().getUserManager();
    }

    @Override
    protected SearchManager provideSearchManager() {
        Meldelio.evaluateEvent(this, "provideSearchManager", null);
        return DIManagerAuchanDrive.getAppComponent().getSearchManager();
    }

    @Override
    protected SyncServiceManager provideSyncServiceManager() {
        Meldelio.evaluateEvent(this, "provideSyncServiceManager", null);
        return DIManagerAuchanDrive.getAppComponent().getSyncServiceManager();
    }

    @Override
    protected ArrayListManager provideArrayListManager() {
        Meldelio.evaluateEvent(this, "provideArrayListManager", null);
        return DIManagerAuchanDrive.getAppComponent().getArrayListManager();
    }

    @Override
    protected SuggestionDao provideSuggestionDao() {
        Meldelio.evaluateEvent(this, "provideSuggestionDao", null);
        // The DAO overrides from here on follow the same pattern as the managers above. The
        // database access objects used by the data manager therefore come from the app component,
        // alongside the DatabaseManager.
        return DIManagerAuchanDrive.getAppComponent().getSuggestionDao();
    }
    @Override
    protected SubstitutionDao provideSubstitutionDao() {
        Meldelio.evaluateEvent(this, "provideSubstitutionDao", null);
        return DIManagerAuchanDrive.getAppComponent().getSubstitutionDao();
    }
    @Override
    protected DriveWinDao provideDriveWinDao() {
        Meldelio.evaluateEvent(this, "provideDriveWinDao", null);
        return DIManagerAuchanDrive.getAppComponent().getDriveWinDao();
    }
    @Override
    protected StoreDao provideStoreDao() {
        Meldelio.evaluateEvent(this, "provideStoreDao", null);
        return DIManagerAuchanDrive.getAppComponent().getStoreDao();
    }
    @Override
    protected CartDao provideCartDao() {
        Meldelio.evaluateEvent(this, "provideCartDao", null);
        return DIManagerAuchanDrive.getAppComponent().getCartDao();
    }
    @Override
    protected SQLRequest provideSQLRequest() {
        Meldelio.evaluateEvent(this, "provideSQLRequest", null);
        // SQLRequest is also taken from the app component, so both sides see the same request
        // object only if the component returns a shared one.
        return DIManagerAuchanDrive.getAppComponent().getSQLRequest();
    }
}
