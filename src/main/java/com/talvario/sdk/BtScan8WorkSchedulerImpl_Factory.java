/*
 * Dagger factory for BtScan8WorkSchedulerImpl, whose only dependency is a WorkManager. get reads
 * it from the held provider and passes it to newInstance, which calls the constructor.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

import androidx.work.WorkManager;

import javax.inject.Provider;

/**
 * Builds a new BtScan8WorkSchedulerImpl on every get(); nothing is cached here.
 */
public final class BtScan8WorkSchedulerImpl_Factory implements Factory<BtScan8WorkSchedulerImpl> {
    private final Provider<WorkManager> workManagerProvider;

    public BtScan8WorkSchedulerImpl_Factory(Provider<WorkManager> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    public static BtScan8WorkSchedulerImpl_Factory create(Provider<WorkManager> workManagerProvider) {
        return new BtScan8WorkSchedulerImpl_Factory(workManagerProvider);
    }

    public static BtScan8WorkSchedulerImpl newInstance(WorkManager workManager) {
        return new BtScan8WorkSchedulerImpl(workManager);
    }

    @Override
    public BtScan8WorkSchedulerImpl get() {
        // The WorkManager is read from the provider on each get rather than when the factory is
        // built, so creating the factory does not touch WorkManager.
        return newInstance(this.workManagerProvider.get());
    }
}
