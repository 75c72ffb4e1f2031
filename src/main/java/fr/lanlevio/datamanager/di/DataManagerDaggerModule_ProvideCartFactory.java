/*
 * Exposes DataManagerDaggerModule.provideCart as a Dagger Factory. get() and the static helpers
 * all reach proxyProvideCart, which calls the module and fails on null. Each call yields a new
 * CartImpl.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.Cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideCartFactory
    implements Factory<Cart> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideCartFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Cart get() {
    // Nothing is kept between calls, so consumers injected from this factory never share a Cart.
    return provideInstance(module);
  }

  public static Cart provideInstance(DataManagerDaggerModule module) {
    return proxyProvideCart(module);
  }

  public static DataManagerDaggerModule_ProvideCartFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideCartFactory(module);
  }

  public static Cart proxyProvideCart(DataManagerDaggerModule instance) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCart(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
