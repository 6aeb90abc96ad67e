/*
 * Server response listing the friend requests this user has sent.
 */
package com.talvario.drivewell.types.friends;

import com.talvario.sdk.types.AppServerResponse;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestsSentResponse extends AppServerResponse {

    /**
     * Starts as an empty list, so a new instance can be iterated without a null check.
     */
    public List<FriendRequestSent> requestsSent = new ArrayList<>();

    @Override
    public String toString() {
        return "FriendRequestsSentResponse [requestsSent=" + requestsSent + "]";
    }

}
