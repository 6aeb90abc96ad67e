/*
 * Loads the user's profile with a GET and hands the parsed Profile to the user manager; a failure
 * only logs a warning.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.Profile;

/**
 * Fetches the user's profile (GET /mobile/v3/get_profile) and stores it in the user manager.
 */
class AppServerProfileTask extends AppServerTask<Void, Profile> {
    private static final String TAG = "AppServerProfileTask";

    AppServerProfileTask(CoreEnv env) {
        // The body and request type are null, so makeRequest skips serialising and issues a GET;
        // the request type is never read.
        super(env, null, null, Profile.class, TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_profile";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public NetworkResultStatus handleResult(Profile profile) {
        env.getUserManager().set(profile);
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "get_profile failed " + e);
    }
}
