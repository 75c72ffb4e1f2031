/*
 * Dagger factory that produces the CartDao by calling provideCartDao on the module it was built
 * with, passing through provideInstance and a null-checking proxy.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.sql.CartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideCartDaoFactory implements Factory<CartDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideCartDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public CartDao get() {
    // Holds no cached DAO, so each get builds a new CartDaoImpl through the module.
    return provideInstance(module);
  }

  public static CartDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideCartDao(module);
  }

  public static DataManagerSingletonModule_ProvideCartDaoFactory create(DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideCartDaoFactory(module);
  }

  public static CartDao proxyProvideCartDao(DataManagerSingletonModule instance) {
    // checkNotNull turns a null from the provider into an immediate NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCartDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
