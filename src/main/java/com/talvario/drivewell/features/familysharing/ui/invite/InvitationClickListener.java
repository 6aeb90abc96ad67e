/*
 * Sends a click to one of two static handlers on FSInvitationDialogFragment. It passes along the
 * fragment and the MemberProfile captured at construction together with the clicked view, and the
 * action code picks the handler.
 */
package com.talvario.drivewell.features.familysharing.ui.invite;

import android.view.View;

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;

public final class InvitationClickListener implements View.OnClickListener {
    public final int action;
    public final FSInvitationDialogFragment fragment;
    public final MemberProfile member;

    public InvitationClickListener(FSInvitationDialogFragment fSInvitationDialogFragment, MemberProfile memberProfile, int action) {
        this.action = action;
        this.fragment = fSInvitationDialogFragment;
        this.member = memberProfile;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; any other code, for example 1, goes to the secondary
        // handler with the same member.
        switch (this.action) {
            case 0:
                FSInvitationDialogFragment.onPrimaryClick(this.fragment, this.member, view);
                return;
            default:
                FSInvitationDialogFragment.onSecondaryClick(this.fragment, this.member, view);
                return;
        }
    }
}
