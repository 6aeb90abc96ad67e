/*
 * Implements Dispatchers with the kotlinx defaults, which are read once when the object is built
 * and returned unchanged afterward. forLooper instead builds a new Handler and an unnamed
 * coroutine dispatcher on every call.
 */
package com.talvario.sdk.util;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class DispatchersImpl implements Dispatchers {

    private final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    private final CoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
    private final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    @Override
    public CoroutineDispatcher forLooper(Looper looper) {
        // Each call makes a new Handler, so two calls for the same looper return different
        // dispatcher objects that both run on that looper.
        Handler handler = new Handler(looper);
        return HandlerDispatcherKt.from(handler, null);
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return io;
    }

    @Override
    public CoroutineDispatcher getMain() {
        return main;
    }
}
