package com.lanlevio.auchandrive.shelves;

import com.lanlevio.edrive.manager.shelves.Category;

/**
 * Shelf adapter callback
 *
 */
public interface ShelvesAdapterInterface {

  /**
   * Method called when a category is clicked
   * @param category {@link Category} selected
   */
  void onCategoryClicked(Category category);
}
