package com.lanlevio.ui;

/**
 * A holder that tells which items its view can show, so that an adapter mixing several row kinds
 * only reuses a view for an item of the same kind.
 */
public interface TypedHolder<T> extends Holder<T> {

    boolean canHandle(Object content);
}
