/*
 * Wraps an RxJava Observer so its callbacks can be moved onto the Android main thread. Each of
 * onSubscribe, onNext, onError and onComplete picks one of three paths: forward directly when the
 * static switch is off, forward directly when already on the main Looper, or post a Runnable to a
 * main-thread Handler. The raw Observer overload of onNext narrows the item to T and passes it to
 * the typed overload.
 */
package com.talvario.sdk.types;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Looper;

public class AppServerResponseObserver<T extends AppServerResponse> implements Observer {
    private final Handler mHandler;
    public final Observer responseObserver;

    /**
     * A process-wide switch read by every instance on each callback. It is true by default, so
     * results go to the main thread unless setDeliverResultsOnMainThread(false) is called.
     */
    private static boolean sShouldDeliverResultsOnMainThread = true;

    public AppServerResponseObserver(Observer responseObserver) {
        // The Handler is bound to the main Looper at construction, whichever thread builds the
        // observer.
        mHandler = new Handler(Looper.getMainLooper());
        this.responseObserver = responseObserver;
    }

    public static void setDeliverResultsOnMainThread(boolean shouldDeliverResultsOnMainThread) {
        sShouldDeliverResultsOnMainThread = shouldDeliverResultsOnMainThread;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With delivery switched off, the wrapped observer runs on whichever thread the source
        // calls from.
        if (!sShouldDeliverResultsOnMainThread) {
            responseObserver.onSubscribe(d);
        }
        else if (Looper.myLooper() == Looper.getMainLooper()) {
            responseObserver.onSubscribe(d);
        } else {
            // Off the main thread the call is queued on the main Looper and runs later, with the
            // Disposable captured for that deferred call.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseObserver.onSubscribe(d);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // The AppServerResponse cast is checked at runtime and throws ClassCastException for any
        // other object; the cast to T is unchecked and erased.
        onNext((T) (AppServerResponse) o);
    }

    public void onNext(final T response) {
        if (!sShouldDeliverResultsOnMainThread) {
            responseObserver.onNext(response);
        }
        else if (Looper.myLooper() == Looper.getMainLooper()) {
            responseObserver.onNext(response);
        } else {
            // onNext, onError and onComplete use the same three-way choice as onSubscribe.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseObserver.onNext(response);
                }
            });
        }
    }

    @Override
    public void onError(final Throwable ex) {
        if (!sShouldDeliverResultsOnMainThread) {
            responseObserver.onError(ex);
        }
        else if (Looper.myLooper() == Looper.getMainLooper()) {
            responseObserver.onError(ex);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseObserver.onError(ex);
                }
            });
        }
    }

    @Override
    public void onComplete() {
        if (!sShouldDeliverResultsOnMainThread) {
            responseObserver.onComplete();
        }
        else if (Looper.myLooper() == Looper.getMainLooper()) {
            responseObserver.onComplete();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseObserver.onComplete();
                }
            });
        }
    }
}
