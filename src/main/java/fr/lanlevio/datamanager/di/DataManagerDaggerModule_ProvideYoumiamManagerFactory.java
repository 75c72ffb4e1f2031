/*
 * Supplies a YoumiamManager to Dagger through the module's provideYoumiamManager. The get() path
 * and the static provideInstance path both end in the proxy, which is where the module is called
 * and a null manager is rejected.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideYoumiamManagerFactory implements Factory<YoumiamManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideYoumiamManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public YoumiamManager get() {
    // Each call goes back to the module; this factory keeps no manager.
    return provideInstance(module);
  }

  public static YoumiamManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideYoumiamManager(module);
  }

  public static DataManagerDaggerModule_ProvideYoumiamManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideYoumiamManagerFactory(module);
  }

  public static YoumiamManager proxyProvideYoumiamManager(DataManagerDaggerModule instance) {
    // A null return raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideYoumiamManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
