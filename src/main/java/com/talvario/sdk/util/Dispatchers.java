/*
 * Gives callers the standard coroutine dispatchers, plus one bound to a given Looper, through an
 * interface.
 */
package com.talvario.sdk.util;

import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;

public interface Dispatchers {

    CoroutineDispatcher getDefault();
    CoroutineDispatcher getIo();
    CoroutineDispatcher getMain();
    CoroutineDispatcher forLooper(Looper looper);
}
