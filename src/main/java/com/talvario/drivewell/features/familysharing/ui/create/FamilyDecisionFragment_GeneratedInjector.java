/*
 * Hilt entry point installed in the fragment component; its only method performs field injection
 * for FamilyDecisionFragment, the class its OriginatingElement annotation names.
 */
package com.talvario.drivewell.features.familysharing.ui.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyDecisionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyDecisionFragment_GeneratedInjector {
  void injectFamilyDecisionFragment(FamilyDecisionFragment familyDecisionFragment);
}
