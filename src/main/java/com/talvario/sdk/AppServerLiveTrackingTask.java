/*
 * Sends a LiveTracking body to the live tracking path through the shared AppServerTask request
 * flow; with a non-null body the base class chooses POST.
 */
package com.talvario.sdk;



import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.internal.types.LiveTracking;
import com.talvario.sdk.types.AppServerResponse;

/**
 * Posts the user's live location during or after a trip (live tracking).
 */
class AppServerLiveTrackingTask extends AppServerTask<LiveTracking, AppServerResponse> {
    private static final String TAG = "AppServerLiveTrackingTask";

    AppServerLiveTrackingTask(CoreEnv env, LiveTracking body) {
        // Anonymous TypeToken subclasses capture the request and response types for Gson.
        super(env, body, new TypeToken<LiveTracking>() {
        }.getType(), new TypeToken<AppServerResponse>() {
        }.getType(), TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/live_tracking";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * The parsed response is not inspected: any 2xx answer whose body parses counts as success.
     */
    @Override
    public NetworkResultStatus handleResult(AppServerResponse result) {
        return NetworkResultStatus.SUCCESS;
    }

    /**
     * Only logs; makeRequest then returns NETWORK_FAILURE to the caller.
     */
    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "failed " + e);
    }
}
