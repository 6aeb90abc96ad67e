/*
 * Stateless Dagger factory that returns the FamilyDecisionViewModel key string taken from
 * KeyModule.provide. create always returns the single instance in InstanceHolder, which is built
 * on first access through class initialization.
 */
package com.talvario.drivewell.features.familysharing.ui.create;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FamilyDecisionViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returned null; here the module returns a constant literal, so the check
    // always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
