package com.talvario.drivewell.types.friends;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a friend invitation to ignore.
 */
public class FriendInviteIgnoreRequest {
    /**
     * Holds one invitation; ignoring works only by numeric id.
     */
    List<FriendInvitation> invites;

    public FriendInviteIgnoreRequest(int inviteId) {
        super();
        invites = new ArrayList<>();
        FriendInvitation friendInvite = new FriendInvitation(inviteId);
        invites.add(friendInvite);
    }

    //the following is just for logging/inspection
    @Override
    public String toString() {
        return "FriendInviteIgnoreRequest [invites=" + invites + "]";
    }

}
