/*
 * Handles taps on and dismissals of push notifications. It records an open or dismiss event when
 * the intent carries a message UUID. On any action other than dismissal it opens the target URL,
 * or it starts the configured activity behind its parent stack.
 */
package com.talvario.sdk;

import androidx.core.app.TaskStackBuilder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.types.MessageUUID;

public class PushNotificationActionReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_NOTIFICATION_DISMISSED = "com.talvario.action.PUSH_NOTIFICATION_DISMISSED";
    public static final String ACTION_PUSH_NOTIFICATION_OPENED = "com.talvario.action.PUSH_NOTIFICATION_OPENED";

    public static final String BUNDLE_EXTRA_KEY = "BUNDLE_EXTRA_KEY";
    public static final String TARGET_URL_KEY = "TARGET_URL_KEY";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Before the SDK is initialized, nothing is recorded or opened.
        if (!Sdk.isInitialized()) {
            Log.w("PushNotiActionRcvr", "SDK is not initialized");
            return;
        }
        context = context.getApplicationContext();

        CLog.v("PushNotiActionRcvr", "on receive");

        MessageUUID messageUUID = MessageUUID.newInstance(intent);
        if (messageUUID == null) {
            CLog.v("PushNotiActionRcvr", "Intent did not include a messageUUID");
        }
        else {
            // Every action other than DISMISSED is recorded as an open.
            DeviceEvent event = ACTION_PUSH_NOTIFICATION_DISMISSED.equals(intent.getAction()) ? DeviceEvent.PUSH_NOTIFICATION_DISMISSED : DeviceEvent.PUSH_NOTIFICATION_OPENED;
            new DefaultCoreEnv(context).getEventsManager().record(messageUUID.createDeviceEventTuple(event));
        }

        if (ACTION_PUSH_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            return;
        }

        if (intent.hasExtra(TARGET_URL_KEY)) {
            String url = intent.getStringExtra(TARGET_URL_KEY);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            // The activity comes from InternalConfiguration under
            // PUSH_MESSAGE_NOTIFICATION_OPEN_ACTIVITY. Extras from BUNDLE_EXTRA_KEY are copied
            // onto the intent that starts it.
            ComponentName mainActivity = InternalConfiguration.get(context).getComponentName("PUSH_MESSAGE_NOTIFICATION_OPEN_ACTIVITY");
            CLog.d("PushNotiActionRcvr", mainActivity.toString());

            Intent resultIntent = new Intent();
            resultIntent.setComponent(mainActivity);

            Bundle bundle = intent.getBundleExtra(BUNDLE_EXTRA_KEY);
            if (bundle != null) {
                resultIntent.putExtras(bundle);
            }

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            ComponentName c = resultIntent.getComponent();
            if (c == null) {
                c = resultIntent.resolveActivity(context.getPackageManager());
            }
            if (c != null) {
                // The manifest's parent activities are placed under the result intent, so Back
                // leads through them.
                stackBuilder.addParentStack(c);
            }
            stackBuilder.addNextIntent(resultIntent);
            stackBuilder.startActivities();
        }
    }
}
