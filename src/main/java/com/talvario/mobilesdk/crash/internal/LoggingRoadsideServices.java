/*
 * Decorates another RoadsideServices by passing each service it returns through a caller-supplied
 * function before handing it out. Nothing is cached, so every getter call asks the delegate again
 * and runs the matching function again.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.EmsService;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;
import com.talvario.mobilesdk.crash.api.roadside.TowService;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingRoadsideServices implements RoadsideServices {
    private final RoadsideServices delegate;
    private final kotlin.jvm.functions.Function1 emsServiceLogger;
    private final kotlin.jvm.functions.Function1 towServiceLogger;

    /**
     * All three arguments are required, and a null is rejected before any field is set.
     */
    public LoggingRoadsideServices(RoadsideServices delegate, kotlin.jvm.functions.Function1 emsServiceLogger, kotlin.jvm.functions.Function1 towServiceLogger) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(emsServiceLogger, "emsServiceLogger");
        Intrinsics.checkNotNullParameter(towServiceLogger, "towServiceLogger");
        this.delegate = delegate;
        this.emsServiceLogger = emsServiceLogger;
        this.towServiceLogger = towServiceLogger;
    }

    @Override
    public EmsService getEmsService() {
        // The function's result is cast to EmsService, so a function that returns another type
        // fails here with ClassCastException.
        return (EmsService) this.emsServiceLogger.invoke(this.delegate.getEmsService());
    }

    @Override
    public TowService getTowService() {
        return (TowService) this.towServiceLogger.invoke(this.delegate.getTowService());
    }
}
