/*
 * Sets the databaseManager field of a SubstitutionDaoImpl. injectMembers asks the held provider
 * for a value on each call, while the static injectDatabaseManager assigns an instance the caller
 * already has and bypasses the provider.
 */
package fr.lanlevio.datamanager.manager.search.sql;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubstitutionDaoImpl_MembersInjector
    implements MembersInjector<SubstitutionDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public SubstitutionDaoImpl_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<SubstitutionDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new SubstitutionDaoImpl_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(SubstitutionDaoImpl instance) {
    // Writes the field directly, which works because the field is package-private and this class
    // shares its package.
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectDatabaseManager(
      SubstitutionDaoImpl instance, DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
