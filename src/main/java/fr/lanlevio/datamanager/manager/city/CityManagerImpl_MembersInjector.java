/*
 * Generated Dagger injector for CityManagerImpl: it holds a Provider of DatabaseManager and writes
 * the value into the instance's field, either through injectMembers or the static helper.
 */
package fr.lanlevio.datamanager.manager.city;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityManagerImpl_MembersInjector implements MembersInjector<CityManagerImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CityManagerImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<CityManagerImpl> create(Provider<DatabaseManager> databaseManagerProvider) {
    return new CityManagerImpl_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(CityManagerImpl instance) {
    // The provider is asked again on every call, so whether instances share one DatabaseManager
    // depends on how that binding is scoped.
    injectDatabaseManager(instance, databaseManagerProvider.get());
  }

  public static void injectDatabaseManager(CityManagerImpl instance, DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
