/*
 * Provides keyword autocompletion from a local suggestion DAO, and passes product suggestion
 * requests to an action obtained from an injected provider.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;
import com.lanlevio.edrive.utils.FulltextUtils;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;
import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class SuggestionManagerImpl implements SuggestionManager {
    private static final int FUZZY_MAX_RESULTS = 12;

    @Inject
    Provider<SuggestProductAction> suggestProductActionProvider;
    @Inject
    SuggestionDao suggestionDao;

    public SuggestionManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public List<String> autocomplete(String word) {
        // Special characters are escaped before the word reaches the DAO lookup.
        word = FulltextUtils.escapeSpecialCharacters(word);
        final List<String> suggestions = suggestionDao.getSuggestions(word);

        // Passes FUZZY_MAX_RESULTS - 1, which is 11, as the head count.
        return Collections.head(suggestions, FUZZY_MAX_RESULTS - 1);
    }

    @Override
    public void suggestProductAction(String word, Callback<Map<String, Integer>> suggestProductCallback) {
        // A null word or one shorter than three characters is ignored, and the callback is never
        // called.
        if (word != null && word.length() >= 3) {
            suggestProductActionProvider.get().perform(word, suggestProductCallback);
        }
    }
}
