/*
 * Builds functions that pick a coroutine dispatcher from a Dispatchers value, either from a fixed
 * flag or from the calling thread when the function runs.
 */
package com.talvario.sdk.util

import android.os.HandlerThread
import android.os.Looper

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A null flag defers the choice until the returned function is invoked, so the thread that invokes
 * it decides.
 */
fun defaultPolicy(publishToMainThread: Boolean? = null): (Dispatchers) -> CoroutineDispatcher = when (publishToMainThread) {
	true -> ({ dispatcher: Dispatchers -> dispatcher.main })
	false -> ({ dispatcher: Dispatchers -> dispatcher.io })
	null -> {
		// Stay on the main thread only when the caller is already on it
		{ dispatcher ->
			if (Looper.myLooper() == Looper.getMainLooper()) {
				dispatcher.main
			}
			else {
				dispatcher.io
			}
		}
	}
}

/**
 * A HandlerThread keeps work on its own looper; every other thread gets main.
 */
fun handlerPolicy(): (Dispatchers) -> CoroutineDispatcher = { dispatcher ->
	val thread = Thread.currentThread()
	if (thread is HandlerThread) {
		dispatcher.forLooper(thread.looper)
	}
	else {
		dispatcher.main
	}
}
