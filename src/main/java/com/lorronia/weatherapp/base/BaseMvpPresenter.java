/*
 * Presenter base that keeps its model strongly and its view only weakly, so a destroyed view can
 * be garbage-collected.
 */
package com.lorronia.weatherapp.base;

import java.lang.ref.WeakReference;

public abstract class BaseMvpPresenter<M extends BaseMvpModel, V extends BaseMvpView> {

    protected M model;
    private WeakReference<V> viewRef;


    /**
     * Returns null before registerView, after destroy, or once the view has been collected, so
     * callers must check for null.
     */
    protected V getView() {
        if (viewRef == null) {
            return null;
        }
      return   viewRef.get();
    }

    public void registerModel(M m) {

        model = m;
    }

    public void registerView(V v) {
        viewRef = new WeakReference<V>(v);
    }


    public void destroy() {

        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        model = null;
    }

}
