/*
 * Contract for product search by word or EAN, a search history that is read per word and can be
 * cleared, and category suggestions.
 */
package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.List;

public interface SearchManager {
  String TAG = "search";

  List<Product> search(String word);

  List<Product> searchByEAN(String ean);

  void clearHistory();

  List<String> getHistory(String word);

  List<Category> getPossibleCategories(String word);
}
