package com.talvario.sdk;

import W3.s_2;

import Y3.b_2;

/**
 * Lets callers handle only onNext; errors and completion are ignored without notice.
 */
public abstract class OnNextObserver<T> implements s_2<T> {

    @Override
    public abstract void onNext(T value);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onComplete() {

    }
}
