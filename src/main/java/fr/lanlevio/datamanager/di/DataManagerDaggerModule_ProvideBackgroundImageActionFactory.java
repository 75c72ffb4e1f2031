/*
 * Adapts DataManagerDaggerModule.provideBackgroundImageAction to Dagger's Factory interface. Every
 * route, whether get(), provideInstance or the proxy, reaches the module method and checks its
 * result for null. Callers receive a BackgroundImageActionImpl typed as BackgroundImageAction.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideBackgroundImageActionFactory
    implements Factory<BackgroundImageAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideBackgroundImageActionFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public BackgroundImageAction get() {
    // Each call asks the module again and returns a new action.
    return provideInstance(module);
  }

  public static BackgroundImageAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideBackgroundImageAction(module);
  }

  public static DataManagerDaggerModule_ProvideBackgroundImageActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideBackgroundImageActionFactory(module);
  }

  public static BackgroundImageAction proxyProvideBackgroundImageAction(
      DataManagerDaggerModule instance) {
    // Rejects a null action with NullPointerException and the fixed message.
    return Preconditions.checkNotNull(
        instance.provideBackgroundImageAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
