/*
 * Adds word search and T2S sorting on top of SearchManagerImpl, and hands each request to an
 * action obtained from an injected provider at call time. The constructor runs injection through
 * the data manager component, which also fills the inherited search DAO used here.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.search.actions.SearchAction;
import fr.lanlevio.datamanager.manager.search.actions.SearchCallback;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchCallback;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class AuchanDriveSearchManagerImpl extends SearchManagerImpl implements AuchanDriveSearchManager {

    @Inject
    RecommendationManager recommendationManager;

    @Inject Provider<SearchAction> searchActionProvider;
    @Inject Provider<SortSearchT2SAction> sortSearchT2SActionProvider;

    public AuchanDriveSearchManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void searchAction(String word, SearchCallback searchCallback) {
        // A null word is dropped: nothing is saved to history and the callback is never called.
        if (word != null) {
            searchDao.saveHistory(word);
            searchActionProvider.get().perform(word, searchCallback);
        }
    }

    @Override
    public void sortByT2S(List<String> references, SortSearchCallback sortProductsCallback) {
        // The recommendation session ID is read at call time and sent along with the references.
        sortSearchT2SActionProvider.get().perform(references, recommendationManager.getSessionID(), sortProductsCallback);
    }

}
