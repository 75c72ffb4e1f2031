/*
 * Dagger members injector for AbstractTutoDialogFragment. On each injectMembers it takes one
 * Context from the provider and writes it into the fragment's package-private context field
 * through injectContext. The untyped injectMembers casts its argument, so any other type throws
 * ClassCastException.
 */
package com.lanlevio.auchandrive.tuto;

import android.content.Context;

import com.meldelio.Meldelio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractTutoDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<Context> contextProvider;

  @Override
  public void injectMembers(Object instance) {Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectMembers((AbstractTutoDialogFragment) instance);
  }

  public AbstractTutoDialogFragment_MembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AbstractTutoDialogFragment> create(Provider<Context> contextProvider) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment_MembersInjector", "create", new Object[]{contextProvider}); 
      return new AbstractTutoDialogFragment_MembersInjector(contextProvider);
  }

  public void injectMembers(AbstractTutoDialogFragment instance) {Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance}); 
    // The provider is called once per injection; whether it returns the same Context each time
    // depends on its binding.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(AbstractTutoDialogFragment instance, Context context) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment_MembersInjector", "injectContext", new Object[]{instance, context}); 
    instance.context = context;
  }
}
