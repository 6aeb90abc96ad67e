/*
 * Sends a TagAuthorizationRequest as a POST and parses the answer into a TagAuthorizationResponse,
 * which callers read back through getResponse after makeRequest returns SUCCESS.
 */
package com.talvario.sdk;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.internal.types.TagAuthorizationRequest;
import com.talvario.sdk.internal.types.TagAuthorizationResponse;

/**
 * Asks the backend to sign a vehicle tag's challenge; the answer holds the tag's session key.
 */
class AppServerTagAuthorizeTask extends AppServerTask<TagAuthorizationRequest, TagAuthorizationResponse> {
    private static final String TAG = "AppServerTagAuthorizeTask";

    /**
     * Takes a Context despite the parameter name, so the base class wraps it in a new
     * DefaultCoreEnv.
     */
    AppServerTagAuthorizeTask(Context env, TagAuthorizationRequest body) {
        super(env, body, new TypeToken<TagAuthorizationRequest>() {
        }.getType(), new TypeToken<TagAuthorizationResponse>() {
        }.getType(), TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/authorize_tag";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public NetworkResultStatus handleResult(TagAuthorizationResponse result) {
        // A null parse result, which Gson gives for a literal null body, is reported as
        // LOCAL_FAILURE, so on this path a missing response is never treated as success.
        return result != null ? NetworkResultStatus.SUCCESS : NetworkResultStatus.LOCAL_FAILURE;
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "failed " + e);
    }
}
