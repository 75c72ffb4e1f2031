/*
 * Receives the reordered product ids from SortSearchT2SAction, or its failure.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import java.util.List;

public interface SortSearchCallback {

    void onSortSearchResult(List<String> productIds);

    void onError(Exception e);
}
