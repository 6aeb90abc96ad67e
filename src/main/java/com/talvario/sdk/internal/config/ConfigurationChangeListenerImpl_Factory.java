/*
 * Dependency-injection factory that builds a ConfigurationChangeListenerImpl from three injected
 * providers. get resolves each provider and casts the results to LocalBroadcastManager,
 * ConfigurationPublisher and SensorEngineSdkConfigRefresher, in that order. It then hands them to
 * newInstance, so every get call yields a new listener object.
 */
package com.talvario.sdk.internal.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/* Dependency component factory for ConfigurationChangeListener implementation. */
public final class ConfigurationChangeListenerImpl_Factory implements Factory {
    private final Provider preferencesProvider;

    private final Provider publisherProvider;

    private final Provider engineConfigRefresherProvider;

    public ConfigurationChangeListenerImpl_Factory(Provider provider, Provider publisher, Provider engineConfigRefresher) {
        this.preferencesProvider = provider;
        this.publisherProvider = publisher;
        this.engineConfigRefresherProvider = engineConfigRefresher;
    }

    @Override
    public ConfigurationChangeListenerImpl get() {
        // The casts follow constructor-argument position, so a provider that yields a different
        // type fails here with ClassCastException rather than when the factory is created.
        return newInstance((LocalBroadcastManager) this.preferencesProvider.get(), (ConfigurationPublisher) this.publisherProvider.get(),
                (com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher) this.engineConfigRefresherProvider.get());
    }

    /**
     * Static entry point for wiring; it only stores the providers, so nothing is resolved until
     * get.
     */
    public static ConfigurationChangeListenerImpl_Factory create(Provider provider, Provider publisher, Provider engineConfigRefresher) {
        return new ConfigurationChangeListenerImpl_Factory(provider, publisher, engineConfigRefresher);
    }

    public static ConfigurationChangeListenerImpl newInstance(LocalBroadcastManager localBroadcastManager, ConfigurationPublisher configurationPublisher,
            com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher engineConfigRefresher) {
        return new ConfigurationChangeListenerImpl(localBroadcastManager, configurationPublisher, engineConfigRefresher);
    }
}
