/*
 * Dagger members injector that fills the two injected fields of SuggestionManagerImpl.
 * injectMembers resolves the SuggestionDao once through its provider and writes it straight into
 * the field. The SuggestProductAction provider is stored as it is, so the manager calls get()
 * itself whenever it needs an action. The static inject methods write the fields directly and can
 * also be called on their own, as injectMembers does.
 */
package fr.lanlevio.datamanager.manager.search;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

import javax.inject.Provider;

public final class SuggestionManagerImpl_MembersInjector implements MembersInjector<SuggestionManagerImpl> {
  private final Provider<SuggestionDao> suggestionDaoProvider;

  private final Provider<SuggestProductAction> suggestProductActionProvider;

  public SuggestionManagerImpl_MembersInjector(
      Provider<SuggestionDao> suggestionDaoProvider,
      Provider<SuggestProductAction> suggestProductActionProvider) {
    this.suggestionDaoProvider = suggestionDaoProvider;
    this.suggestProductActionProvider = suggestProductActionProvider;
  }

  public static MembersInjector<SuggestionManagerImpl> create(
      Provider<SuggestionDao> suggestionDaoProvider,
      Provider<SuggestProductAction> suggestProductActionProvider) {
    return new SuggestionManagerImpl_MembersInjector(
        suggestionDaoProvider, suggestProductActionProvider);
  }

  @Override
  public void injectMembers(SuggestionManagerImpl instance) {
    injectSuggestionDao(instance, suggestionDaoProvider.get());
    // The Provider object itself is handed over rather than a resolved value, so no
    // SuggestProductAction is obtained at injection time.
    injectSuggestProductActionProvider(instance, suggestProductActionProvider);
  }

  public static void injectSuggestionDao(
      SuggestionManagerImpl instance, SuggestionDao suggestionDao) {
    instance.suggestionDao = suggestionDao;
  }

  public static void injectSuggestProductActionProvider(
      SuggestionManagerImpl instance,
      Provider<SuggestProductAction> suggestProductActionProvider) {
    instance.suggestProductActionProvider = suggestProductActionProvider;
  }
}
