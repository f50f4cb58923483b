package com.dorreno.yuemian.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base. The model comes from getModelInstance when the presenter is created; the view is
 * attached later with bindView. Every request goes through addDisposable, so cancelAllRequest can
 * drop all of them when the view goes away.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public M mModel;
    public V mView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter() {
        mModel = getModelInstance();
    }

    public abstract M getModelInstance();

    public void bindView(V view) {
        mView = view;
    }

    /**
     * The request runs on the io scheduler and its result comes back to the observer on the main
     * thread.
     */
    public <T> void addDisposable(Observable<T> observable, BaseObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Disposes every pending request; their observers get no further callback.
     */
    public void cancelAllRequest() {
        compositeDisposable.clear();
    }
}
