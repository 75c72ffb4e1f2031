/*
 * Dagger members injector that sets the protected databaseManager field of a BaseDAO. The value
 * comes from the provider given to the constructor or to create. The static injectDatabaseManager
 * lets subclass injectors set the field directly.
 */
package com.lanlevio.base;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDAO_MembersInjector implements MembersInjector<BaseDAO> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public BaseDAO_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {  
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<BaseDAO> create(Provider<DatabaseManager> databaseManagerProvider) {  
    return new BaseDAO_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(BaseDAO instance) {  
    // A value is fetched from the provider at each call.
    injectDatabaseManager(instance, databaseManagerProvider.get());
  }

  public static void injectDatabaseManager(BaseDAO instance, DatabaseManager databaseManager) {  
    instance.databaseManager = databaseManager;
  }
}
