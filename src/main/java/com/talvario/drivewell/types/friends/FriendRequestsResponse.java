package com.talvario.drivewell.types.friends;

import com.talvario.sdk.types.AppServerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for getFriendRequests request.
 */
public class FriendRequestsResponse extends AppServerResponse {
    /**
     * Starts empty, so callers get an empty list when nothing was received.
     */
    public List<FriendRequest> requestsReceived = new ArrayList<>();

    //the following is just for logging/inspection
    @Override
    public String toString() {
        return "FriendRequestsResponse [requestsReceived=" + requestsReceived + "]";
    }

}
