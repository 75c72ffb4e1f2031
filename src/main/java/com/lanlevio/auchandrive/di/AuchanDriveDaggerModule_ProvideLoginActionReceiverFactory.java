/*
 * Supplies a LoginActionReceiver from the module's provideLoginActionReceiver method whenever
 * get() or provide() is called. Control passes from provide() to the static provideInstance and on
 * to proxyProvideLoginActionReceiver. Each of these reports its call to Meldelio.evaluateEvent,
 * with the module as its only argument, before going on.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.login.LoginActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public LoginActionReceiver provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory(module);
	}

	public static LoginActionReceiver proxyProvideLoginActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory", "proxyProvideLoginActionReceiver", new Object[]{instance});
		// A null from the module is turned into a NullPointerException here, after the Meldelio
		// event for this method has already been sent.
		return Preconditions.checkNotNull(instance.provideLoginActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Calling this directly with a module yields the same receiver without building a factory, and
	 * it skips the get event.
	 */
	public static LoginActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideLoginActionReceiver(module);
	}
}
