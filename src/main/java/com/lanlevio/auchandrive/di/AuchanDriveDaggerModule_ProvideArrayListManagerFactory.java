/*
 * Hands out the module's ArrayListManager through Dagger's Factory interface. get forwards to
 * provide, which passes the stored module to the static provideInstance, and that calls the static
 * proxy method. Only the proxy touches the module, and it wraps the result in
 * Preconditions.checkNotNull. Because the last two methods are static, a caller can get a value
 * from a module without building a factory.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideArrayListManagerFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    // This event passes the factory itself and a null argument list, while the static steps pass
    // null plus the class name and an Object array.
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideArrayListManagerFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public ArrayListManager provide() {
    return provideInstance(module);
  }

  public static ArrayListManager provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideArrayListManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvideArrayListManager(module);
  }

  public static AuchanDriveDaggerModule_ProvideArrayListManagerFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideArrayListManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideArrayListManagerFactory(module);
  }

  public static ArrayListManager proxyProvideArrayListManager(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideArrayListManagerFactory", "proxyProvideArrayListManager", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideArrayListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
