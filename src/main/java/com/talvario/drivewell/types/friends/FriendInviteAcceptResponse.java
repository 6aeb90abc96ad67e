package com.talvario.drivewell.types.friends;


import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests left after the answer, and the texts to send by SMS to the friends concerned.
 */
public class FriendInviteAcceptResponse extends FriendRequestsResponse {
    public List<FriendMobileText> mobileTexts = new ArrayList<>();

    @Override
    public String toString() {
        return "FriendInviteAcceptResponse [mobileTexts=" + mobileTexts + "]";
    }
}
