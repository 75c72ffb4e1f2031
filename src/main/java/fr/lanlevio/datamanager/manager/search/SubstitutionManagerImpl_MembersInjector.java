/*
 * Dagger member injector for SubstitutionManagerImpl. It holds six providers. In injectMembers it
 * passes the three action providers through unresolved, and resolves the search manager, shelves
 * manager and DAO to single instances. Each static inject method writes one package-private field
 * of the target.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;

import javax.inject.Provider;

public final class SubstitutionManagerImpl_MembersInjector implements MembersInjector<SubstitutionManagerImpl> {
  private final Provider<SubstitutionAction> getSubstitutionActionProvider;
  private final Provider<SubstitutionWithCugAction> getSubstitutionWithCugActionProvider;
  private final Provider<SubstitutionTokenAction> getSubstitutionTokenActionProvider;
  private final Provider<SearchManager> searchManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<SubstitutionDao> substitutionDaoProvider;

  /**
   * Stores the providers only; none is called until injectMembers.
   */
  public SubstitutionManagerImpl_MembersInjector(Provider<SubstitutionAction> getSubstitutionActionProvider, Provider<SubstitutionWithCugAction> getSubstitutionWithCugActionProvider, Provider<SubstitutionTokenAction> getSubstitutionTokenActionProvider, Provider<SearchManager> searchManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SubstitutionDao> substitutionDaoProvider) {  
    this.getSubstitutionActionProvider = getSubstitutionActionProvider;
    this.getSubstitutionWithCugActionProvider = getSubstitutionWithCugActionProvider;
    this.getSubstitutionTokenActionProvider = getSubstitutionTokenActionProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.substitutionDaoProvider = substitutionDaoProvider;
  }

  /**
   * Factory that does the same as the constructor and returns the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<SubstitutionManagerImpl> create(Provider<SubstitutionAction> getSubstitutionActionProvider, Provider<SubstitutionWithCugAction> getSubstitutionWithCugActionProvider, Provider<SubstitutionTokenAction> getSubstitutionTokenActionProvider, Provider<SearchManager> searchManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<SubstitutionDao> substitutionDaoProvider) {  
      return new SubstitutionManagerImpl_MembersInjector(getSubstitutionActionProvider, getSubstitutionWithCugActionProvider, getSubstitutionTokenActionProvider, searchManagerProvider, shelvesManagerProvider, substitutionDaoProvider);
  }

  @Override
  public void injectMembers(SubstitutionManagerImpl instance) {  
    // The action providers stay unresolved, so SubstitutionManagerImpl calls get() for each
    // request, including from inside its token callback.
    injectGetSubstitutionAction(instance, getSubstitutionActionProvider);
    injectGetSubstitutionWithCugAction(instance, getSubstitutionWithCugActionProvider);
    injectGetSubstitutionTokenAction(instance, getSubstitutionTokenActionProvider);
    // These three are fetched once here, and the instance keeps them unless the fields are
    // assigned again.
    injectSearchManager(instance, searchManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectSubstitutionDao(instance, substitutionDaoProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, so a null argument leaves that field null until
   * the next injection.
   */
  public static void injectGetSubstitutionAction(SubstitutionManagerImpl instance, Provider<SubstitutionAction> getSubstitutionAction) {
    instance.getSubstitutionAction = getSubstitutionAction;
  }

  /**
   * The CUG action is the one getSubstitution uses; the other two actions serve the EAN path.
   */
  public static void injectGetSubstitutionWithCugAction(SubstitutionManagerImpl instance, Provider<SubstitutionWithCugAction> getSubstitutionWithCugAction) {
    instance.getSubstitutionWithCugAction = getSubstitutionWithCugAction;
  }

  /**
   * The token action is called only when no unexpired token is cached.
   */
  public static void injectGetSubstitutionTokenAction(SubstitutionManagerImpl instance, Provider<SubstitutionTokenAction> getSubstitutionTokenAction) {
    instance.getSubstitutionTokenAction = getSubstitutionTokenAction;
  }

  /**
   * searchManager is used only by searchEanWithSubstitution, for the local EAN lookup.
   */
  public static void injectSearchManager(SubstitutionManagerImpl instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  /**
   * shelvesManager serves both the stock checks in the EAN search and the reference-to-product
   * lookup in SubstitutionCallback.
   */
  public static void injectShelvesManager(SubstitutionManagerImpl instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  /**
   * substitutionDao answers isSubstituable from a product identifier.
   */
  public static void injectSubstitutionDao(SubstitutionManagerImpl instance, SubstitutionDao substitutionDao) {
    instance.substitutionDao = substitutionDao;
  }
}
