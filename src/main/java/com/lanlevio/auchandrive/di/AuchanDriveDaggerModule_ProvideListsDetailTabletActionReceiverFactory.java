/*
 * Builds a ListsDetailTabletActionReceiver on demand by calling the module's
 * provideListsDetailTabletActionReceiver method and rejecting a null result. A call to get() or
 * provide() goes through provideInstance and then proxyProvideListsDetailTabletActionReceiver.
 * Each of these static steps first hands its class name, method name and arguments to
 * Meldelio.evaluateEvent. The static methods can also be called directly with a module, which
 * skips the instance and its stored field.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory implements Factory {
	/**
	 * Set once by the constructor and read on every provide(). The constructor does not check it
	 * for null, so a null module only fails when the proxy method calls the module method on it.
	 */
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		// Meldelio gets the call before the value is built, so this runs even if the build then
		// throws.
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public ListsDetailTabletActionReceiver provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory(module);
	}

	public static ListsDetailTabletActionReceiver proxyProvideListsDetailTabletActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory", "proxyProvideListsDetailTabletActionReceiver", new Object[]{instance});
		// checkNotNull throws a NullPointerException with this message when the module returns
		// null, so callers never receive null.
		return Preconditions.checkNotNull(instance.provideListsDetailTabletActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ListsDetailTabletActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsDetailTabletActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideListsDetailTabletActionReceiver(module);
	}
}
