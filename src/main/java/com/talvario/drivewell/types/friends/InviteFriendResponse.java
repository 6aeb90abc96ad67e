package com.talvario.drivewell.types.friends;

import java.util.List;

/**
 * Bus event posted when an invitation was sent, or failed to be sent.
 */
public class InviteFriendResponse {
    public final List<InviteFriendRequest.Invitee> invitees;
    public final boolean success;
    public final boolean isPhoneInvite;

    public InviteFriendResponse(List<InviteFriendRequest.Invitee> invitees, boolean success, boolean isPhoneInvite) {
        this.invitees = invitees;
        this.success = success;
        this.isPhoneInvite = isPhoneInvite;
    }
}
