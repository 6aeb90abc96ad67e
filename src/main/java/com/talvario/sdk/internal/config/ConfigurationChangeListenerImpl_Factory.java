package com.talvario.sdk.internal.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/* Dependency component factory for ConfigurationChangeListener implementation. */
public final class ConfigurationChangeListenerImpl_Factory implements Factory {
    private final Provider preferencesProvider;

    private final Provider publisherProvider;

    /**
     * Holds providers only; nothing is resolved until get() is called.
     */
    public ConfigurationChangeListenerImpl_Factory(Provider provider, Provider publisher) {
        this.preferencesProvider = provider;
        this.publisherProvider = publisher;
    }

    @Override
    public ConfigurationChangeListenerImpl get() {
        return newInstance((LocalBroadcastManager) this.preferencesProvider.get(), (ConfigurationPublisher) this.publisherProvider.get());
    }

    public static ConfigurationChangeListenerImpl_Factory create(Provider provider, Provider publisher) {
        return new ConfigurationChangeListenerImpl_Factory(provider, publisher);
    }

    /**
     * Builds the listener directly from ready dependencies, bypassing the providers.
     */
    public static ConfigurationChangeListenerImpl newInstance(LocalBroadcastManager localBroadcastManager, ConfigurationPublisher configurationPublisher) {
        return new ConfigurationChangeListenerImpl(localBroadcastManager, configurationPublisher);
    }
}
