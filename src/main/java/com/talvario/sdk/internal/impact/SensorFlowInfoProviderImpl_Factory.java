package com.talvario.sdk.internal.impact;

import app.network.SettingsStore;

import factories.ComponentFactory;

import com.talvario.sdk.InternalConfigExtensions;

import providers.LazyProvider;

/**
 * Builds SensorFlowInfoProviderImpl from lazy providers of the config extensions and the settings
 * store.
 */
public final class SensorFlowInfoProviderImpl_Factory implements ComponentFactory<SensorFlowInfoProviderImpl> {
  private final LazyProvider<InternalConfigExtensions> extensionsProvider;

  private final LazyProvider<SettingsStore> sensorFlowProvider;

  @Override
  public SensorFlowInfoProviderImpl get() {
    // Both dependencies are resolved on each get(), and a new info provider is returned every
    // time.
    return newInstance(extensionsProvider.get(), sensorFlowProvider.get());
  }

  public SensorFlowInfoProviderImpl_Factory(LazyProvider<InternalConfigExtensions> extensionsProvider,
      LazyProvider<SettingsStore> sensorFlowProvider) {
    this.extensionsProvider = extensionsProvider;
    this.sensorFlowProvider = sensorFlowProvider;
  }

  public static SensorFlowInfoProviderImpl_Factory create(
      LazyProvider<InternalConfigExtensions> extensionsProvider,
      LazyProvider<SettingsStore> sensorFlowProvider) {
    return new SensorFlowInfoProviderImpl_Factory(extensionsProvider, sensorFlowProvider);
  }

  /**
   * Direct construction; extensions come first, then the settings store, matching the constructor.
   */
  public static SensorFlowInfoProviderImpl newInstance(InternalConfigExtensions extensions,
      SettingsStore sensorFlow) {
    return new SensorFlowInfoProviderImpl(extensions, sensorFlow);
  }
}
