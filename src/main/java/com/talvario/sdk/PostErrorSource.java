package com.talvario.sdk;

import W3.p_2;
import W3.q_2;

// Passes an upstream error on to the subscriber
class PostErrorSource implements q_2 {
    final PostObserver observer;
    final Throwable error;

    public PostErrorSource(PostObserver observer, Throwable error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void subscribe(p_2 emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(error);
        }
        else {
            CLog.w("PassThru", "POST to [" + observer.url + "] discarded due to observer disposed ");
        }
    }
}
