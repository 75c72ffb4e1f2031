/*
 * Fills the fields that PatchClientManagerImpl declares, on an instance of its subclass, by
 * delegating each assignment to the static helpers of PatchClientManagerImpl_MembersInjector. It
 * keeps one provider per dependency, five in all, received through the constructor or through
 * create.
 */
package fr.lanlevio.datamanager.manager.synchro;

import android.content.Context;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.patchclient.PatchClientManagerImpl_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuchanDrivePatchClientManagerImpl_MembersInjector implements MembersInjector<AuchanDrivePatchClientManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  /**
   * Provider for the user manager; injectMembers never calls it directly, only through the Lazy
   * wrapper it builds.
   */
  private final Provider<UserManager> muserManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public AuchanDrivePatchClientManagerImpl_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<UserManager> muserManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.configProvider = configProvider;
    this.muserManagerProvider = muserManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AuchanDrivePatchClientManagerImpl> create(
      Provider<Context> mContextProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<UserManager> muserManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new AuchanDrivePatchClientManagerImpl_MembersInjector(
        mContextProvider,
        configProvider,
        muserManagerProvider,
        recommendationManagerProvider,
        mDatabaseManagerProvider);
  }

  /**
   * Context, config and database manager are taken from their providers at once. The user manager
   * and recommendation manager are wrapped with DoubleCheck.lazy, so each is requested from its
   * provider only on the first get() and then cached for that instance. Those two can therefore be
   * built after injection finishes, and are not built at all if never used.
   */
  @Override
  public void injectMembers(AuchanDrivePatchClientManagerImpl instance) {
    PatchClientManagerImpl_MembersInjector.injectMContext(instance, mContextProvider.get());
    PatchClientManagerImpl_MembersInjector.injectConfig(instance, configProvider.get());
    PatchClientManagerImpl_MembersInjector.injectMuserManager(instance, DoubleCheck.lazy(muserManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectRecommendationManager(instance, DoubleCheck.lazy(recommendationManagerProvider));
    PatchClientManagerImpl_MembersInjector.injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }
}
