/*
 * A friend request this user has sent, held in public mutable fields with only the implicit
 * constructor. It can name the recipient by name, email, mobile or Facebook id, and it records
 * whether the recipient is registered.
 */
package com.talvario.drivewell.types.friends;

import java.util.Date;

public class FriendRequestSent {

    public String toName;
    public String toEmail;
    public String toMobile;
    public String toFacebookId;
    public Date inviteDate;
    /**
     * A primitive int and boolean default to 0 and false when they are never assigned.
     */
    public int inviteId;
    public boolean isRegistered;

    @Override
    public String toString() {
        // String fields are quoted, while the date and primitive fields are printed as they are.
        return "FriendRequestSent{" +
                "toName='" + toName + '\'' +
                ", toEmail='" + toEmail + '\'' +
                ", toMobile='" + toMobile + '\'' +
                ", toFacebookId='" + toFacebookId + '\'' +
                ", inviteDate=" + inviteDate +
                ", inviteId=" + inviteId +
                ", isRegistered=" + isRegistered +
                '}';
    }
}
