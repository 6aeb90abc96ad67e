/*
 * Holds the PostObserver and the Throwable it received, and replays that Throwable as an error to
 * whoever subscribes.
 */
package com.talvario.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Passes an upstream error on to the subscriber
class PostErrorSource implements ObservableOnSubscribe {
    final PostObserver observer;
    final Throwable error;

    public PostErrorSource(PostObserver observer, Throwable error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // A disposed emitter cannot take the error, so it is logged with the request URL instead.
        if (!emitter.isDisposed()) {
            emitter.onError(error);
        }
        else {
            CLog.w("PassThru", "POST to [" + observer.url + "] discarded due to observer disposed ");
        }
    }
}
