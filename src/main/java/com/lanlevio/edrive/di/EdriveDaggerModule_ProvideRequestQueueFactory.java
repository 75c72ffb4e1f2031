/*
 * Provides the Volley RequestQueue that network requests are added to, obtained from
 * EdriveDaggerModule.provideRequestQueue through get, provideInstance and
 * proxyProvideRequestQueue.
 */
package com.lanlevio.edrive.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideRequestQueueFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, so whether one queue is shared is decided by
   * provideRequestQueue.
   */
  @Override
  public RequestQueue get() {
    return provideInstance(module);
  }

  public static RequestQueue provideInstance(EdriveDaggerModule module) {
    return proxyProvideRequestQueue(module);
  }

  public static EdriveDaggerModule_ProvideRequestQueueFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideRequestQueueFactory(module);
  }

  /**
   * A null queue from the module throws NullPointerException here.
   */
  public static RequestQueue proxyProvideRequestQueue(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideRequestQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
