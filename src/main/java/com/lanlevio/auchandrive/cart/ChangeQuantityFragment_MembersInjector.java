/*
 * Dagger MembersInjector that fills the two @Inject fields of ChangeQuantityFragment from
 * providers. create wraps the two providers, and injectMembers calls get() on each provider every
 * time it runs, then passes the results to the static inject methods. Those methods write the
 * fields directly, which works because the fields are package-private and both classes share a
 * package.
 */
package com.lanlevio.auchandrive.cart;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeQuantityFragment_MembersInjector implements MembersInjector<ChangeQuantityFragment> {
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  public ChangeQuantityFragment_MembersInjector(Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    this.topCartManagerProvider = topCartManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory; it does the same as the constructor, with the same two providers.
   */
  public static MembersInjector<ChangeQuantityFragment> create(Provider<TopCartManager> topCartManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
     Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.cart.ChangeQuantityFragment_MembersInjector", "create",
         new Object[] {topCartManagerProvider, arrayListManagerProvider});
     return new ChangeQuantityFragment_MembersInjector(topCartManagerProvider, arrayListManagerProvider);
  }

  @Override
  public void injectMembers(ChangeQuantityFragment instance) {  
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] {instance});
    // The top cart manager is set first, then the array list manager; each value is whatever its
    // provider returns at this call.
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Can be called alone to set a single field, for example with a test double.
   */
  public static void injectTopCartManager(ChangeQuantityFragment instance, TopCartManager topCartManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.cart.ChangeQuantityFragment_MembersInjector",
        "injectTopCartManager", new Object[] {instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  public static void injectArrayListManager(ChangeQuantityFragment instance, ArrayListManager arrayListManager) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.cart.ChangeQuantityFragment_MembersInjector",
        "injectArrayListManager", new Object[] {instance, arrayListManager});
    // A direct field write replaces any manager already set on the instance.
    instance.arrayListManager = arrayListManager;
  }
}
