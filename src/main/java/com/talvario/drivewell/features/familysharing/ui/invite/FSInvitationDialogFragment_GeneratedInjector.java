/*
 * Hilt entry point installed in the fragment component; the component implements it, and
 * injectFSInvitationDialogFragment supplies the dialog fragment's injected members when the
 * fragment is attached.
 */
package com.talvario.drivewell.features.familysharing.ui.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FSInvitationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FSInvitationDialogFragment_GeneratedInjector {
  void injectFSInvitationDialogFragment(FSInvitationDialogFragment fSInvitationDialogFragment);
}
