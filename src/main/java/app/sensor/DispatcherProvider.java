/*
 * Supplies the coroutine dispatchers behind the ScopeProvider methods, all fixed once in the
 * constructor from the shared Dispatchers objects plus one dispatcher backed by the provided
 * handler. Field names do not match what the fields hold or which method returns them: ioScope
 * returns the handler dispatcher, mainScope returns Dispatchers.Main, unconfinedScope returns
 * Dispatchers.Default, and defaultScope and serviceScope both return Dispatchers.IO.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider implements ScopeProvider {
    public final CoroutineDispatcher ioAliasDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final kotlinx.coroutines.MainCoroutineDispatcher defaultDispatcher;
    public final kotlinx.coroutines.android.HandlerDispatcher mainDispatcher;
    public final CoroutineDispatcher unconfinedDispatcher;

    public DispatcherProvider(HandlerProvider handlerProvider) {
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        Handler handler = handlerProvider.getHandler();
        // Dispatches onto the provided handler's looper; "sdk" is the name shown in the
        // dispatcher's toString.
        this.mainDispatcher = kotlinx.coroutines.android.HandlerDispatcherKt.from(handler, "sdk");
        CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        this.defaultDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        this.ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Despite its field name, this holds Dispatchers.Default.
        this.unconfinedDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Aliases ioDispatcher, so defaultScope and serviceScope hand out one and the same
        // dispatcher.
        this.ioAliasDispatcher = this.ioDispatcher;
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher defaultScope() {
        return this.ioAliasDispatcher;
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher ioScope() {
        return this.mainDispatcher;
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher mainScope() {
        return this.defaultDispatcher;
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher serviceScope() {
        return this.ioDispatcher;
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher unconfinedScope() {
        return this.unconfinedDispatcher;
    }
}
