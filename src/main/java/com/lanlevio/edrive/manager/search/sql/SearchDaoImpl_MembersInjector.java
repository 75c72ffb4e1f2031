/*
 * Dagger members injector for SearchDaoImpl. injectMembers calls get() on each provider every time
 * it runs and hands the base field to BaseDAO_MembersInjector, so the values depend on how each
 * provider is scoped.
 */
package com.lanlevio.edrive.manager.search.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of SearchDaoImpl: the inherited databaseManager, then sqlRequest.
 */
public final class SearchDaoImpl_MembersInjector implements MembersInjector<SearchDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  public SearchDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider,
      Provider<SQLRequest> sqlRequestProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  public static MembersInjector<SearchDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    // Only keeps the providers; nothing is resolved until injectMembers runs.
    return new SearchDaoImpl_MembersInjector(databaseManagerProvider, sqlRequestProvider);
  }

  @Override
  public void injectMembers(SearchDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    injectSqlRequest(instance, sqlRequestProvider.get());
  }

  public static void injectSqlRequest(SearchDaoImpl instance, SQLRequest sqlRequest) {
    // Direct assignment works because sqlRequest is protected and this class is in SearchDaoImpl's
    // package.
    instance.sqlRequest = sqlRequest;
  }
}
