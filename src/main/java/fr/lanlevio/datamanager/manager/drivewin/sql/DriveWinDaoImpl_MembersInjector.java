/*
 * Dagger member injector for DriveWinDaoImpl. injectMembers takes a DatabaseManager from the
 * provider and the static setter assigns it to the DAO's package-visible field.
 */
package fr.lanlevio.datamanager.manager.drivewin.sql;

import com.lanlevio.edrive.db.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriveWinDaoImpl_MembersInjector implements MembersInjector<DriveWinDaoImpl> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public DriveWinDaoImpl_MembersInjector(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<DriveWinDaoImpl> create(Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new DriveWinDaoImpl_MembersInjector(mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(DriveWinDaoImpl instance) {
    // The provider is asked on every injection, so whether DAOs share one DatabaseManager depends
    // on its binding.
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  public static void injectMDatabaseManager(DriveWinDaoImpl instance,
      DatabaseManager mDatabaseManager) {
    // The direct write is possible because mDatabaseManager is package-private in this same
    // package.
    instance.mDatabaseManager = mDatabaseManager;
  }
}
