/*
 * Fills the three injectable fields of a DatabaseManagerImpl from providers given at construction.
 * injectMembers asks each provider for one value per call and assigns it through the static inject
 * methods. Those methods write the protected fields directly because both classes share a package,
 * and they can also set a single field without any provider.
 */
package com.lanlevio.edrive.db;

import android.content.Context;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManagerImpl_MembersInjector implements MembersInjector<DatabaseManagerImpl> {
  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  private final Provider<Context> mContextProvider;

  public DatabaseManagerImpl_MembersInjector(Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<SQLRequest> sqlRequestProvider, Provider<Context> mContextProvider) {  
    this.auchanConfigProvider = auchanConfigProvider;
    this.sqlRequestProvider = sqlRequestProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DatabaseManagerImpl> create(
      Provider<AuchanDriveConfig> auchanConfigProvider, Provider<SQLRequest> sqlRequestProvider, 
      Provider<Context> mContextProvider) {  
    return new DatabaseManagerImpl_MembersInjector(auchanConfigProvider, sqlRequestProvider, mContextProvider);
  }

  /**
   * DatabaseManagerImpl's constructor reads mContext right after its inject call and may use
   * auchanConfig and sqlRequest while still constructing, so all three must be assigned before
   * that call returns.
   */
  @Override public void injectMembers(DatabaseManagerImpl instance) {  
    injectAuchanConfig(instance, auchanConfigProvider.get());
    injectSqlRequest(instance, sqlRequestProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectAuchanConfig(DatabaseManagerImpl instance, AuchanDriveConfig auchanConfig) {
    instance.auchanConfig = auchanConfig;
  }

  public static void injectSqlRequest(DatabaseManagerImpl instance, SQLRequest sqlRequest) {
    instance.sqlRequest = sqlRequest;
  }

  public static void injectMContext(DatabaseManagerImpl instance, Context mContext) {
    instance.mContext = mContext;
  }
}
