/*
 * Builds the collection of AbstractActionReceiver values that the module's provideListsOpeners
 * method makes from one ListsDetailTabletActionReceiver. get() and provide() pass the stored
 * module and provider to provideInstance. provideInstance asks the provider for a receiver and
 * hands it, with the module, to proxyProvideListsOpeners. That method calls the module and throws
 * if the collection is null, and each static step first passes its name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDriveDaggerModule_ProvideListsOpenersFactory implements Factory {
	private final AuchanDriveDaggerModule module;

	/**
	 * Held as a Provider rather than as a receiver, so each provide() calls its get() again and
	 * uses whatever it returns at that moment.
	 */
	private final Provider<ListsDetailTabletActionReceiver> listsDetailsProvider;

	@Override
	public Object get() {
		Meldelio.evaluateEvent(this, "get", null);
		return provide();
	}

	public AuchanDriveDaggerModule_ProvideListsOpenersFactory(AuchanDriveDaggerModule module, Provider<ListsDetailTabletActionReceiver> listsDetailsProvider) {  
		this.module = module;
		this.listsDetailsProvider = listsDetailsProvider;
	}

	public Collection<AbstractActionReceiver> provide() {
		return provideInstance(module, listsDetailsProvider);
	}

	public static AuchanDriveDaggerModule_ProvideListsOpenersFactory create(AuchanDriveDaggerModule module, Provider<ListsDetailTabletActionReceiver> listsDetailsProvider) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsOpenersFactory", "create", new Object[]{module, listsDetailsProvider});
		return new AuchanDriveDaggerModule_ProvideListsOpenersFactory(module, listsDetailsProvider);
	}

	public static Collection<AbstractActionReceiver> proxyProvideListsOpeners(AuchanDriveDaggerModule instance, ListsDetailTabletActionReceiver listsDetailsProviderReceiver) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsOpenersFactory", "proxyProvideListsOpeners", new Object[]{instance,listsDetailsProviderReceiver});
		// Only a null collection is rejected; an empty one passes through unchanged.
		return Preconditions.checkNotNull(instance.provideListsOpeners(listsDetailsProviderReceiver), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Collection<AbstractActionReceiver> provideInstance(AuchanDriveDaggerModule module, Provider<ListsDetailTabletActionReceiver> listsDetailsProvider) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideListsOpenersFactory", "provideInstance", new Object[]{module,listsDetailsProvider});
		// The provider's get() runs after the provideInstance event and before the proxy event, so
		// any work or exception from the provider falls between the two.
		return proxyProvideListsOpeners(module, listsDetailsProvider.get());
	}
}
