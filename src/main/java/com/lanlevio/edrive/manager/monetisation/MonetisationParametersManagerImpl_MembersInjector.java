/*
 * Sets the context field of MonetisationParametersManagerImpl from a Provider<Context>.
 * injectMembers takes one Context from the provider on each call and assigns it straight to the
 * field, so the field must stay reachable from this package, as the Impl's protected field is.
 */
package com.lanlevio.edrive.manager.monetisation;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonetisationParametersManagerImpl_MembersInjector implements MembersInjector<MonetisationParametersManagerImpl> {
    private final Provider<Context> contextProvider;

    public MonetisationParametersManagerImpl_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MonetisationParametersManagerImpl> create(Provider<Context> contextProvider) {
      return new MonetisationParametersManagerImpl_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(MonetisationParametersManagerImpl instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(MonetisationParametersManagerImpl instance, Context context) {
        instance.context = context;
    }
}
