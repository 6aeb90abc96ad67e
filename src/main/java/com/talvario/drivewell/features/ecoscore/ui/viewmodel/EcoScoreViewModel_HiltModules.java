/*
 * Holds the Hilt binding declarations for EcoScoreViewModel. BindsModule maps the concrete view
 * model to the ViewModel type, and KeyModule returns its fully qualified class name as a lookup
 * key.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EcoScoreViewModel_HiltModules {
  private EcoScoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EcoScoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel";
    }
  }
}
