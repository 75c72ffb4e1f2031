/*
 * Dagger member injector for DriveWinManagerImpl. injectMembers asks the provider for a
 * DriveWinDao and hands it to the static setter, which writes the manager's field directly.
 */
package fr.lanlevio.datamanager.manager.drivewin;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;

import javax.inject.Provider;

public final class DriveWinManagerImpl_MembersInjector implements MembersInjector<DriveWinManagerImpl> {
  private final Provider<DriveWinDao> mDriveWinDaoProvider;

  public DriveWinManagerImpl_MembersInjector(Provider<DriveWinDao> mDriveWinDaoProvider) {
    this.mDriveWinDaoProvider = mDriveWinDaoProvider;
  }

  public static MembersInjector<DriveWinManagerImpl> create(Provider<DriveWinDao> mDriveWinDaoProvider) {
    return new DriveWinManagerImpl_MembersInjector(mDriveWinDaoProvider);
  }

  @Override
  public void injectMembers(DriveWinManagerImpl instance) {
    // The provider is asked on each injection, so whether managers share one DAO depends on how
    // the provider is bound.
    injectMDriveWinDao(instance, mDriveWinDaoProvider.get());
  }

  /**
   * A direct field write works only because mDriveWinDao has no access modifier and this class
   * sits in the same package.
   */
  public static void injectMDriveWinDao(DriveWinManagerImpl instance, DriveWinDao mDriveWinDao) {
    instance.mDriveWinDao = mDriveWinDao;
  }
}
