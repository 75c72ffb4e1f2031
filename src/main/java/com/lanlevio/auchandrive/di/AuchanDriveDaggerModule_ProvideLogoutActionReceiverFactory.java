/*
 * Supplies a LogoutActionReceiver by calling the module's provideLogoutActionReceiver, through the
 * chain get(), provide(), provideInstance, proxyProvideLogoutActionReceiver. The factory stores
 * only the module and keeps no receiver between calls, so every request reaches the module again.
 * A null return from the module becomes a NullPointerException with a fixed message.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory(AuchanDriveDaggerModule module) {  
		this.module = module;
	}

	/**
	 * Each call goes through provideInstance, so the Meldelio events for provideInstance and
	 * proxyProvideLogoutActionReceiver fire every time.
	 */
	public LogoutActionReceiver provide() {
		return provideInstance(module);
	}

	/**
	 * create sends its own Meldelio event with the module before building the factory; calling the
	 * constructor directly skips that event.
	 */
	public static AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory create(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory", "create", new Object[]{module});
		return new AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory(module);
	}

	public static LogoutActionReceiver proxyProvideLogoutActionReceiver(AuchanDriveDaggerModule instance) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory", "proxyProvideLogoutActionReceiver", new Object[]{instance});
		// The module method runs only after this method's Meldelio event, so an exception from the
		// module still leaves both the provideInstance and proxy events sent.
		return Preconditions.checkNotNull(instance.provideLogoutActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static LogoutActionReceiver provideInstance(AuchanDriveDaggerModule module) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLogoutActionReceiverFactory", "provideInstance", new Object[]{module});
		return proxyProvideLogoutActionReceiver(module);
	}
}
