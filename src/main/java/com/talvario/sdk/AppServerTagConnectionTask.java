/*
 * Registers a tag connection by POSTing a TagConnectionRequest and parsing a
 * TagConnectionResponse, which stays available through getResponse after the call.
 */
package com.talvario.sdk;



import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;

/**
 * Registers a connection to a vehicle tag; the answer says what the tag may do next.
 */
class AppServerTagConnectionTask extends AppServerTask<TagConnectionRequest, TagConnectionResponse> {
    private static final String TAG = "AppServerTagConnectionTask";

    AppServerTagConnectionTask(CoreEnv env, TagConnectionRequest body) {
        super(env, body, new TypeToken<TagConnectionRequest>() {
        }.getType(), new TypeToken<TagConnectionResponse>() {
        }.getType(), TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/register_tag_connection";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Unlike the authorize task, a null parsed response still yields SUCCESS, so callers reading
     * getResponse must allow for null.
     */
    @Override
    public NetworkResultStatus handleResult(TagConnectionResponse result) {
        return NetworkResultStatus.SUCCESS;
    }

    /**
     * Only logs the error; makeRequest has already stored the HTTP code, which is readable through
     * getCode.
     */
    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "failed " + e);
    }
}
