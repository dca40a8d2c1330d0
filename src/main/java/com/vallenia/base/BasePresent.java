package com.vallenia.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter. Subclasses add their subscriptions to mCompositeDisposable; the screen calls
 * unSubscribe from onDestroy to release them.
 */
public class BasePresent {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
