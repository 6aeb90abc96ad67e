/*
 * Holds the Hilt binding declarations for VehicleClassViewModel. BindsModule maps the concrete
 * class to ViewModel, and KeyModule returns its fully qualified class name, which serves as its
 * lookup key.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VehicleClassViewModel_HiltModules {
  private VehicleClassViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleClassViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel";
    }
  }
}
