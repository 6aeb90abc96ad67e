package com.talvario.drivewell.types.friends;

/**
 * Represents a pending/sent friend invitation (but not accepted/rejected by recipient yet).
 */
public class FriendInvitation {
    /**
     * Exactly one of inviteId or inviteSecret is set; the other stays null.
     */
    Integer inviteId;
    String inviteSecret;

    /**
     * The int is boxed into inviteId, and inviteSecret is set to null explicitly.
     */
    public FriendInvitation(int inviteId) {
        super();
        this.inviteId = inviteId;
        this.inviteSecret = null;
    }

    public FriendInvitation(String inviteSecret) {
        super();
        this.inviteId = null;
        this.inviteSecret = inviteSecret;
    }

    //the following is just for logging/inspection
    @Override
    public String toString() {
        // Prints inviteSecret in plain text.
        return "FriendInvitation [inviteId=" + inviteId + ", inviteSecret=" + inviteSecret
                + "]";
    }
}
