/*
 * Receives Firebase push messages, logs each one and hands it to the base service. It supplies
 * MydNotificationHelper, so the base uses the helper that names DwApp as the main activity.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import android.content.Context;

import com.talvario.drivewell.app.DwPushMessageIntentService;
import com.talvario.sdk.CLog;
import com.talvario.sdk.NotificationHelper;
import com.google.firebase.messaging.RemoteMessage;

public class MydPushMessageIntentService extends DwPushMessageIntentService {
    private static final String TAG = "InsurerPushNotification";
    @Override
    public NotificationHelper getNotificationHelper(Context ctx) {
        // This logs on every call, and each call creates a new helper.
        CLog.i(TAG, "Insurer App Push Notification");
        return new MydNotificationHelper(ctx);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        CLog.i(TAG, "Push Message Received");
        super.onMessageReceived(remoteMessage);
    }
}
