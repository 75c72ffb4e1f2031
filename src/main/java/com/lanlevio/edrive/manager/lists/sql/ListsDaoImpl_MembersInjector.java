/*
 * Dagger members injector for ListsDaoImpl. It holds a Provider of DatabaseManager, and
 * injectMembers takes an instance from it and sets it on the DAO through BaseDAO's own injector.
 */
package com.lanlevio.edrive.manager.lists.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsDaoImpl_MembersInjector implements MembersInjector<ListsDaoImpl> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ListsDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<ListsDaoImpl> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ListsDaoImpl_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(ListsDaoImpl instance) {
    // The provider is asked again on each call, so whether DAOs share a DatabaseManager depends on
    // how that provider is scoped.
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
  }
}
