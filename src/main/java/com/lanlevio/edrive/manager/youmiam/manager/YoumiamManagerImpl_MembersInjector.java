/*
 * Sets the manager's two injected fields. The action provider object itself is stored, so actions
 * are obtained later, one per cart request. The context is read from its provider once, when the
 * manager is injected.
 */
package com.lanlevio.edrive.manager.youmiam.manager;

import android.content.Context;

import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoumiamManagerImpl_MembersInjector
    implements MembersInjector<YoumiamManagerImpl> {
  private final Provider<YoumiamAction> youmiamActionProvider;

  private final Provider<Context> contextProvider;

  public YoumiamManagerImpl_MembersInjector(
      Provider<YoumiamAction> youmiamActionProvider, Provider<Context> contextProvider) {
    this.youmiamActionProvider = youmiamActionProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<YoumiamManagerImpl> create(
      Provider<YoumiamAction> youmiamActionProvider, Provider<Context> contextProvider) {
    return new YoumiamManagerImpl_MembersInjector(youmiamActionProvider, contextProvider);
  }

  @Override
  public void injectMembers(YoumiamManagerImpl instance) {
    // The provider is passed through unread, because the field's type is Provider and not the
    // action itself.
    injectYoumiamActionProvider(instance, youmiamActionProvider);
    injectContext(instance, contextProvider.get());
  }

  public static void injectYoumiamActionProvider(
      YoumiamManagerImpl instance, Provider<YoumiamAction> youmiamActionProvider) {
    instance.youmiamActionProvider = youmiamActionProvider;
  }

  /**
   * Static setter, usable because the context field is protected and this class is in the same
   * package.
   */
  public static void injectContext(YoumiamManagerImpl instance, Context context) {
    instance.context = context;
  }
}
