/*
 * Dagger members injector for SearchAction. It fills only the three fields inherited from
 * BaseAction, and each write goes through BaseAction_MembersInjector. Each injectMembers call asks
 * every provider for a value, so the objects set depend on how those providers are scoped.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.base.BaseAction_MembersInjector;

import javax.inject.Provider;

public final class SearchAction_MembersInjector implements MembersInjector<SearchAction> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public SearchAction_MembersInjector(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SearchAction> create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider) {
    return new SearchAction_MembersInjector(
        requestQueueProvider, auchanConfigProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SearchAction instance) {
    // The three writes are independent of each other. perform needs all of them set before it
    // runs, since it reads the config, the session and the queue.
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, auchanConfigProvider.get());
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
