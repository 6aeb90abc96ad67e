/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * read KeyModule.provide() and throw if the result is null, which cannot happen with the literal
 * shown there.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = EcoScoreViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created when getInstance first loads this holder class. The factory keeps no
   * state, so every create() call can hand out this one instance.
   */
  public static final class InstanceHolder {
    private static final EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
