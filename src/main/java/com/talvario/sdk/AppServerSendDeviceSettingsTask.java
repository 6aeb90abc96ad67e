/*
 * Posts a DeviceSettingsRequest to the update device settings path and reports success once any
 * 2xx answer parses; the answer's contents are discarded.
 */
package com.talvario.sdk;



import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.DeviceSettingsRequest;

/**
 * Posts the device's settings and recorded device events.
 */
class AppServerSendDeviceSettingsTask extends AppServerTask<DeviceSettingsRequest, AppServerResponse> {
    private static final String TAG = "AppServerSendDeviceSettingsTask";

    AppServerSendDeviceSettingsTask(CoreEnv env, DeviceSettingsRequest body) {
        super(env, body, new TypeToken<DeviceSettingsRequest>() {
        }.getType(), new TypeToken<AppServerResponse>() {
        }.getType(), TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/update_device_settings";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * SUCCESS depends only on the HTTP status and on the body parsing; no field of the response is
     * checked.
     */
    @Override
    public NetworkResultStatus handleResult(AppServerResponse result) {
        return NetworkResultStatus.SUCCESS;
    }

    /**
     * Only logs; the caller sees NETWORK_FAILURE from makeRequest and can read the HTTP code
     * through getCode.
     */
    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w(TAG, "failed " + e);
    }
}
