/*
 * Fills PatchClientManagerImpl's injected fields from javax.inject providers, in Dagger's
 * members-injector form. injectMembers resolves Context, config and DatabaseManager at once.
 * UserManager and RecommendationManager are wrapped by DoubleCheck.lazy, so each is created on its
 * first get() and then reused. The static inject methods write the protected fields directly,
 * which works because this class is in the same package.
 */
package com.lanlevio.patchclient;

import android.content.Context;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PatchClientManagerImpl_MembersInjector implements MembersInjector<PatchClientManagerImpl> {
    private final Provider<Context> mContextProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<UserManager> muserManagerProvider;
    private final Provider<RecommendationManager> recommendationManagerProvider;
    private final Provider<DatabaseManager> mDatabaseManagerProvider;

    /**
     * Only keeps the providers; nothing is resolved until injectMembers runs.
     */
    public PatchClientManagerImpl_MembersInjector(Provider<Context> mContextProvider, Provider<AuchanDriveConfig> configProvider, Provider<UserManager> muserManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<DatabaseManager> mDatabaseManagerProvider) {
        this.mContextProvider = mContextProvider;
        this.configProvider = configProvider;
        this.muserManagerProvider = muserManagerProvider;
        this.recommendationManagerProvider = recommendationManagerProvider;
        this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    }

    /**
     * Static factory that takes the same five providers, in the same order, as the constructor.
     */
    public static MembersInjector<PatchClientManagerImpl> create(Provider<Context> mContextProvider, Provider<AuchanDriveConfig> configProvider, Provider<UserManager> muserManagerProvider, Provider<RecommendationManager> recommendationManagerProvider, Provider<DatabaseManager> mDatabaseManagerProvider) {
        return new PatchClientManagerImpl_MembersInjector(mContextProvider, configProvider, muserManagerProvider, recommendationManagerProvider, mDatabaseManagerProvider);
    }

    @Override
    public void injectMembers(PatchClientManagerImpl instance) {
        // Eager fields receive the instance each provider returns at injection time.
        injectMContext(instance, mContextProvider.get());
        injectConfig(instance, configProvider.get());
        // DoubleCheck.lazy defers the provider call to the first get() and caches its result, so
        // the managers are only built when a synchronization first uses them.
        injectMuserManager(instance, DoubleCheck.lazy(muserManagerProvider));
        injectRecommendationManager(instance, DoubleCheck.lazy(recommendationManagerProvider));
        injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
    }

    /**
     * Each static setter assigns one field and can be called without an injector instance.
     */
    public static void injectMContext(PatchClientManagerImpl instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectConfig(PatchClientManagerImpl instance, AuchanDriveConfig config) {
        instance.config = config;
    }

    public static void injectMuserManager(PatchClientManagerImpl instance, Lazy<UserManager> muserManager) {
        instance.muserManager = muserManager;
    }

    public static void injectRecommendationManager(PatchClientManagerImpl instance, Lazy<RecommendationManager> recommendationManager) {
        instance.recommendationManager = recommendationManager;
    }

    public static void injectMDatabaseManager(PatchClientManagerImpl instance, DatabaseManager mDatabaseManager) {
        instance.mDatabaseManager = mDatabaseManager;
    }
}
