/*
 * Builds a collection of AbstractActionReceiver subtypes by calling the module's
 * provideLoginOpeners with a LoginActionReceiver and a MainActionReceiver. The factory holds the
 * module and two providers. On each get() or provide(), provideInstance pulls one value from each
 * provider and passes them to proxyProvideLoginOpeners, which calls the module and rejects a null
 * collection. Each static step passes its name and arguments to Meldelio.evaluateEvent first.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDriveDaggerModule_ProvideLoginOpenersFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	/**
	 * Both providers are asked again on every request, so the receivers handed to the module are
	 * whatever each provider yields at that time.
	 */
	private final Provider<LoginActionReceiver> loginProvider;

	private final Provider<MainActionReceiver> mainProvider;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideLoginOpenersFactory(AuchanDriveDaggerModule module, Provider<LoginActionReceiver> loginProvider, Provider<MainActionReceiver> mainProvider) {  
		this.module = module;
		this.loginProvider = loginProvider;
		this.mainProvider = mainProvider;
	}

	/**
	 * The wildcard type lets the module return a collection of any AbstractActionReceiver subtype.
	 * Callers can read its elements as AbstractActionReceiver but cannot add to it through this
	 * type.
	 */
	public Collection<? extends AbstractActionReceiver> provide() {
		return provideInstance(module, loginProvider, mainProvider);
	}

	public static AuchanDriveDaggerModule_ProvideLoginOpenersFactory create(AuchanDriveDaggerModule module, Provider<LoginActionReceiver> loginProvider, Provider<MainActionReceiver> mainProvider) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginOpenersFactory", "create", new Object[]{module, loginProvider, mainProvider});
		return new AuchanDriveDaggerModule_ProvideLoginOpenersFactory(module, loginProvider, mainProvider);
	}

	public static Collection<? extends AbstractActionReceiver> proxyProvideLoginOpeners(AuchanDriveDaggerModule instance, LoginActionReceiver loginProviderReceiver, MainActionReceiver mainProviderReceiver) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginOpenersFactory", "proxyProvideLoginOpeners", new Object[]{instance,loginProviderReceiver,mainProviderReceiver});
		return Preconditions.checkNotNull(instance.provideLoginOpeners(loginProviderReceiver, mainProviderReceiver), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Collection<? extends AbstractActionReceiver> provideInstance(AuchanDriveDaggerModule module, Provider<LoginActionReceiver> loginProvider, Provider<MainActionReceiver> mainProvider) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideLoginOpenersFactory", "provideInstance", new Object[]{module,loginProvider,mainProvider});
		// Java evaluates arguments left to right, so loginProvider.get() runs before
		// mainProvider.get(). If the first throws, the second is never asked and no proxy event is
		// sent.
		return proxyProvideLoginOpeners(module, loginProvider.get(), mainProvider.get());
	}
}
