/*
 * Supplies a LoggerManager from the module's provideLoggerManager method. The chain is get() or
 * provide(), then provideInstance, then proxyProvideLoggerManager, which calls the module and
 * checks the result for null. Each static method sends one Meldelio.evaluateEvent call on entry,
 * so a request made through get() sends three events.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.logger.LoggerManager;

public final class AuchanDriveDaggerModule_ProvideLoggerManagerFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideLoggerManagerFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	public LoggerManager provide() {
		return provideInstance(module);
	}

	public static AuchanDriveDaggerModule_ProvideLoggerManagerFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerManagerFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideLoggerManagerFactory(module);
	}

	public static LoggerManager proxyProvideLoggerManager(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerManagerFactory", "proxyProvideLoggerManager", new Object[]{instance});
		// Preconditions.checkNotNull returns the LoggerManager unchanged when it is non-null and
		// throws a NullPointerException with the given message otherwise.
		return Preconditions.checkNotNull(instance.provideLoggerManager(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static LoggerManager provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoggerManagerFactory", "provideInstance", new Object[]{module});
		return proxyProvideLoggerManager(module);
	}
}
