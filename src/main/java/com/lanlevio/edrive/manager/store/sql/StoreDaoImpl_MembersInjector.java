/*
 * Fills a StoreDaoImpl's injected fields. The DatabaseManager inherited from BaseDAO is set
 * through BaseDAO_MembersInjector, then the class's own sqlRequest is set. Each value is taken
 * from its provider once per injectMembers call.
 */
package com.lanlevio.edrive.manager.store.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDaoImpl_MembersInjector implements MembersInjector<StoreDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  public StoreDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider,
      Provider<SQLRequest> sqlRequestProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  public static MembersInjector<StoreDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    return new StoreDaoImpl_MembersInjector(databaseManagerProvider, sqlRequestProvider);
  }

  @Override
  public void injectMembers(StoreDaoImpl instance) {
    // Both fields must be set before the DAO is used. get, getAll and searchCities all read
    // databaseManager, and get and getAll also read sqlRequest.
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    injectSqlRequest(instance, sqlRequestProvider.get());
  }

  public static void injectSqlRequest(StoreDaoImpl instance, SQLRequest sqlRequest) {
    instance.sqlRequest = sqlRequest;
  }
}
