/*
 * Runs product and category searches over the local search tables and the shelf tree. search
 * records the raw word in history and normalises it with cleanWord. It then looks up product
 * references in the DAO, loads those products through ShelvesManager and sorts them with a fresh
 * comparator. getPossibleCategories walks every category under the root and keeps those within a
 * fuzzy distance. It then filters them by a three-letter prefix of the search.
 */
package com.lanlevio.edrive.manager.search;

import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.tools.LanlevioToolBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class SearchManagerImpl implements SearchManager {

  private static final int FUZZY_MAX_RESULTS = 40;
  /**
   * The cutoff scales with the search length: a 5-character search gives round(5 × -6) = -30, and
   * only distances at or below that are kept.
   */
  private static final double FUZZY_MAX_DISTANCE = -6;

  @Inject protected SearchDao searchDao;
  @Inject ShelvesManager shelvesManager;
  @Inject Provider<SearchComparator> searchComparatorProvider;

  public SearchManagerImpl() {
    DIManagerEdrive.getComponent().inject(this);
  }

  @Override public List<Product> search(String word) {
    // History is saved before cleaning, so even input that cleans to nothing is recorded.
    searchDao.saveHistory(word);
    String cleanedWord = cleanWord(word);
    if ("".equals(cleanedWord)) {
      return new ArrayList<>();
    } else {
      cleanedWord += "*";
      List<String> productsRef = searchDao.getByWord(cleanedWord);
      List<Product> products = shelvesManager.getProducts(productsRef);
      SearchComparator searchComparator = searchComparatorProvider.get();
      // The comparator gets the raw word rather than the cleaned and stemmed one, so ranking
      // follows the user's text. A comparator is taken per call because setWord stores state in
      // it.
      searchComparator.setWord(word);
      Collections.sort(products, searchComparator);
      return products;
    }
  }

  @Override public List<Product> searchByEAN(String ean) {
    List<String> productsRef = searchDao.getByEan(ean);
    return shelvesManager.getProducts(productsRef);
  }

  @Override public void clearHistory() {

    searchDao.removeHistory();
  }

  @Override public List<String> getHistory(String word) {
    return searchDao.getHistory(word);
  }

  @Override public List<Category> getPossibleCategories(String word) {
    Category rootCategory = new Category();
    rootCategory.setIdentifier("0");
    String strSearch = FulltextUtils.escapeSpecialCharacters(word);
    SortedSetMultimap<Integer, Category> fuzzySearchResults =
        explore(strSearch, TreeMultimap.<Integer, Category>create(), rootCategory);
    List<Category> categories = new ArrayList<>();
    for (Map.Entry<Integer, Category> accurateEntry : fuzzySearchResults.entries()) {
      // Stops once FUZZY_MAX_RESULTS categories are collected.
      if (categories.size() >= FUZZY_MAX_RESULTS) {
        break;
      }

      //  keep the category if one word of its name starts like the search
      String[] accurateNameParts = accurateEntry.getValue().getName().split(" ");
      for (String accurateNamePart : accurateNameParts) {
        // A search shorter than three characters skips the prefix test, so its first name part
        // always adds the category. For example, the search "lait" keeps "Produits laitiers"
        // because "laitiers" starts with "lai".
        if (strSearch.length() >= 3) {
          String checkedTokenString = FulltextUtils.escapeSpecialCharacters(accurateNamePart);
          String checkedSearchString =
              FulltextUtils.escapeSpecialCharacters(strSearch).substring(0, 3);
          if (!checkedTokenString.startsWith(checkedSearchString)) {
            continue;
          }
        }

        categories.add(accurateEntry.getValue());
        break;
      }
    }
    return categories;
  }

  protected String cleanWord(String word) {
    String replaced = FulltextUtils.convertNonAscii(word).replaceAll("[^a-zA-Z0-9 ]+", "");
    String lowerCaseWord = replaced.toLowerCase(Locale.ENGLISH);
    lowerCaseWord = lowerCaseWord.trim();
    lowerCaseWord = FulltextUtils.convertNonAscii(lowerCaseWord);
    if ("".equals(lowerCaseWord)) {
      return lowerCaseWord;
    } else {
      // The length test and the toolbox call both use replaced, taken before lowercasing and
      // trimming. "ab!" returns "ab" unchanged, while "Lait 1L!" becomes "Lait 1L" and goes to the
      // toolbox. The toolbox also receives the DAO's stemmer language and word lists.
      if (replaced.length() > 2) {
        String stemmerLanguage = searchDao.getStemmerLanguage();
        String stillWords = searchDao.getStillWords();
        String rejectedWords = searchDao.getRejectedWords();
        lowerCaseWord =
            LanlevioToolBox.fulltext_it_by_string(stemmerLanguage, stillWords, rejectedWords,
                replaced);
      }
    }
    return lowerCaseWord;
  }

  //  implementation of fuzzy search with categories
  private SortedSetMultimap<Integer, Category> explore(String accurateName,
      SortedSetMultimap<Integer, Category> fuzzySearchResults, Category category) {

    // Recurses into every subcategory whether or not it matched, so the whole tree below the root
    // is scanned on each call.
    List<Category> subCategories = new ArrayList<>(shelvesManager.getSubCategories(category));
    for (Category subCategory : subCategories) {
      int distance = FulltextUtils.getSearchDistance(accurateName,
          FulltextUtils.escapeSpecialCharacters(subCategory.getName()));
      if (distance <= Math.round(accurateName.length() * FUZZY_MAX_DISTANCE)) {
        fuzzySearchResults.put(distance, subCategory);
      }
      explore(accurateName, fuzzySearchResults, subCategory);
    }
    return fuzzySearchResults;
  }
}
