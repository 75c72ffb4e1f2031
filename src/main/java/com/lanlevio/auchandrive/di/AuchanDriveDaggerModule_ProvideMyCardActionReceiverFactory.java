/*
 * Supplies a MyCardActionReceiver by calling the module's provideMyCardActionReceiver each time
 * get() or provide() runs. provide() forwards the stored module to provideInstance, which forwards
 * it to proxyProvideMyCardActionReceiver. Both static methods first pass their name and the module
 * to Meldelio.evaluateEvent. The proxy then rejects a null receiver with a NullPointerException.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.MyCardActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory implements Factory {
	/**
	 * Final and set only by the constructor, so one factory always asks the same module.
	 */
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public MyCardActionReceiver provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory", "create", new Object[]{module});
		// The module is passed to Meldelio before the factory is built. The constructor only
		// stores it.
		return new AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory(module);
	}

	public static MyCardActionReceiver proxyProvideMyCardActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory", "proxyProvideMyCardActionReceiver", new Object[]{instance});
		return Preconditions.checkNotNull(instance.provideMyCardActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Public and static, so a module can be turned into a receiver without a factory; that path
	 * sends two Meldelio events instead of three.
	 */
	public static MyCardActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideMyCardActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideMyCardActionReceiver(module);
	}
}
