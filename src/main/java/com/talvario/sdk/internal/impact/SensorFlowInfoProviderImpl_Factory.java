/*
 * Dagger factory for SensorFlowInfoProviderImpl. get reads InternalConfigExtensions and a
 * SettingsStore from their providers and passes both to newInstance, which calls the constructor.
 * create wraps the two providers in a new factory.
 */
package com.talvario.sdk.internal.impact;

import app.network.SettingsStore;

import dagger.internal.Factory;

import com.talvario.sdk.InternalConfigExtensions;

import javax.inject.Provider;

public final class SensorFlowInfoProviderImpl_Factory implements Factory<SensorFlowInfoProviderImpl> {
  private final Provider<InternalConfigExtensions> extensionsProvider;

  /**
   * Supplies the SettingsStore passed as the constructor's second argument.
   */
  private final Provider<SettingsStore> sensorFlowProvider;

  @Override
  public SensorFlowInfoProviderImpl get() {
    // A new SensorFlowInfoProviderImpl is constructed on every get call.
    return newInstance(extensionsProvider.get(), sensorFlowProvider.get());
  }

  public SensorFlowInfoProviderImpl_Factory(Provider<InternalConfigExtensions> extensionsProvider,
      Provider<SettingsStore> sensorFlowProvider) {
    this.extensionsProvider = extensionsProvider;
    this.sensorFlowProvider = sensorFlowProvider;
  }

  public static SensorFlowInfoProviderImpl_Factory create(
      Provider<InternalConfigExtensions> extensionsProvider,
      Provider<SettingsStore> sensorFlowProvider) {
    return new SensorFlowInfoProviderImpl_Factory(extensionsProvider, sensorFlowProvider);
  }

  public static SensorFlowInfoProviderImpl newInstance(InternalConfigExtensions extensions,
      SettingsStore sensorFlow) {
    return new SensorFlowInfoProviderImpl(extensions, sensorFlow);
  }
}
