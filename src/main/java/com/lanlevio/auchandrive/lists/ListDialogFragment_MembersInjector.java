/*
 * Sets the single ArrayListManager field of a ListDialogFragment from a provider. The constructor
 * or create keeps the provider, and injectMembers takes one value from it and hands it to the
 * static injectArrayListManager, which passes its arguments to Meldelio.evaluateEvent and then
 * writes the field.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListDialogFragment_MembersInjector implements MembersInjector<ListDialogFragment> {
  private final Provider<ArrayListManager> arrayListManagerProvider;
  
  public ListDialogFragment_MembersInjector(Provider<ArrayListManager> arrayListManagerProvider) {  
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * The provider is queried on every call, after the Meldelio event is recorded.
   */
  @Override
  public void injectMembers(ListDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Passes its argument to Meldelio.evaluateEvent, then does nothing else but call the
   * constructor.
   */
  public static MembersInjector<ListDialogFragment> create(Provider<ArrayListManager> arrayListManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDialogFragment_MembersInjector", "create",
        new Object[]{arrayListManagerProvider});
    return new ListDialogFragment_MembersInjector(arrayListManagerProvider);
  }

  /**
   * Can be called without any provider. It overwrites the field with the value given, null
   * included.
   */
  public static void injectArrayListManager(ListDialogFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDialogFragment_MembersInjector",
        "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
