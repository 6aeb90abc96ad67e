package com.talvario.sdk.util;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.K_2;
import kotlinx.coroutines.android.d_2;
import kotlinx.coroutines.android.f_2;
import kotlinx.coroutines.internal.n_2;

public final class DispatchersImpl implements Dispatchers {

    private final CoroutineDispatcher defaultDispatcher = K_2.a;
    private final CoroutineDispatcher main = n_2.a;
    private final CoroutineDispatcher io = K_2.b;

    @Override
    public CoroutineDispatcher forLooper(Looper looper) {
        // Creates a new Handler, and so a new dispatcher, on every call; the dispatchers are not
        // cached per looper.
        Handler handler = new Handler(looper);
        int ignored = f_2.a;
        return new d_2(handler, null, false);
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
