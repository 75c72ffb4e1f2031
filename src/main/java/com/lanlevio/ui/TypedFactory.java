package com.lanlevio.ui;

/**
 * Creates the holders of one row kind in a {@link MultiCategoryHolderAdapter}. create() returns a
 * {@link Holder}; canCreate tells whether an item is of this kind.
 */
public interface TypedFactory<T> {

    Object create();

    boolean canCreate(Object content);
}
