/*
 * Hilt entry point installed in the fragment component; the component implements it, and
 * injectFamilyInviteNewMembersFragment fills the invite fragment's injected members when that
 * fragment is attached.
 */
package com.talvario.drivewell.features.familysharing.ui.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyInviteNewMembersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyInviteNewMembersFragment_GeneratedInjector {
  void injectFamilyInviteNewMembersFragment(FamilyInviteNewMembersFragment familyInviteNewMembersFragment);
}
