/*
 * Lets Dagger obtain an EcoScoreDataStoreManager: get() pulls a Context from the stored provider
 * on each call and hands it to EcoScoreModule, and the static method offers the same path without
 * a factory object.
 */
package com.talvario.drivewell.features.ecoscore.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;

import javax.inject.Provider;

public final class EcoScoreModule_ProvideEcoScoreDataManagerFactory implements Factory<EcoScoreDataStoreManager> {
    /**
     * Raw Provider; get() casts its value to Context, so a provider of another type fails with a
     * ClassCastException only when get() runs.
     */
    private final Provider contextProvider;

    public EcoScoreModule_ProvideEcoScoreDataManagerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static EcoScoreModule_ProvideEcoScoreDataManagerFactory create(Provider contextProvider) {
        return new EcoScoreModule_ProvideEcoScoreDataManagerFactory(contextProvider);
    }

    public static EcoScoreDataStoreManager provideEcoScoreDataManager(Context context) {
        EcoScoreDataStoreManager instance = EcoScoreModule.INSTANCE.provideEcoScoreDataManager(context);
        // Throws if the module returned null, so this path never hands out null.
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }

    @Override
    public EcoScoreDataStoreManager get() {
        return provideEcoScoreDataManager((Context) contextProvider.get());
    }
}
