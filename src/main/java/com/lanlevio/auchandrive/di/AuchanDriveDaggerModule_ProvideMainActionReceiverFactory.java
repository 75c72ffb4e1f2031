/*
 * Supplies a MainActionReceiver from the module's provideMainActionReceiver method. get() sends
 * its own Meldelio event and calls provide(), which hands the stored module to provideInstance.
 * That method and proxyProvideMainActionReceiver each pass their class name, method name and
 * arguments to Meldelio.evaluateEvent. The proxy then calls the module and refuses a null result.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideMainActionReceiverFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideMainActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public MainActionReceiver provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideMainActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMainActionReceiverFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideMainActionReceiverFactory(module);
	}

	public static MainActionReceiver proxyProvideMainActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMainActionReceiverFactory", "proxyProvideMainActionReceiver", new Object[]{instance});
		// checkNotNull throws a NullPointerException carrying this message if the module returns
		// null.
		return Preconditions.checkNotNull(instance.provideMainActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * A static entry that needs no factory: given a module, it returns the receiver in one call
	 * and sends two Meldelio events.
	 */
	public static MainActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMainActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideMainActionReceiver(module);
	}
}
