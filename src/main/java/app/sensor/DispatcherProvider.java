package app.sensor;

import android.os.Handler;

import app.scheduling.DefaultScheduler;
import app.scheduling.IoScheduler;

/**
 * Supplies coroutine dispatchers. The accessor names do not match the dispatchers they return, so
 * the routing below is what callers actually get.
 */
public final class DispatcherProvider implements ScopeProvider {
    public final IoScheduler ioAliasDispatcher;
    public final IoScheduler ioDispatcher;
    public final kotlinx.coroutines.r0_2 defaultDispatcher;
    public final kotlinx.coroutines.android.d_2 mainDispatcher;
    public final DefaultScheduler unconfinedDispatcher;

    public DispatcherProvider(HandlerProvider handlerProvider) {
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        Handler handler = handlerProvider.getHandler();
        int handlerValue = kotlinx.coroutines.android.f_2.a;
        // The main dispatcher wraps the handler supplied by the provider, so work sent to it runs
        // on that handler's thread.
        this.mainDispatcher = new kotlinx.coroutines.android.d_2(handler, "sdk", false);
        DefaultScheduler defaultScheduler = kotlinx.coroutines.K_2.a;
        this.defaultDispatcher = kotlinx.coroutines.internal.n_2.a;
        this.ioDispatcher = kotlinx.coroutines.K_2.b;
        this.unconfinedDispatcher = kotlinx.coroutines.K_2.a;
        // The IO alias is the same object as the IO dispatcher, so defaultScope and serviceScope
        // both run on it.
        this.ioAliasDispatcher = this.ioDispatcher;
    }

    @Override
    public final kotlinx.coroutines.x_2 defaultScope() {
        return this.ioAliasDispatcher;
    }

    @Override
    public final kotlinx.coroutines.x_2 ioScope() {
        // ioScope returns the handler-backed dispatcher, not the IO pool.
        return this.mainDispatcher;
    }

    @Override
    public final kotlinx.coroutines.x_2 mainScope() {
        // mainScope returns the default dispatcher, not the handler thread.
        return this.defaultDispatcher;
    }

    @Override
    public final kotlinx.coroutines.x_2 serviceScope() {
        return this.ioDispatcher;
    }

    @Override
    public final kotlinx.coroutines.x_2 unconfinedScope() {
        return this.unconfinedDispatcher;
    }
}
