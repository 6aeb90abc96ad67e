/*
 * Stateless Dagger factory that returns the FamilySharingDashboardViewModel key string taken from
 * KeyModule.provide. create always hands back the one instance in InstanceHolder, which is built
 * lazily by class initialization.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FamilySharingDashboardViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returned null; the module returns a constant literal, so this check
    // always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
