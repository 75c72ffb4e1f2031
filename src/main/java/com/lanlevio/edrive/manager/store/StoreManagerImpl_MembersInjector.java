/*
 * Sets the two injected fields of a StoreManagerImpl. The StoreDao is resolved once, at injection
 * time, and stored as an instance. The NextSlotAction field receives the Provider itself, so an
 * action is only obtained when StoreManagerImpl.getNextSlotAction asks for one.
 */
package com.lanlevio.edrive.manager.store;

import com.lanlevio.edrive.manager.store.actions.NextSlotAction;
import com.lanlevio.edrive.manager.store.sql.StoreDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreManagerImpl_MembersInjector implements MembersInjector<StoreManagerImpl> {
  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<NextSlotAction> getNextSlotActionProvider;

  public StoreManagerImpl_MembersInjector(Provider<StoreDao> storeDaoProvider,
      Provider<NextSlotAction> getNextSlotActionProvider) {
    this.storeDaoProvider = storeDaoProvider;
    this.getNextSlotActionProvider = getNextSlotActionProvider;
  }

  public static MembersInjector<StoreManagerImpl> create(Provider<StoreDao> storeDaoProvider,
      Provider<NextSlotAction> getNextSlotActionProvider) {
    return new StoreManagerImpl_MembersInjector(storeDaoProvider, getNextSlotActionProvider);
  }

  @Override
  public void injectMembers(StoreManagerImpl instance) {
    injectStoreDao(instance, storeDaoProvider.get());
    // The Provider is stored rather than the result of get(), so each getNextSlotAction call calls
    // get() again. Whether that yields a fresh action depends on the binding's scope.
    injectGetNextSlotAction(instance, getNextSlotActionProvider);
  }

  public static void injectStoreDao(StoreManagerImpl instance, StoreDao storeDao) {
    instance.storeDao = storeDao;
  }

  public static void injectGetNextSlotAction(StoreManagerImpl instance,
      Provider<NextSlotAction> getNextSlotAction) {
    instance.getNextSlotAction = getNextSlotAction;
  }
}
