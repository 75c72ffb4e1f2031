/*
 * Supplies a ListsDetailActionReceiver on each get() by calling the module's
 * provideListsDetailActionReceiver, reporting each step to Meldelio and rejecting a null result.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.lists.ListsDetailActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory
    implements Factory<ListsDetailActionReceiver> {
  private final AuchanDriveDaggerModule module;

  public AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory(
      AuchanDriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static provideInstance with the stored module and does not cache, so a second
   * call asks the module again.
   */
  public ListsDetailActionReceiver getInstance() {
    return provideInstance(module);
  }

  public static ListsDetailActionReceiver provideInstance(AuchanDriveDaggerModule module) {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory", "provideInstance", new Object[] { module });

		return proxyProvideListsDetailActionReceiver(module);
	}

	/**
	 * Only wraps the module in a new factory. Nothing on the module is called here.
	 */
	public static AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory", "create", new Object[] { module });

		return new AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory(module);
	}

	public static ListsDetailActionReceiver proxyProvideListsDetailActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailActionReceiverFactory", "proxyProvideListsDetailActionReceiver", new Object[] { instance });

		// checkNotNull throws a NullPointerException with this message if the module returns null,
		// so get() never returns null.
		return Preconditions.checkNotNull(instance.provideListsDetailActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

/**
 * Meldelio gets this factory as the target and no arguments; the static methods pass null.
 */
@Override public ListsDetailActionReceiver get() {
  // Runs before the static chain. One get() produces three reports in order: get, provideInstance,
  // then proxyProvideListsDetailActionReceiver.
  Meldelio.evaluateEvent(this, "get", null);
return getInstance();
}
}
