/*
 * Extends SearchManager with a word search and a T2S reordering of product references, and each
 * one reports its result through a callback.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.search.SearchManager;

import fr.lanlevio.datamanager.manager.search.actions.SearchCallback;
import fr.lanlevio.datamanager.manager.search.actions.SortSearchCallback;

import java.util.List;

public interface AuchanDriveSearchManager extends SearchManager {

    void searchAction(String word, SearchCallback searchCallback);

    void sortByT2S(List<String> references, SortSearchCallback sortProductsCallback);
}
