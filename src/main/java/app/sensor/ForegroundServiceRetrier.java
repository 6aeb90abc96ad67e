/*
 * Counts failed foreground-service starts and allows three retries after each reset. start()
 * zeroes the counter, and each stop() call reads the count and then bumps it. While the previous
 * count is 0, 1 or 2, stop() logs a retry and disables the ServiceControl fetched from the
 * provider. From the fourth call on, it only logs a final-attempt message.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;


import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Retries starting the foreground service a limited number of times before giving up.
 */
public final class ForegroundServiceRetrier implements ServiceStartRetry {

    public final javax.inject.Provider managerProvider;

    /**
     * Atomic, so concurrent stop() calls each read a distinct previous count.
     */
    public final AtomicInteger attemptCount;

    public ForegroundServiceRetrier(javax.inject.Provider managerProvider) {
        Intrinsics.checkNotNullParameter(managerProvider, "managerProvider");
        this.managerProvider = managerProvider;
        this.attemptCount = new AtomicInteger();
    }

    @Override
    public final void start() {
        this.attemptCount.set(0);
    }

    @Override
    public final void stop() {
        int andIncrement = this.attemptCount.getAndIncrement();
        if (andIncrement < 3) {
            // The manager is resolved on each call rather than held, so every retry uses whatever
            // the provider currently supplies.
            ServiceControl serviceControl = (ServiceControl) this.managerProvider.get();
            Map mapOf = java.util.Collections.singletonMap("attempts", String.valueOf(andIncrement));
            SdkLogger.instance.logInfo(ForegroundServiceRetrier.class.getSimpleName(), "Failed to start foreground service, will retry.", mapOf, (Throwable) null);
            serviceControl.setEnabled(false);
            return;
        }
        Map mapOf2 = java.util.Collections.singletonMap("attempts", String.valueOf(andIncrement));
        SdkLogger.instance.logVerbose(ForegroundServiceRetrier.class.getSimpleName(), "Failed to start foreground service at final attempt.", mapOf2, (Throwable) null);
    }
}
