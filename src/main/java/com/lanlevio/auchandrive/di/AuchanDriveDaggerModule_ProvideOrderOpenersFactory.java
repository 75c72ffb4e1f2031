/*
 * Builds a Collection of AbstractActionReceiver through
 * AuchanDriveDaggerModule.provideOrderOpeners. Unlike the single-receiver factories, it takes a
 * second dependency: a Provider of OrdersDetailsTabletActionReceiver. get resolves that receiver,
 * hands it to the module, and rejects a null collection. Each step first reports its name and
 * arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.orders.OrdersDetailsTabletActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDriveDaggerModule_ProvideOrderOpenersFactory
  implements Factory<Collection<AbstractActionReceiver>>
{
  private final AuchanDriveDaggerModule module;
  /**
   * This provider is queried once per get call. Whether that yields a new receiver or a shared one
   * is up to the provider itself.
   */
  private final Provider<OrdersDetailsTabletActionReceiver> ordersDetailsProvider;
  
  public AuchanDriveDaggerModule_ProvideOrderOpenersFactory(AuchanDriveDaggerModule module, Provider<OrdersDetailsTabletActionReceiver> ordersDetailsProvider)
  {
    this.module = module;
    this.ordersDetailsProvider = ordersDetailsProvider;
  }
  
  public static AuchanDriveDaggerModule_ProvideOrderOpenersFactory create(AuchanDriveDaggerModule module, Provider<OrdersDetailsTabletActionReceiver> provider)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrderOpenersFactory", "create", new Object[]{module, provider});
    return new AuchanDriveDaggerModule_ProvideOrderOpenersFactory(module, provider);
  }
  
  public static Collection<AbstractActionReceiver> provideInstance(AuchanDriveDaggerModule module, Provider<OrdersDetailsTabletActionReceiver> provider)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrderOpenersFactory", "provideInstance", new Object[]{module, provider});
    // The receiver is resolved before the module is called, so a failure in the provider
    // propagates before provideOrderOpeners runs.
    return proxyProvideOrderOpeners(module, provider.get());
  }
  
  public static Collection<AbstractActionReceiver> proxyProvideOrderOpeners(AuchanDriveDaggerModule module, OrdersDetailsTabletActionReceiver receiver)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrderOpenersFactory", "proxyProvideOrderOpeners", new Object[]{module, receiver});
    // Only the collection reference is checked. An empty collection, or one containing null
    // elements, passes unchanged.
    return Preconditions.checkNotNull(module.provideOrderOpeners(receiver), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public Collection<AbstractActionReceiver> get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // Both fields are passed through on every call; nothing is cached here.
    return provideInstance(this.module, this.ordersDetailsProvider);
  }
}
