/*
 * Singleton factory for the util module's default implementations; each create call returns a
 * fresh object, except createMainScope, which hands back the process-wide GlobalScope.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public TimeSource createTimeSource() {
        return new SystemTimeSource();
    }

    public Base64Codec createCodec() {
        return new AndroidBase64Codec();
    }

    public CryptoProvider createCryptoProvider() {
        return new Sha256Provider();
    }

    public ClockProvider createClock() {
        return new SystemClocks();
    }

    public BitmapUtils createBitmapUtils() {
        return new BitmapUtils();
    }

    /**
     * Wraps the platform default socket factory.
     */
    public TrafficStatsSocketFactory createSocketFactory() {
        return new TrafficStatsSocketFactory(javax.net.SocketFactory.getDefault());
    }

    public DispatcherProvider createDispatchers() {
        return new DefaultDispatcherProvider();
    }

    @TelematicsMarker
    public CoroutineScope createMainScope() {
        return GlobalScope.INSTANCE;
    }

    public CoroutineScope createScope(DispatcherProvider dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        // Builds a scope with its own root Job and no parent on the provider's main dispatcher;
        // cancelling this scope stops only its own children, unlike GlobalScope, which cannot be
        // cancelled.
        return CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.mainDispatcher()));
    }
}
