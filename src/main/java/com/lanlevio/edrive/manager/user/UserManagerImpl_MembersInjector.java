/*
 * Sets the @Inject fields of UserManagerImpl from ten providers supplied at construction. create
 * builds the injector, and injectMembers then fills one instance. It resolves Context and
 * DatabaseManager at once, wraps the six manager providers with DoubleCheck.lazy so each instance
 * gets its own memoized Lazy, and stores the two action providers unchanged. Each static inject
 * method assigns one field, which works because those fields have package access and this class
 * shares their package.
 */
package com.lanlevio.edrive.manager.user;

import android.content.Context;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.actions.LoginAction;
import com.lanlevio.edrive.manager.user.actions.UpdateUser;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserManagerImpl_MembersInjector
    implements MembersInjector<UserManagerImpl> {
  /**
   * The provider fields match the target fields one to one; injectMembers decides whether each
   * value is resolved at once, wrapped lazily or passed through.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<ListsManager> listsManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<YoumiamManager> youmiamManagerProvider;

  private final Provider<LoginAction> loginProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public UserManagerImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<ListsManager> listsManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<YoumiamManager> youmiamManagerProvider,
      Provider<LoginAction> loginProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.listsManagerProvider = listsManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.youmiamManagerProvider = youmiamManagerProvider;
    this.loginProvider = loginProvider;
    this.updateUserProvider = updateUserProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<UserManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<ListsManager> listsManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<YoumiamManager> youmiamManagerProvider,
      Provider<LoginAction> loginProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new UserManagerImpl_MembersInjector(
        contextProvider,
        ordersManagerProvider,
        listsManagerProvider,
        topCartManagerProvider,
        cartManagerProvider,
        searchManagerProvider,
        youmiamManagerProvider,
        loginProvider,
        updateUserProvider,
        mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(UserManagerImpl instance) {
    // get() runs during injection, so the Context, and the DatabaseManager at the end, exist as
    // soon as injectMembers returns.
    injectContext(instance, contextProvider.get());
    // DoubleCheck.lazy memoizes: the first get() on the returned Lazy calls the provider and later
    // calls return that same object, so each manager is created at most once per UserManagerImpl.
    injectOrdersManager(instance, DoubleCheck.lazy(ordersManagerProvider));
    injectListsManager(instance, DoubleCheck.lazy(listsManagerProvider));
    injectTopCartManager(instance, DoubleCheck.lazy(topCartManagerProvider));
    injectCartManager(instance, DoubleCheck.lazy(cartManagerProvider));
    injectSearchManager(instance, DoubleCheck.lazy(searchManagerProvider));
    injectYoumiamManager(instance, DoubleCheck.lazy(youmiamManagerProvider));
    // Passed through without calling get(), so every get() made in UserManagerImpl asks the
    // provider again.
    injectLoginProvider(instance, loginProvider);
    injectUpdateUserProvider(instance, updateUserProvider);
    // Resolved at once, so getUserSession can use the database manager right after construction.
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no null check and depends on package access to
   * the target field.
   */
  public static void injectContext(UserManagerImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectOrdersManager(UserManagerImpl instance, Lazy<OrdersManager> ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectListsManager(UserManagerImpl instance, Lazy<ListsManager> listsManager) {
    instance.listsManager = listsManager;
  }

  public static void injectTopCartManager(UserManagerImpl instance, Lazy<TopCartManager> topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectCartManager(UserManagerImpl instance, Lazy<CartManager> cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectSearchManager(UserManagerImpl instance, Lazy<SearchManager> searchManager) {
    instance.searchManager = searchManager;
  }

  public static void injectYoumiamManager(UserManagerImpl instance, Lazy<YoumiamManager> youmiamManager) {
    instance.youmiamManager = youmiamManager;
  }

  public static void injectLoginProvider(UserManagerImpl instance, Provider<LoginAction> loginProvider) {
    instance.loginProvider = loginProvider;
  }

  public static void injectUpdateUserProvider(UserManagerImpl instance, Provider<UpdateUser> updateUserProvider) {
    instance.updateUserProvider = updateUserProvider;
  }

  public static void injectMDatabaseManager(UserManagerImpl instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }
}
