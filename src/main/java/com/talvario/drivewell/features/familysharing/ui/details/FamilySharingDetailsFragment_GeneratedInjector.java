/*
 * Hilt entry point in the fragment component whose single method injects the dependencies of
 * FamilySharingDetailsFragment; the OriginatingElement annotation ties it back to that fragment
 * class.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilySharingDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilySharingDetailsFragment_GeneratedInjector {
  void injectFamilySharingDetailsFragment(FamilySharingDetailsFragment familySharingDetailsFragment);
}
