/*
 * Wraps the module's provideSQLRequest so a Dagger component can get the request object through
 * the Factory interface. A call to get() goes through getInstance and the static provideInstance
 * to the static proxy method, which calls the module and returns its result. The static methods
 * need no factory instance.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.edrive.db.SQLRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's SQLRequest; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvideSQLRequestFactory implements Factory<SQLRequest> {
    /**
     * Every call goes to this one module, so whether one object is shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideSQLRequestFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public SQLRequest get() {
        return getInstance();
    }

    public SQLRequest getInstance() {
        return provideInstance(module);
    }

    public static SQLRequest provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvideSQLRequest(module);
    }

    public static AuchanDriveDaggerModule_ProvideSQLRequestFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvideSQLRequestFactory(module);
    }

    public static SQLRequest proxyProvideSQLRequest(AuchanDriveDaggerModule instance) {
        // A null result from the module ends here in a NullPointerException.
        return Preconditions.checkNotNull(instance.provideSQLRequest(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
