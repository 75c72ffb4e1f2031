/*
 * Sets the three injected fields of DialogLegalFragment from Dagger providers: create builds the
 * injector from providers for WarnManager, MonetizationManager and ShelvesManager, and
 * injectMembers takes one instance from each provider and assigns it through the static helpers.
 */
package com.lanlevio.auchandrive.productlist;

import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogLegalFragment_MembersInjector implements MembersInjector<DialogLegalFragment> {
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<MonetizationManager> monetizationManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  public DialogLegalFragment_MembersInjector(Provider<WarnManager> warnManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<ShelvesManager> shelvesManagerProvider) {
    this.warnManagerProvider = warnManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }
  public static MembersInjector<DialogLegalFragment> create(Provider<WarnManager> warnManagerProvider, Provider<MonetizationManager> monetizationManagerProvider, Provider<ShelvesManager> shelvesManagerProvider) {
    return new DialogLegalFragment_MembersInjector(warnManagerProvider, monetizationManagerProvider, shelvesManagerProvider);
  }
  @Override
  public void injectMembers(DialogLegalFragment instance) {
    // Each provider is asked once per injection, in this order; the fields are assigned directly,
    // so they must stay non-private.
    injectWarnManager(instance, warnManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
  }
  /**
   * The static helpers let a caller set a single field without building an injector from
   * providers.
   */
  public static void injectWarnManager(DialogLegalFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }
  public static void injectMonetizationManager(DialogLegalFragment instance, MonetizationManager monetizationManager) {
    instance.monetizationManager = monetizationManager;
  }
  public static void injectShelvesManager(DialogLegalFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }
}
