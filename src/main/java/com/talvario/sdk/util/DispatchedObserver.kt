/*
 * Wraps an Observer so completion, error and item callbacks run on the given dispatcher; these
 * three suspend, so callers must forward them from a coroutine.
 */
package com.talvario.sdk.util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DispatchedObserver<T : Any>(
	private val delegate: Observer<T>,
	private val dispatcher: CoroutineDispatcher
) {

	suspend fun onComplete() {
		withContext(dispatcher) { delegate.onComplete() }
	}

	/**
	 * Not suspending, so subscription reaches the delegate on the caller's thread.
	 */
	fun onSubscribe(d: Disposable) {
		delegate.onSubscribe(d)
	}

	suspend fun onError(e: Throwable) {
		withContext(dispatcher) { delegate.onError(e) }
	}

	suspend fun onNext(t: T) {
		withContext(dispatcher) { delegate.onNext(t) }
	}
}
