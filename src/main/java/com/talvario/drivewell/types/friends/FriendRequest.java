/*
 * A friend request this user has received. It fills the FriendRequestModel contract by returning
 * its own sender email, sender name, invite date and invite id from the overridden getters, so
 * shared code can handle requests through the base type.
 */
package com.talvario.drivewell.types.friends;

import java.util.Date;

/**
 * Represents a friend request received (can be accepted or ignored).
 */
public class FriendRequest extends FriendRequestModel {
    public String fromEmail;
    public String fromName;
    public Date inviteDate;
    /**
     * This is a primitive int, so it is never null and can be 0 if it was never set.
     */
    public int inviteId;

    public FriendRequest(String fromEmail, String fromName, Date inviteDate, int inviteId) {
        super();
        this.fromEmail = fromEmail;
        this.fromName = fromName;
        this.inviteDate = inviteDate;
        this.inviteId = inviteId;
    }

    @Override
    public Date getDate() {
        // Returns the stored Date reference itself, so changes made through it also change this
        // request.
        return this.inviteDate;
    }

    @Override
    public String getEmail() {
        // The model's email is the sender's address (fromEmail), not the recipient's.
        return this.fromEmail;
    }

    @Override
    public int getInviteId() {
        return this.inviteId;
    }

    @Override
    public String getName() {
        return this.fromName;
    }

    //the following is just for logging/inspection
    @Override
    public String toString() {
        return "FriendRequest [fromEmail=" + fromEmail + ", fromName=" + fromName
                + ", inviteDate=" + inviteDate + ", inviteId=" + inviteId + "]";
    }

}
