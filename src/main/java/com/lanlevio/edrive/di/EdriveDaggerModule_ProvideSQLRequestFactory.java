/*
 * Supplies Dagger with the SQLRequest from EdriveDaggerModule.provideSQLRequest. get delegates to
 * provideInstance, which delegates to proxyProvideSQLRequest, so the module is called once per
 * request, and create ties a factory to one module.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.SQLRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SQLRequest straight from the module, with no caching in this class.
 */
public final class EdriveDaggerModule_ProvideSQLRequestFactory implements Factory<SQLRequest> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSQLRequestFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SQLRequest get() {
    return provideInstance(module);
  }

  public static SQLRequest provideInstance(EdriveDaggerModule module) {
    return proxyProvideSQLRequest(module);
  }

  public static EdriveDaggerModule_ProvideSQLRequestFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSQLRequestFactory(module);
  }

  public static SQLRequest proxyProvideSQLRequest(EdriveDaggerModule instance) {
    // checkNotNull rejects a null from provideSQLRequest with a NullPointerException carrying this
    // message, so injection never receives null.
    return Preconditions.checkNotNull(instance.provideSQLRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
