package com.talvario.mobilesdk.crash.internal;

/**
 * Binds the crash event handler and the impact reporter.
 */
public abstract class CrashEventModule {

    /**
     * Dagger binding: CrashProcessor is the implementation of CrashEventHandler.
     */
    public abstract CrashEventHandler bindCrashEventHandler(CrashProcessor crashProcessor);

    public abstract ImpactReporter bindImpactReporter(ImpactReporterImpl impactReporterImpl);
}
