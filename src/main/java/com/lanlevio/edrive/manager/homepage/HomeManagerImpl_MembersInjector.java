/*
 * Injects the five dependencies of HomeManagerImpl by writing its package-visible fields, which
 * requires this class to sit in the same package. The create factory and the constructor only
 * store five providers. injectMembers assigns the HomepageAction provider itself, but calls get
 * once on each of the other four. Each managed instance therefore keeps the TopCartManager,
 * ShelvesManager, CartManager and UserManager it received, while homepage actions are obtained
 * from their provider at each use. The static inject methods each set one field and can be called
 * on their own.
 */
package com.lanlevio.edrive.manager.homepage;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeManagerImpl_MembersInjector implements MembersInjector<HomeManagerImpl> {
  private final Provider<HomepageAction> homepageActionProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public HomeManagerImpl_MembersInjector(
      Provider<HomepageAction> homepageActionProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.homepageActionProvider = homepageActionProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Only forwards the five providers to the constructor. No dependency is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<HomeManagerImpl> create(
      Provider<HomepageAction> homepageActionProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new HomeManagerImpl_MembersInjector(
        homepageActionProvider,
        topCartManagerProvider,
        shelvesManagerProvider,
        cartManagerProvider,
        userManagerProvider);
  }

  @Override
  public void injectMembers(HomeManagerImpl instance) {
    // The provider is passed rather than called, so HomeManagerImpl can call get on each
    // getHomeCardsAction.
    injectHomepageActionProvider(instance, homepageActionProvider);
    // Resolved once here: whatever the provider returns at injection time is the manager the
    // instance keeps.
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectHomepageActionProvider(
      HomeManagerImpl instance, Provider<HomepageAction> homepageActionProvider) {
    instance.homepageActionProvider = homepageActionProvider;
  }

  public static void injectTopCartManager(HomeManagerImpl instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectShelvesManager(
      HomeManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(HomeManagerImpl instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectUserManager(HomeManagerImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
