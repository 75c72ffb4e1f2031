/*
 * Supplies a LegalActionReceiver on each get() by calling the module's provideLegalActionReceiver,
 * reporting each step to Meldelio and rejecting a null result.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.receiver.LegalActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory
    implements Factory<LegalActionReceiver> {
  private final AuchanDriveDaggerModule module;

  public AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory(
      AuchanDriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static provideInstance with the stored module. Nothing is cached, so each
   * call asks the module again.
   */
  public LegalActionReceiver getInstance() {
    return provideInstance(module);
  }

  public static LegalActionReceiver provideInstance(AuchanDriveDaggerModule module) {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory", "provideInstance", new Object[] { module });

		return proxyProvideLegalActionReceiver(module);
	}

	/**
	 * Only stores the module. The module is not called until get().
	 */
	public static AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory", "create", new Object[] { module });

		return new AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory(module);
	}

	public static LegalActionReceiver proxyProvideLegalActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLegalActionReceiverFactory", "proxyProvideLegalActionReceiver", new Object[] { instance });

		// Dagger's checkNotNull throws a NullPointerException with this message if the module
		// returns null.
		return Preconditions.checkNotNull(instance.provideLegalActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

/**
 * Meldelio gets this factory as the target; the static methods pass null instead.
 */
@Override public LegalActionReceiver get() {
  // Within one get(), Meldelio sees three events in order: get, then provideInstance, then
  // proxyProvideLegalActionReceiver, all before the module is called.
  Meldelio.evaluateEvent(this, "get", null);
return getInstance();
}
}
