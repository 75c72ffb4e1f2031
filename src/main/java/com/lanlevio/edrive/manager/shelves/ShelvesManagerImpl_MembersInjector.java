/*
 * Sets the four @Inject fields of ShelvesManagerImpl from the providers given to create or the
 * constructor. injectMembers calls get() once each for shelvesDao, config and mDatabaseManager and
 * stores the resulting instances. The StockoutAction provider is stored as it is, so
 * ShelvesManagerImpl calls get() itself whenever getStockOutAction runs. The static inject methods
 * write the protected and package-visible fields directly, which works because this class shares
 * their package.
 */
package com.lanlevio.edrive.manager.shelves;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelvesManagerImpl_MembersInjector implements MembersInjector<ShelvesManagerImpl> {
  private final Provider<ShelvesDao> shelvesDaoProvider;

  private final Provider<StockoutAction> stockOutProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public ShelvesManagerImpl_MembersInjector(
      Provider<ShelvesDao> shelvesDaoProvider,
      Provider<StockoutAction> stockOutProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.shelvesDaoProvider = shelvesDaoProvider;
    this.stockOutProvider = stockOutProvider;
    this.configProvider = configProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  /**
   * Gives the same result as the constructor; the providers are kept unresolved until
   * injectMembers runs.
   */
  public static MembersInjector<ShelvesManagerImpl> create(
      Provider<ShelvesDao> shelvesDaoProvider,
      Provider<StockoutAction> stockOutProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new ShelvesManagerImpl_MembersInjector(
        shelvesDaoProvider, stockOutProvider, configProvider, mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(ShelvesManagerImpl instance) {
    injectShelvesDao(instance, shelvesDaoProvider.get());
    // Passed without get(), to match the Provider<StockoutAction> field type.
    injectStockOutProvider(instance, stockOutProvider);
    injectConfig(instance, configProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  public static void injectShelvesDao(ShelvesManagerImpl instance, ShelvesDao shelvesDao) {
    instance.shelvesDao = shelvesDao;
  }

  public static void injectStockOutProvider(
      ShelvesManagerImpl instance, Provider<StockoutAction> stockOutProvider) {
    instance.stockOutProvider = stockOutProvider;
  }

  public static void injectConfig(ShelvesManagerImpl instance, AuchanDriveConfig config) {
    instance.config = config;
  }

  public static void injectMDatabaseManager(
      ShelvesManagerImpl instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }
}
