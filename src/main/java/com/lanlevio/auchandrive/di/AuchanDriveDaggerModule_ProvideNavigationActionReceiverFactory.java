/*
 * Supplies a NavigationActionReceiver from the module's provideNavigationActionReceiver method.
 * The instance path is get(), provide(), provideInstance, then
 * proxyProvideNavigationActionReceiver, which calls the module and checks the result for null. The
 * static create method builds the factory. Nothing is cached, so every request calls the module
 * again and returns whatever it yields.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		// One get() sends three Meldelio events: this one, then one from provideInstance and one
		// from the proxy method.
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	/**
	 * Unlike get(), provide() sends no event of its own, so a call here sends two Meldelio events.
	 */
	public NavigationActionReceiver provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory(module);
	}

	public static NavigationActionReceiver proxyProvideNavigationActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory", "proxyProvideNavigationActionReceiver", new Object[]{instance});
		// Only null is rejected, with a NullPointerException carrying this message; any non-null
		// receiver is returned as is.
		return Preconditions.checkNotNull(instance.provideNavigationActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static NavigationActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNavigationActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideNavigationActionReceiver(module);
	}
}
