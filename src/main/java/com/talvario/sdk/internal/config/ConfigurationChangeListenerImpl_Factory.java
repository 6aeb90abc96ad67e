package com.talvario.sdk.internal.config;

import di.ComponentFactory;

import inject.LazyProvider;

import storage.PreferenceStore;

/* Dependency component factory for ConfigurationChangeListener implementation. */
public final class ConfigurationChangeListenerImpl_Factory implements ComponentFactory {
    private final LazyProvider preferencesProvider;

    private final LazyProvider publisherProvider;

    /**
     * Holds providers only; nothing is resolved until get() is called.
     */
    public ConfigurationChangeListenerImpl_Factory(LazyProvider provider, LazyProvider publisher) {
        this.preferencesProvider = provider;
        this.publisherProvider = publisher;
    }

    @Override
    public ConfigurationChangeListenerImpl get() {
        return newInstance((PreferenceStore) this.preferencesProvider.get(), (ConfigurationPublisher) this.publisherProvider.get());
    }

    public static ConfigurationChangeListenerImpl_Factory create(LazyProvider provider, LazyProvider publisher) {
        return new ConfigurationChangeListenerImpl_Factory(provider, publisher);
    }

    /**
     * Builds the listener directly from ready dependencies, bypassing the providers.
     */
    public static ConfigurationChangeListenerImpl newInstance(PreferenceStore preferenceStore, ConfigurationPublisher configurationPublisher) {
        return new ConfigurationChangeListenerImpl(preferenceStore, configurationPublisher);
    }
}
