/*
 * Wraps the module's provideSearchManager so a Dagger component can get the manager through the
 * Factory interface. A call to get() goes through getInstance and the static provideInstance to
 * the static proxy method, which calls the module and returns its result. The static methods need
 * no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's SearchManager; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
    /**
     * Every call goes to this one module, so whether a single manager is shared depends only on
     * the module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideSearchManagerFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public SearchManager get() {
        return getInstance();
    }

    public SearchManager getInstance() {
        return provideInstance(module);
    }

    public static SearchManager provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideSearchManager(module);
    }

    public static AuchanDriveDaggerModule_ProvideSearchManagerFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideSearchManagerFactory(module);
    }

    public static SearchManager proxyProvideSearchManager(AuchanDriveDaggerModule instance) {
        // A null manager from the module ends here in a NullPointerException carrying the shown
        // message.
        return Preconditions.checkNotNull(instance.provideSearchManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
