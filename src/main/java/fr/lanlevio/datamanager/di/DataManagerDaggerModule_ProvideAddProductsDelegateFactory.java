/*
 * Exposes DataManagerDaggerModule.provideAddProductsDelegate as a Dagger Factory. get() and the
 * static provideInstance both funnel into proxyProvideAddProductsDelegate, which calls the module
 * and rejects null. With the current module the result is always a new AddProductsDelegateV2.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideAddProductsDelegateFactory
    implements Factory<AddProductsDelegate> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAddProductsDelegateFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public AddProductsDelegate get() {
    // No caching, so each get() builds another delegate.
    return provideInstance(module);
  }

  public static AddProductsDelegate provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAddProductsDelegate(module);
  }

  public static DataManagerDaggerModule_ProvideAddProductsDelegateFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAddProductsDelegateFactory(module);
  }

  public static AddProductsDelegate proxyProvideAddProductsDelegate(
      DataManagerDaggerModule instance) {
    // Guards against a null delegate with NullPointerException and the fixed message.
    return Preconditions.checkNotNull(
        instance.provideAddProductsDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
