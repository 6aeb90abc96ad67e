/*
 * Hilt entry point in the fragment component whose one method injects the fields of
 * VehicleClassFragment, the class named by its OriginatingElement annotation.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VehicleClassFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VehicleClassFragment_GeneratedInjector {
  void injectVehicleClassFragment(VehicleClassFragment vehicleClassFragment);
}
