/*
 * Supplies a SendMailAction to Dagger as a Factory backed by the module's provideSendMailAction.
 * get() forwards the stored module through provideInstance to the proxy, which calls the module
 * and throws on a null result.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;

public final class DataManagerDaggerModule_ProvideSendMailActionFactory implements Factory<SendMailAction> {
  /**
   * Set once in the constructor and reused for every get().
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSendMailActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SendMailAction get() {
    return provideInstance(module);
  }

  public static SendMailAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSendMailAction(module);
  }

  public static DataManagerDaggerModule_ProvideSendMailActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSendMailActionFactory(module);
  }

  public static SendMailAction proxyProvideSendMailAction(DataManagerDaggerModule instance) {
    // A null return becomes a NullPointerException with this message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideSendMailAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
