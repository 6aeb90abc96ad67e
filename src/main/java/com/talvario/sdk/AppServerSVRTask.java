/*
 * Posts an SvrAlert through AppServerTask and treats any parsed 2xx answer as success, logging
 * other outcomes.
 */
package com.talvario.sdk;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.SvrAlert;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.NetworkException;

/**
 * Posts an SVR alert to /mobile/v3/svr_alert.
 */
public class AppServerSVRTask extends AppServerTask<SvrAlert, AppServerResponse> {
    private static final String TAG = "AppServerSVRTask";

    /**
     * Built from a Context, so the base class wraps it in a new DefaultCoreEnv, which supplies the
     * configuration and secrets provider for the request.
     */
    public AppServerSVRTask(Context context, SvrAlert alert) {
        // The response type is passed as a plain class, which Gson accepts as a Type just as it
        // does a TypeToken's.
        super(context, alert, new TypeToken<SvrAlert>() {
        }.getType(), AppServerResponse.class, TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/svr_alert";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public NetworkResultStatus handleResult(AppServerResponse result) {
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "svr alert failed " + e);
    }
}
