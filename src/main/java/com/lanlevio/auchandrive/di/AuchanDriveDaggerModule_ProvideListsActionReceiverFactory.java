/*
 * Supplies a ListsActionReceiver on each get() by calling the module's provideListsActionReceiver,
 * reporting each step to Meldelio and rejecting a null result.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideListsActionReceiverFactory
    implements Factory<ListsActionReceiver> {
  /**
   * Stored without a null check. A null module fails with a NullPointerException only in
   * proxyProvideListsActionReceiver, after that method's Meldelio report.
   */
  private final AuchanDriveDaggerModule module;

  public AuchanDriveDaggerModule_ProvideListsActionReceiverFactory(
      AuchanDriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Passes the stored module to the static provideInstance and keeps no result, so each call
   * reaches the module again.
   */
  public ListsActionReceiver getInstance() {
    return provideInstance(module);
  }

  public static ListsActionReceiver provideInstance(AuchanDriveDaggerModule module) {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsActionReceiverFactory", "provideInstance", new Object[] { module });

		return proxyProvideListsActionReceiver(module);
	}

	/**
	 * Builds the factory without touching the module, so no receiver exists until get().
	 */
	public static AuchanDriveDaggerModule_ProvideListsActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsActionReceiverFactory", "create", new Object[] { module });

		return new AuchanDriveDaggerModule_ProvideListsActionReceiverFactory(module);
	}

	public static ListsActionReceiver proxyProvideListsActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsActionReceiverFactory", "proxyProvideListsActionReceiver", new Object[] { instance });

		// If provideListsActionReceiver returns null, checkNotNull throws a NullPointerException
		// carrying this message.
		return Preconditions.checkNotNull(instance.provideListsActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

/**
 * Meldelio gets this factory as the target; the static methods pass null.
 */
@Override public ListsActionReceiver get() {
  // Each get() leads to three Meldelio reports, in order: get, provideInstance, then
  // proxyProvideListsActionReceiver.
  Meldelio.evaluateEvent(this, "get", null);
return getInstance();
}
}
