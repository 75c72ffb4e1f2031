/*
 * Supplies the Volley RequestQueue to Dagger by delegating to the module's provideRequestQueue.
 * Control runs from get() to provideInstance to the proxy, which makes the module call and rejects
 * a null queue.
 */
package fr.lanlevio.datamanager.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideRequestQueueFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public RequestQueue get() {
    // Nothing is stored between calls; any sharing of one queue must come from the module method.
    return provideInstance(module);
  }

  public static RequestQueue provideInstance(DataManagerDaggerModule module) {
    return proxyProvideRequestQueue(module);
  }

  public static DataManagerDaggerModule_ProvideRequestQueueFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideRequestQueueFactory(module);
  }

  public static RequestQueue proxyProvideRequestQueue(DataManagerDaggerModule instance) {
    // A null queue causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRequestQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
