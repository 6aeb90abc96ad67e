/*
 * Wraps the AboutDiscountViewModel key from KeyModule.provide as a Dagger Factory of String, with
 * one shared factory instance obtained through create and InstanceHolder.
 */
package com.talvario.drivewell.features.discount.ui.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = AboutDiscountViewModel_HiltModules.KeyModule.provide();
    // Fails with an exception if the provides method yields null instead of passing null on.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created when this holder class first initializes, on the first instance() call,
   * and is reused afterward.
   */
  public static final class InstanceHolder {
    private static final AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
