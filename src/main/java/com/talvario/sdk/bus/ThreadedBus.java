/*
 * An Otto Bus that delivers every post on the main thread, so subscribers never run on a
 * background thread.
 */
package com.talvario.sdk.bus;

import com.squareup.otto.Bus;

import android.os.Handler;
import android.os.Looper;

public class ThreadedBus extends Bus {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override // com.squareup.otto.Bus
    public void post(final Object event) {
        // Events posted on the main thread are dispatched immediately and synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Events from other threads are re-posted to the main looper; there the check passes
            // and super.post dispatches them.
            this.handler.post(new Runnable() { // from class: com.talvario.sdk.bus.ThreadedBus.1
                @Override // java.lang.Runnable
                public void run() {
                    ThreadedBus.this.post(event);
                }
            });
        }
    }
}
