package com.lanlevio.ui;

/**
 * Creates a new holder for each row view that a {@link HolderAdapter} builds.
 */
public interface Factory<T> {

    Holder create();
}
