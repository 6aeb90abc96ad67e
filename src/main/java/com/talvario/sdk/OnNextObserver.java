/*
 * Observer that only requires onNext. Subscription, errors and completion are accepted and
 * ignored.
 */
package com.talvario.sdk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class OnNextObserver<T> implements Observer<T> {

    @Override
    public abstract void onNext(T value);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
