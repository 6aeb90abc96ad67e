/*
 * Bridges coroutine work to RxJava observers: a suspend block yields one value, or a flow yields
 * many, and each result goes to the observer wrapped with the dispatcher that the policy picks
 * from the given dispatchers. The work runs in a lazily started job on the default dispatcher, so
 * the observer gets its disposable first, and disposing it cancels the job. Failures are caught by
 * an exception handler and sent to onError. The hook helpers wrap an observer so that a side
 * action runs on each item.
 */
package com.talvario.sdk.util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Sends one onNext with the block's result, then onComplete; if the block throws, neither is
 * reached and onError is sent instead.
 */
fun <T : Any> observe(
    scope: CoroutineScope,
    observer: Observer<T>,
    dispatchers: Dispatchers,
    dispatchPolicy: (Dispatchers) -> CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T
) {
    val dispatchedObserver = DispatchedObserver(
        delegate = observer,
        dispatcher = dispatchPolicy(dispatchers),
    )

    // Cancellation caused by dispose is not routed to this handler, so a disposed observer gets no
    // terminal event.
    val handler = CoroutineExceptionHandler { _, throwable ->
        scope.launch {
            dispatchedObserver.onError(throwable)
        }
    }

    // LAZY start keeps the block from running until job.start(), which comes after onSubscribe has
    // handed over the disposable.
    val job = scope.launch(dispatchers.default, start = CoroutineStart.LAZY) {
        // The supervisor scope lets the child's failure reach the handler instead of the parent.
        supervisorScope {
            launch(handler) {
                dispatchedObserver.onNext(block())
                dispatchedObserver.onComplete()
            }
        }
    }

    dispatchedObserver.onSubscribe(
        object : Disposable {
            override fun dispose() {
                job.cancel()
            }

            override fun isDisposed(): Boolean {
                // A job that finished normally is not cancelled, so this stays false after
                // completion.
                return job.isCancelled
            }
        }
    )

    job.start()
}

fun <T : Any> observe(
    scope: CoroutineScope,
    observer: Observer<T>,
    dispatchers: Dispatchers,
    dispatchPolicy: (Dispatchers) -> CoroutineDispatcher,
    flow: Flow<T>
) {
    val dispatchedObserver = DispatchedObserver(
        delegate = observer,
        dispatcher = dispatchPolicy(dispatchers),
    )

    val handler = CoroutineExceptionHandler { _, throwable ->
        scope.launch {
            dispatchedObserver.onError(throwable)
        }
    }

    val job = scope.launch(dispatchers.default, start = CoroutineStart.LAZY) {
        // The supervisor scope lets the child's failure reach the handler instead of the parent.
        supervisorScope {
            launch(handler) {
                // Items reach onNext in the order they are collected, and onComplete follows only
                // if the flow ends without throwing.
                flow.collect {
                    dispatchedObserver.onNext(it)
                }

                dispatchedObserver.onComplete()
            }
        }
    }

    // Here the disposable goes to the unwrapped observer directly.
    observer.onSubscribe(
        object : Disposable {
            override fun dispose() {
                job.cancel()
            }

            override fun isDisposed(): Boolean {
                return job.isCancelled
            }
        }
    )

    job.start()
}

/**
 * Runs doOnNext before forwarding each item, so if doOnNext throws, that item is not forwarded;
 * the other events pass straight through. The in-projection lets an observer of a supertype be
 * wrapped.
 */
fun <T : Any> hook(
    observer: Observer<in T>,
    doOnNext: (T) -> Unit
): Observer<T> {
    return object : Observer<T> {
        override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

        override fun onNext(t: T) {
            doOnNext(t)
            observer.onNext(t)
        }

        override fun onError(e: Throwable) = observer.onError(e)

        override fun onComplete() = observer.onComplete()
    }
}

/** Extension form of [hook]. */
@JvmName("hookExt")
fun <T : Any> Observer<in T>.hook(doOnNext: (T) -> Unit): Observer<T> = hook(this, doOnNext)

/** Extension form of [observe] for a flow. */
@JvmName("observeFlowExt")
fun <T : Any> CoroutineScope.observe(
    observer: Observer<T>,
    dispatchers: Dispatchers,
    dispatchPolicy: (Dispatchers) -> CoroutineDispatcher,
    flow: Flow<T>
) = observe(this, observer, dispatchers, dispatchPolicy, flow)
