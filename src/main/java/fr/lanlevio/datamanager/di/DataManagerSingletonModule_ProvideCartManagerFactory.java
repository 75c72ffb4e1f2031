/*
 * Dagger factory for CartManager. get forwards to provideInstance, which calls the module's
 * provideCartManager through the proxy and rejects null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideCartManagerFactory implements Factory<CartManager> {
  /**
   * Fixed at construction; create and the constructor are the two ways to obtain a factory bound
   * to a module.
   */
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideCartManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public CartManager get() {
    return provideInstance(module);
  }

  public static CartManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideCartManager(module);
  }

  public static DataManagerSingletonModule_ProvideCartManagerFactory create(DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideCartManagerFactory(module);
  }

  public static CartManager proxyProvideCartManager(DataManagerSingletonModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideCartManager returns
    // null; otherwise it returns the manager unchanged.
    return Preconditions.checkNotNull(instance.provideCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
