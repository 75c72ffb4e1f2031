/*
 * Sets GridListAdapter's mContext field from a Provider<Context>. create wraps the provider in an
 * injector. Each injectMembers call asks the provider for a Context and hands it to the static
 * injectMContext, which GridListProductAdapter_MembersInjector also calls for the inherited field.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.content.Context;

import com.meldelio.Meldelio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridListAdapter_MembersInjector implements MembersInjector<GridListAdapter> {
  private final Provider<Context> mContextProvider;

  public GridListAdapter_MembersInjector(Provider<Context> mContextProvider) {  
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GridListAdapter> create(Provider<Context> mContextProvider) {  
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.GridListAdapter_MembersInjector", "create", new Object[] {mContextProvider});

    return new GridListAdapter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(GridListAdapter instance) {  
	  Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});

    // The provider is queried again on every injection rather than once at construction.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(GridListAdapter instance, Context mContext) {  
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.adapter.GridListAdapter_MembersInjector", "injectMContext", new Object[] {instance, mContext});

    // Plain field assignment, so mContext has to be visible from this package.
    instance.mContext = mContext;
  }
}
