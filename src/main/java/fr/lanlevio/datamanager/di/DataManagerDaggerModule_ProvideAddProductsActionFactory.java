/*
 * Adapts DataManagerDaggerModule.provideAddProductsAction to Dagger's Factory interface. get(),
 * provideInstance and the proxy form a chain that always reaches the module method through a null
 * check. The object returned is an AuchanDriveProductsActionImpl typed as AddProductsAction.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideAddProductsActionFactory
    implements Factory<AddProductsAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAddProductsActionFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public AddProductsAction get() {
    // Calls the module on every get(), so each call returns a new action instance.
    return provideInstance(module);
  }

  public static AddProductsAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAddProductsAction(module);
  }

  public static DataManagerDaggerModule_ProvideAddProductsActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAddProductsActionFactory(module);
  }

  public static AddProductsAction proxyProvideAddProductsAction(
      DataManagerDaggerModule instance) {
    // A null from the module would throw NullPointerException here with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideAddProductsAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
