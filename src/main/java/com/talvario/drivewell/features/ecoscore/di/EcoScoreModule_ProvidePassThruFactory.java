/*
 * Gives Dagger the pass-thru requester. The factory has no dependencies, so one instance is
 * shared, and each get() asks EcoScoreModule, and through it PassThroughManager, afresh.
 */
package com.talvario.drivewell.features.ecoscore.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.sdk.PassThruRequester;

public final class EcoScoreModule_ProvidePassThruFactory implements Factory<PassThruRequester> {

    /**
     * The JVM creates INSTANCE only when this holder is first used, which happens on the first
     * create() call.
     */
    public static final class InstanceHolder {
        private static final EcoScoreModule_ProvidePassThruFactory INSTANCE = new EcoScoreModule_ProvidePassThruFactory();

        private InstanceHolder() {
        }

        public static EcoScoreModule_ProvidePassThruFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EcoScoreModule_ProvidePassThruFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PassThruRequester providePassThru() {
        PassThruRequester requester = EcoScoreModule.INSTANCE.providePassThru();
        Preconditions.checkNotNullFromProvides(requester);
        return requester;
    }

    @Override
    public PassThruRequester get() {
        return providePassThru();
    }
}
