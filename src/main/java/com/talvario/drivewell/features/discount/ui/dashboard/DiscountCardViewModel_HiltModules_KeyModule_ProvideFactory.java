/*
 * Exposes the DiscountCardViewModel key string as a Dagger Factory, reading it from
 * KeyModule.provide on every get. The factory itself is one shared instance held in
 * InstanceHolder.
 */
package com.talvario.drivewell.features.discount.ui.dashboard;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = DiscountCardViewModel_HiltModules.KeyModule.provide();
    // Throws if the provides method returned null, so a null key never reaches callers.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class defers building INSTANCE until instance() is first called, and JVM class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    private static final DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
