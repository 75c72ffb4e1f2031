/*
 * Fills the ShelvesManager field of a GetDetailOfOrdersParser for Dagger from a Provider that is
 * held for the injector's lifetime. injectMembers asks the provider for an instance on every call
 * and hands it to the static setter.
 */
package com.lanlevio.edrive.manager.orders.parsers;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDetailOfOrdersParser_MembersInjector implements MembersInjector<GetDetailOfOrdersParser> {
  private final Provider<ShelvesManager> mShelvesManagerProvider;

  public GetDetailOfOrdersParser_MembersInjector(Provider<ShelvesManager> mShelvesManagerProvider) {
    this.mShelvesManagerProvider = mShelvesManagerProvider;
  }

  public static MembersInjector<GetDetailOfOrdersParser> create(Provider<ShelvesManager> mShelvesManagerProvider) {
    return new GetDetailOfOrdersParser_MembersInjector(mShelvesManagerProvider);
  }

  @Override
  public void injectMembers(GetDetailOfOrdersParser instance) {
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
  }
  
  /**
   * Writes the protected field directly, which works because this class sits in the same package.
   */
  public static void injectMShelvesManager(GetDetailOfOrdersParser instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }
}
