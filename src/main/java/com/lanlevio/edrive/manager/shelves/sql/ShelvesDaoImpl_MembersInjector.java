/*
 * Fills the injected fields of a ShelvesDaoImpl from two providers. injectMembers first passes the
 * DatabaseManager to BaseDAO_MembersInjector, which sets the field inherited from BaseDAO, and
 * then sets the class's own sqlRequest field. Each provider is read once per call.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelvesDaoImpl_MembersInjector implements MembersInjector<ShelvesDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  public ShelvesDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider,
      Provider<SQLRequest> sqlRequestProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  public static MembersInjector<ShelvesDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    return new ShelvesDaoImpl_MembersInjector(databaseManagerProvider, sqlRequestProvider);
  }

  @Override
  public void injectMembers(ShelvesDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    injectSqlRequest(instance, sqlRequestProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectSqlRequest(ShelvesDaoImpl instance, SQLRequest sqlRequest) {
    instance.sqlRequest = sqlRequest;
  }
}
