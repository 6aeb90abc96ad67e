/*
 * Hilt entry point installed in the activity component, with one method that injects the members
 * of a DwApp instance.
 */
package com.talvario.drivewell.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DwApp.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DwApp_GeneratedInjector {
  void injectDwApp(DwApp dwApp);
}
