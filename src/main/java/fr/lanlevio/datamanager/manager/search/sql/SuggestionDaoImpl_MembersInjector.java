/*
 * Sets the databaseManager field of a SuggestionDaoImpl in one of two ways. injectMembers asks the
 * held provider for a value once per call, while the static injectDatabaseManager takes an
 * instance supplied by the caller.
 */
package fr.lanlevio.datamanager.manager.search.sql;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionDaoImpl_MembersInjector
    implements MembersInjector<SuggestionDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public SuggestionDaoImpl_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, wrapping the same single provider.
   */
  public static MembersInjector<SuggestionDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new SuggestionDaoImpl_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(SuggestionDaoImpl instance) {
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectDatabaseManager(
      SuggestionDaoImpl instance, DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
