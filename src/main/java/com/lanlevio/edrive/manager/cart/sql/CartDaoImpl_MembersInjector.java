/*
 * Members injector for CartDaoImpl. It holds a provider of DatabaseManager, and on injectMembers
 * it takes a value from that provider and passes it to the BaseDAO injection routine, which sets
 * the database manager that the DAO inherits.
 */
package com.lanlevio.edrive.manager.cart.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDaoImpl_MembersInjector implements MembersInjector<CartDaoImpl> {

  private final Provider<DatabaseManager> databaseManagerProvider;

  public CartDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {

    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<CartDaoImpl> create(Provider<DatabaseManager> databaseManagerProvider) {
    return new CartDaoImpl_MembersInjector(databaseManagerProvider);
  }

  @Override public void injectMembers(CartDaoImpl instance) {
    BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
  }
}
