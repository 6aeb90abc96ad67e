/*
 * Hilt entry point installed in the fragment component; the component implements it, and
 * injectFSMemberTripsFragment supplies the member trips fragment's injected members during
 * attachment.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FSMemberTripsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FSMemberTripsFragment_GeneratedInjector {
  void injectFSMemberTripsFragment(FSMemberTripsFragment fSMemberTripsFragment);
}
