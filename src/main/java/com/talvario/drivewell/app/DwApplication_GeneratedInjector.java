/*
 * Hilt entry point in the application-wide singleton component, whose single method injects the
 * fields of the DwApplication instance.
 */
package com.talvario.drivewell.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DwApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DwApplication_GeneratedInjector {
  void injectDwApplication(DwApplication dwApplication);
}
