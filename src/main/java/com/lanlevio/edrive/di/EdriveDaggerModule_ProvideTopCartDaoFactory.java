/*
 * Supplies TopCartDao objects through EdriveDaggerModule.provideTopCartDao: get() hands the held
 * module to provideInstance, and the static proxy calls the module method and checks its result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideTopCartDaoFactory implements Factory<TopCartDao> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideTopCartDaoFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public TopCartDao get() {
    return provideInstance(module);
  }

  public static TopCartDao provideInstance(EdriveDaggerModule module) {
    return proxyProvideTopCartDao(module);
  }

  public static EdriveDaggerModule_ProvideTopCartDaoFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideTopCartDaoFactory(module);
  }

  public static TopCartDao proxyProvideTopCartDao(EdriveDaggerModule instance) {
    // A null DAO throws NullPointerException with this message, and since nothing is cached every
    // get() repeats this call.
    return Preconditions.checkNotNull(instance.provideTopCartDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
