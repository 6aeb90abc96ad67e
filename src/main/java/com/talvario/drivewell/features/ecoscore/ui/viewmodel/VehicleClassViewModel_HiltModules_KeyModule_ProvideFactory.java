/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * read VehicleClassViewModel_HiltModules.KeyModule.provide() and throw if the result is null,
 * which the literal returned there rules out.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VehicleClassViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when getInstance first loads this holder class. The factory holds no fields,
   * so one instance can serve every create() call.
   */
  public static final class InstanceHolder {
    private static final VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
