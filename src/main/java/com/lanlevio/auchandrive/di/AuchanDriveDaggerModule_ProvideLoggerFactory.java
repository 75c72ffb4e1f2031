/*
 * Supplies a Logger by asking the stored module's provideLogger method each time get() or
 * provide() runs, via provideInstance and then proxyProvideLogger. Both static steps pass their
 * class name, method name and arguments to Meldelio.evaluateEvent before doing their work. A null
 * Logger from the module ends in a NullPointerException and is never returned.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideLoggerFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideLoggerFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public Logger provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideLoggerFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideLoggerFactory(module);
	}

	public static Logger proxyProvideLogger(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerFactory", "proxyProvideLogger", new Object[]{instance});
		// The module method is called anew on each request and this class keeps no instance, so
		// whether callers share one Logger depends on the module.
		return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Logger provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerFactory", "provideInstance", new Object[]{module});
		return proxyProvideLogger(module);
	}
}
