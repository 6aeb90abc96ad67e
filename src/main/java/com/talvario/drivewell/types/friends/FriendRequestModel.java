package com.talvario.drivewell.types.friends;

import java.util.Date;

/**
 * What a friend request shows: who sent it, when, and its invitation id.
 */
public abstract class FriendRequestModel {
    public abstract Date getDate();

    public abstract String getEmail();

    public abstract int getInviteId();

    public abstract String getName();
}
