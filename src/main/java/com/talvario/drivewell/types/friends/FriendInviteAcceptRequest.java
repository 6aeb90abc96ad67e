/*
 * Request body that always holds a list of exactly one FriendInvitation. The invitation is built
 * from either a numeric invite id or an invite secret string, depending on which constructor is
 * used.
 */
package com.talvario.drivewell.types.friends;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a friend invitation to accept.
 */
public class FriendInviteAcceptRequest {
    /**
     * Kept as a list even though both constructors add just one entry, so the request carries an
     * array of invites.
     */
    List<FriendInvitation> invites;

    public FriendInviteAcceptRequest(int inviteId) {
        super();
        invites = new ArrayList<>();
        // An invitation built from an id has a null secret; one built from the secret constructor
        // has a null id.
        FriendInvitation friendInvite = new FriendInvitation(inviteId);
        invites.add(friendInvite);
    }

    public FriendInviteAcceptRequest(String inviteSecret) {
        super();
        invites = new ArrayList<>();
        FriendInvitation friendInvite = new FriendInvitation(inviteSecret);
        invites.add(friendInvite);
    }

    //the following is just for logging/inspection
    @Override
    public String toString() {
        return "AcceptFriendInviteRequest [invites=" + invites + "]";
    }

}
