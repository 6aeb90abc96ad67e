package com.talvario.sdk;

import com.talvario.sdk.clog.UploadDeviceLogsWorker;

/**
 * Carries out the commands the backend sends in push messages (cmt_command): device log upload,
 * configuration refresh, sync; and logs the receipt of notifications.
 */
public class RemoteActionDispatcher {
    private static final String TAG = "RemoteActionDispatcher";
    private static RemoteActionDispatcher instance;

    private final CoreEnv env;

    RemoteActionDispatcher(CoreEnv env) {
        this.env = env;
    }

    public static synchronized RemoteActionDispatcher get(CoreEnv env) {
        if (instance == null) {
            instance = new RemoteActionDispatcher(env);
        }
        return instance;
    }

    /** Returns true when the action was one of the SDK's commands and has been carried out. */
    public boolean processAction(RemoteAction action) {
        CLog.i(TAG, "processAction " + action);
        String name = action.getName();
        if (name == null) {
            return false;
        }
        switch (name) {
            case UploadDeviceLogsWorker.UPLOAD_DEVICE_LOGS_COMMAND:
                CLog.scheduleUpload();
                return true;
            case "refresh_config":
                AppConfiguration.refreshConfig(env.getContext());
                return true;
            case "sync":
                Syncher.get(env.getContext()).scheduleSync(false);
                return true;
            case "record_notification_received_event":
                CLog.i(TAG, "notification received " + action.getArguments());
                return true;
            default:
                return false;
        }
    }
}
