/*
 * Holds a Context provider. On each injectMembers call it writes the provider's current value into
 * the package-private context field. The static injectContext does the same with a Context it is
 * given.
 */
package fr.lanlevio.datamanager.gps;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injected field of PositionUpdater, its Context.
 */
public final class PositionUpdater_MembersInjector implements MembersInjector<PositionUpdater> {
  private final Provider<Context> contextProvider;

  public PositionUpdater_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PositionUpdater> create(Provider<Context> contextProvider) {
    return new PositionUpdater_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PositionUpdater instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(PositionUpdater instance, Context context) {
    instance.context = context;
  }
}
