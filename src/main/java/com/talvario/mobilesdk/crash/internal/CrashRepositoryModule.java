/*
 * Binds each crash interface to its implementation. Event reporting comes from the triage
 * repository, detection from the settings repository, and crash status from the polling
 * configuration repository; the crash list, roadside requests and current polling each have their
 * own repository.
 */
package com.talvario.mobilesdk.crash.internal;

public abstract class CrashRepositoryModule {

    public abstract CrashRepository bindCrashRepository(CrashRepositoryImpl repository);


    public abstract CrashEventReporter bindCrashEventReporter(CrashTriageRepositoryImpl repository);

    public abstract CrashDetectionService bindCrashDetectionService(CrashSettingsRepositoryImpl repository);

    public abstract RoadsideRequestManager bindRoadsideRequestManager(RoadsideRepositoryImpl repository);

    public abstract CurrentCrashPollingRepository bindCurrentCrashPollingRepository(CurrentCrashPollingRepositoryImpl repository);

    public abstract CrashStatusProvider bindCrashStatusProvider(CrashPollingConfigurationRepositoryImpl repository);

}
