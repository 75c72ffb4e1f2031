/*
 * Checks the search manager and the suggestion manager that the app injects into the search
 * screen's fragments, for a signed-in user. setUp signs in first, then builds each fragment only
 * so the app component can inject it, and keeps the injected manager; the tests then call the
 * managers directly. search hands an Answer to searchAction and reads its value() before returning
 * it. Answer completes its Outcome in each of the three callbacks and keeps what the callback
 * received, so a test can read whichever kind of answer came back.
 */
package com.lanlevio.auchandrive.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.utils.Outcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;
import fr.lanlevio.datamanager.manager.search.actions.SearchCallback;

/**
 * The drive's search as the search screen asks it (the AuchanDriveSearchManager the app injects
 * into SearchFragment) and the products suggested while typing (the SuggestionManager of
 * SearchDropdownFragment), with alice logged in to her store.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSearchJobsTest {

    private AuchanDriveSearchManager searchManager;
    private SuggestionManager suggestionManager;

    @Before
    public void setUp() throws Exception {
        // The sign-in runs before any injection, so both managers are obtained once the session
        // exists.
        SignIn.asAlice();
        SearchFragment search = new SearchFragment();
        // The fragment is never attached to an activity; it is only an injection target, and only
        // its injected field is kept.
        DIManagerAuchanDrive.getAppComponent().inject(search);
        searchManager = search.searchManager;
        SearchDropdownFragment dropdown = new SearchDropdownFragment();
        DIManagerAuchanDrive.getAppComponent().inject(dropdown);
        suggestionManager = dropdown.suggestionManager;
    }

    @Test
    public void aSearchFindsTheProductsOfTheStoreAndIsKeptInTheHistory() {
        Answer answer = search("lait");

        // The keys of the result map are the product identifiers; comparing them as sets leaves
        // their order unchecked.
        assertEquals(new HashSet<>(Arrays.asList("100301", "100302", "100303")), answer.results.keySet());
        // The prefix "la" brings back the keyword just searched, which shows the search was
        // recorded in the history.
        assertEquals(Arrays.asList("lait"), searchManager.getHistory("la"));
    }

    @Test
    public void aSearchWithoutResultOrWithADeepLinkSaysSo() {
        // Each call to search uses its own Answer, so noResult and deepLink come from two separate
        // searches.
        assertTrue(search("chocolat").noResult);
        assertEquals("drive://PROMO/promotions", search("promotions").deepLink);
    }

    @Test
    public void typingSuggestsTheMatchingProducts() {
        Outcome<Map<String, Integer>> suggestions = new Outcome<>();
        // The suggestions arrive through an Outcome whose value() holds a map keyed by product
        // identifier.
        suggestionManager.suggestProductAction("caf", suggestions);

        assertEquals(new HashSet<>(Arrays.asList("100801")), suggestions.value().keySet());
    }

    private Answer search(String keyword) {
        Answer answer = new Answer();
        // searchAction answers through exactly one of the SearchCallback methods that Answer
        // implements.
        searchManager.searchAction(keyword, answer);
        // value() is read before the Answer is returned, as typingSuggestsTheMatchingProducts does
        // with its Outcome.
        answer.value();
        return answer;
    }

    /** The search screen's callback: what the screen would show. */
    private static class Answer extends Outcome<Void> implements SearchCallback {
        /**
         * Only the field of the callback that ran is set; the other two keep their defaults (null
         * or false).
         */
        LinkedHashMap<String, Integer> results;
        boolean noResult;
        String deepLink;

        @Override
        public void onSearchResult(LinkedHashMap<String, Integer> results) {
            this.results = results;
            // Every callback completes the Outcome with null, whatever kind of answer arrived.
            onSuccess(null);
        }

        @Override
        public void onNoResult() {
            noResult = true;
            onSuccess(null);
        }

        @Override
        public void onSearchDeepLink(String deepLink) {
            this.deepLink = deepLink;
            onSuccess(null);
        }
    }
}
