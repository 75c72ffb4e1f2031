/*
 * Sets the two injected fields of a StoreDaoImpl from Dagger providers. injectMembers draws one
 * value from each provider per call and assigns it straight to the protected field, which is
 * allowed because both classes share a package.
 */
package fr.lanlevio.datamanager.manager.store;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDaoImpl_MembersInjector implements MembersInjector<StoreDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  public StoreDaoImpl_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SQLRequest> sqlRequestProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  public static MembersInjector<StoreDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SQLRequest> sqlRequestProvider) {
    return new StoreDaoImpl_MembersInjector(databaseManagerProvider, sqlRequestProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared depends on how those
   * providers are scoped.
   */
  @Override
  public void injectMembers(StoreDaoImpl instance) {
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectSqlRequest(instance, sqlRequestProvider.get());
  }

  public static void injectDatabaseManager(StoreDaoImpl instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectSqlRequest(StoreDaoImpl instance, SQLRequest sqlRequest) {
    instance.sqlRequest = sqlRequest;
  }
}
