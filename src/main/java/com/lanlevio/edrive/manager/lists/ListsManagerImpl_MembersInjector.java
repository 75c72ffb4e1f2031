/*
 * Fills the dependency fields of a ListsManagerImpl from Dagger Provider objects. The constructor,
 * or the static create factory, captures eight providers, and injectMembers then writes each one
 * into the instance through a matching static inject method. Context, ListsDao and ShelvesManager
 * are resolved with get() at injection time. The five action providers are stored as Provider
 * objects, so no action is built until the manager asks for one.
 */
package com.lanlevio.edrive.manager.lists;

import android.content.Context;

import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;
import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;
import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;
import com.lanlevio.edrive.manager.lists.sql.ListsDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsManagerImpl_MembersInjector implements MembersInjector<ListsManagerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ListsDao> listsDaoProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  /**
   * The action providers are held here only to be handed over unchanged in injectMembers, never
   * resolved by this class.
   */
  private final Provider<EditListAction> editListProvider;
  private final Provider<SaveAsListAction> saveAsListProvider;
  private final Provider<DeletesListAction> deleteListProvider;
  private final Provider<GetDetailOfListsAction> getDetailsProvider;
  private final Provider<GetListOfListsAction> getListsActionProvider;

  /**
   * Each provider is only stored, so the constructor does no lookups and cannot fail on a
   * dependency that is not yet available.
   */
  public ListsManagerImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ListsDao> listsDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<EditListAction> editListProvider,
      Provider<SaveAsListAction> saveAsListProvider,
      Provider<DeletesListAction> deleteListProvider,
      Provider<GetDetailOfListsAction> getDetailsProvider,
      Provider<GetListOfListsAction> getListsActionProvider) {
    this.contextProvider = contextProvider;
    this.listsDaoProvider = listsDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.editListProvider = editListProvider;
    this.saveAsListProvider = saveAsListProvider;
    this.deleteListProvider = deleteListProvider;
    this.getDetailsProvider = getDetailsProvider;
    this.getListsActionProvider = getListsActionProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor; the generic Provider types let
   * the compiler catch a swapped pair of arguments.
   */
  public static MembersInjector<ListsManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<ListsDao> listsDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<EditListAction> editListProvider,
      Provider<SaveAsListAction> saveAsListProvider,
      Provider<DeletesListAction> deleteListProvider,
      Provider<GetDetailOfListsAction> getDetailsProvider,
      Provider<GetListOfListsAction> getListsActionProvider) {
    return new ListsManagerImpl_MembersInjector(contextProvider, listsDaoProvider, shelvesManagerProvider, editListProvider, saveAsListProvider, deleteListProvider, getDetailsProvider, getListsActionProvider);
  }

  @Override
  public void injectMembers(ListsManagerImpl instance) {
    // Each get() runs once per injectMembers call. Whether two managers share a Context, DAO or
    // ShelvesManager depends on how these providers are scoped, not on this class.
    injectContext(instance, contextProvider.get());
    injectListsDao(instance, listsDaoProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    // The provider itself is passed, not provider.get(), so building an EditListAction is deferred
    // until the manager calls get() on the field. The same applies to the four action providers
    // after it.
    injectEditListProvider(instance, editListProvider);
    injectSaveAsListProvider(instance, saveAsListProvider);
    injectDeleteListProvider(instance, deleteListProvider);
    injectGetDetailsProvider(instance, getDetailsProvider);
    injectGetListsActionProvider(instance, getListsActionProvider);
  }

  /**
   * Writes the field directly, so ListsManagerImpl must keep context non-private and in this
   * package. Making it private would break compilation here, and the same holds for every field
   * set below.
   */
  public static void injectContext(ListsManagerImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectListsDao(ListsManagerImpl instance, ListsDao listsDao) {
    instance.listsDao = listsDao;
  }

  public static void injectShelvesManager(ListsManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  /**
   * The target field must be declared as Provider<EditListAction>, not EditListAction, to accept
   * this value.
   */
  public static void injectEditListProvider(ListsManagerImpl instance,
      Provider<EditListAction> editListProvider) {
    instance.editListProvider = editListProvider;
  }

  public static void injectSaveAsListProvider(ListsManagerImpl instance,
      Provider<SaveAsListAction> saveAsListProvider) {
    instance.saveAsListProvider = saveAsListProvider;
  }

  public static void injectDeleteListProvider(ListsManagerImpl instance,
      Provider<DeletesListAction> deleteListProvider) {
    instance.deleteListProvider = deleteListProvider;
  }

  public static void injectGetDetailsProvider(ListsManagerImpl instance,
      Provider<GetDetailOfListsAction> getDetailsProvider) {
    instance.getDetailsProvider = getDetailsProvider;
  }

  public static void injectGetListsActionProvider(ListsManagerImpl instance,
      Provider<GetListOfListsAction> getListsActionProvider) {
    instance.getListsActionProvider = getListsActionProvider;
  }
}
