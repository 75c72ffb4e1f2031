/*
 * Sets the two @Inject fields of WebviewFragment, shelvesManager and warnManager, from the
 * providers given at construction. Each injectMembers call calls get() once on each provider and
 * passes the values to the static setters, which callers can also use to assign a single field
 * directly. The fields are package-private, so this injector has to live in the fragment's
 * package.
 */
package com.lanlevio.auchandrive.web;

import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewFragment_MembersInjector implements MembersInjector<WebviewFragment> {
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<WarnManager> warnManagerProvider;

    public WebviewFragment_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider, Provider<WarnManager> warnManagerProvider) {

        this.shelvesManagerProvider = shelvesManagerProvider;
        this.warnManagerProvider = warnManagerProvider;
    }

    public static MembersInjector<WebviewFragment> create(Provider<ShelvesManager> shelvesManagerProvider, Provider<WarnManager> warnManagerProvider) {
        return new WebviewFragment_MembersInjector(shelvesManagerProvider, warnManagerProvider);
    }

    @Override public void injectMembers(WebviewFragment instance) {
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectWarnManager(instance, warnManagerProvider.get());
    }

    public static void injectShelvesManager(WebviewFragment instance, ShelvesManager shelvesManager) {
        instance.shelvesManager = shelvesManager;
    }

    public static void injectWarnManager(WebviewFragment instance, WarnManager warnManager) {
        instance.warnManager = warnManager;
    }
}
