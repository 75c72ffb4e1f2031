/*
 * Dagger members injector for TopCartDaoImpl. It sets only the inherited database manager, through
 * the base DAO injector, because the DAO declares no injectable fields of its own.
 */
package com.lanlevio.edrive.manager.topcart.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCartDaoImpl_MembersInjector implements MembersInjector<TopCartDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public TopCartDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<TopCartDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new TopCartDaoImpl_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(TopCartDaoImpl instance) {
    // Calls get at every injection, so whether DAOs share one manager depends on the provider's
    // scoping.
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
  }
}
