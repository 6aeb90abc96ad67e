package com.talvario.drivewell.types.friends;


import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests sent so far, and the texts to send by SMS to the invited friends.
 */
public class InviteFriendsResponse extends FriendRequestsSentResponse {
    public List<FriendMobileText> mobileTexts = new ArrayList<>();

    @Override
    public String toString() {
        return "InviteFriendsResponse [mobileTexts=" + mobileTexts + "]";
    }
}
