/*
 * Hilt entry point installed in the fragment component; the component implements it, and
 * injectFSMemberTrendsFragment supplies the member trends fragment's injected members during
 * attachment.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FSMemberTrendsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FSMemberTrendsFragment_GeneratedInjector {
  void injectFSMemberTrendsFragment(FSMemberTrendsFragment fSMemberTrendsFragment);
}
