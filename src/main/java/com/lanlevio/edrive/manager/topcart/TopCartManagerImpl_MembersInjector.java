/*
 * Sets the four injected fields of a TopCartManagerImpl from providers kept at construction.
 * Context, TopCartDao and ShelvesManager are fetched once per injectMembers call and stored as
 * instances. The TopCartAction provider itself is stored instead, so the manager asks it for an
 * action each time getAction runs. The static inject methods write the protected fields directly,
 * which needs this class to sit in the same package as the manager.
 */
package com.lanlevio.edrive.manager.topcart;

import android.content.Context;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCartManagerImpl_MembersInjector implements MembersInjector<TopCartManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TopCartDao> topCartDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<TopCartAction> getTopCartActionProvider;

  public TopCartManagerImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<TopCartDao> topCartDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartAction> getTopCartActionProvider) {
    this.contextProvider = contextProvider;
    this.topCartDaoProvider = topCartDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.getTopCartActionProvider = getTopCartActionProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<TopCartManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<TopCartDao> topCartDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartAction> getTopCartActionProvider) {
    return new TopCartManagerImpl_MembersInjector(
        contextProvider, topCartDaoProvider, shelvesManagerProvider, getTopCartActionProvider);
  }

  @Override
  public void injectMembers(TopCartManagerImpl instance) {
    injectContext(instance, contextProvider.get());
    injectTopCartDao(instance, topCartDaoProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    // Passes the provider without calling get, unlike the three lines above.
    injectGetTopCartAction(instance, getTopCartActionProvider);
  }

  public static void injectContext(TopCartManagerImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectTopCartDao(TopCartManagerImpl instance, TopCartDao topCartDao) {
    instance.topCartDao = topCartDao;
  }

  public static void injectShelvesManager(
      TopCartManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  /**
   * Stores the provider, not an action; whether each get returns a new TopCartAction depends on
   * how it is bound.
   */
  public static void injectGetTopCartAction(
      TopCartManagerImpl instance, Provider<TopCartAction> getTopCartAction) {
    instance.getTopCartAction = getTopCartAction;
  }
}
