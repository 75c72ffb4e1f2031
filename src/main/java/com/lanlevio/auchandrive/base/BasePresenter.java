package com.lanlevio.auchandrive.base;

/**
 * Presenter that drives one view of type V between bindView and unbindView.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView() {
        view = null;
    }

    /**
     * The bound view, or null once unbound.
     */
    protected V getView() {
        return view;
    }

    protected boolean isViewAttached() {
        return view != null;
    }
}
