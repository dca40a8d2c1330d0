package com.vallenia.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter. Subscriptions go into mCompositeDisposable (screens add theirs through
 * addSubscribe); the screen calls unSubscribe from onDestroy to release them.
 */
public class BasePresent {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /** Keeps a screen's request so that unSubscribe ends it with the screen. */
    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
