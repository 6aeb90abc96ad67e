/*
 * Wraps an RxJava observer so each event goes straight to the delegate, except that errors are
 * first passed through the error converter.
 */
package com.talvario.sdk.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObserverWithErrorConverter<T> implements Observer<T> {
    private final Observer<? super T> delegate;
    private final OneCmtErrorConverter errorConverter;

    public ObserverWithErrorConverter(
            Observer<? super T> delegate,
            OneCmtErrorConverter errorConverter
    ) {
        this.delegate = delegate;
        this.errorConverter = errorConverter;
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    // convert error
    @Override
    public void onError(Throwable throwable) {
        // The delegate gets whatever the converter returns; with OneCmtErrorConverterImpl, an
        // error it has no mapping for arrives unchanged.
        delegate.onError(errorConverter.toBackwardsCompatibleException(throwable));
    }

    @Override
    public void onNext(T item) {
        delegate.onNext(item);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        delegate.onSubscribe(disposable);
    }
}
