package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.shelves.Element;

import java.util.Comparator;

/**
 * Orders search results for the word being searched.
 */
public interface SearchComparator extends Comparator<Element> {
  void setWord(String word);
}
