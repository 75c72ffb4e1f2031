/*
 * Orders search results by where the search word appears, lowest score first. A product scores its
 * name index, else 100 plus its description index, else 400. compare ranks elements by these
 * scores, so setWord has to run first; without it every product scores 400.
 */
package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Element;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Locale;

public class SearchComparatorImpl implements SearchComparator {

  private String word;

  public int getOrderOfElement(Element element) {
    int result = -1;
    boolean isProduct = element instanceof Product;
    // Any element that is not a Product is cast to Category, so other Element types throw
    // ClassCastException.
    String elementStr =
        isProduct ? ((Product)element).getName() : ((Category)element).getName();
    elementStr = elementStr.toLowerCase(Locale.getDefault());

    if (word != null) result = elementStr.indexOf(word);

    if (isProduct) {
      if (result == -1) {
        String desc = ((Product)element).getDescription().toLowerCase(Locale.getDefault());
        int descIndex = word != null ? desc.indexOf(word) : -1;
        // For example, with the word "milk", a name "Oat milk" scores 4, a description with "milk"
        // at index 10 scores 110, and no match scores 400.
        result = descIndex == -1 ? 400 : descIndex + 100;
      }
    } else {
      // Category scores: a name starting with the word gives 200; otherwise index + 1000, and no
      // match gives Integer.MAX_VALUE so it sorts last.
      result = result == -1 ? Integer.MAX_VALUE : result == 0 ? 200 : result + 1000;
    }
    return result;
  }

  @Override public int compare(Element element, Element element2) {
    int n = getOrderOfElement(element);
    int n2 = getOrderOfElement(element2);
    return n > n2 ? 1 : n == n2 ? 0 : -1;
  }

  @Override public void setWord(String word) {
    // A null word throws here. Lowercasing uses the same default locale as the element names, so
    // matching ignores case.
    this.word = word.toLowerCase(Locale.getDefault());
  }
}
