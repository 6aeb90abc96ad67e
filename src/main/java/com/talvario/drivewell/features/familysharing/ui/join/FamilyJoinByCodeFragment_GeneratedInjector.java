/*
 * Hilt entry point installed in the fragment component; the component implements it, and
 * injectFamilyJoinByCodeFragment supplies the join-by-code fragment's injected members during
 * attachment.
 */
package com.talvario.drivewell.features.familysharing.ui.join;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyJoinByCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyJoinByCodeFragment_GeneratedInjector {
  void injectFamilyJoinByCodeFragment(FamilyJoinByCodeFragment familyJoinByCodeFragment);
}
