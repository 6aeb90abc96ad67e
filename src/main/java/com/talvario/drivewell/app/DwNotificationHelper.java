/*
 * Notification helper for the app built on the SDK's NotificationHelper. It supplies the app's
 * title, icon, main activity and channel id, and creates that channel on demand. It also posts
 * warning notifications, cancels notifications by id, and builds a pending intent that reopens the
 * main activity.
 */
package com.talvario.drivewell.app;

import androidx.core.app.NotificationCompat;

import com.talvario.drivewell.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.NotificationHelper;

public class DwNotificationHelper extends NotificationHelper {

    /**
     * Channel id returned by both the static accessor and getNotificationChannelId, and used when
     * setupNotificationChannel creates the channel.
     */
    public static final String DW_NOTIFICATION_CHANNEL = "DW_NOTIFICATION_CHANNEL";

    /**
     * Fixed ids, so a later notify or cancel with the same id replaces or removes the same
     * notification.
     */
    public static final int BLUETOOTH_DISABLED_NOTIFICATION_ID = 1005;
    public static final int RICH_NOTIFICATION_ID = 1006;

    public DwNotificationHelper(Context context) {
        super(context);
    }

    public static String fetchNotificationChannelId() {
        return DW_NOTIFICATION_CHANNEL;
    }

    public void cancelNotification(Context context, int notificationId) {
        // Cancelling an id that has no visible notification does nothing.
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    @Override
    public String getContentTitle() {
        return getContext().getString(R.string.app_name);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_notification;
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return DwApp.class;
    }

    public PendingIntent getMainActivityPendingIntent(Context context) {
        // An implicit action built from the package name, so the target is matched by intent
        // filter rather than by class. SINGLE_TOP reuses the activity if it is already on top.
        final Intent intent = new Intent(context.getPackageName() + ".action.START_MAIN_ACTIVITY");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls share one PendingIntent and
        // refresh its intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String getNotificationChannelId() {
        return DW_NOTIFICATION_CHANNEL;
    }

    public void postWarningNotification(Context context, String title, String msg, PendingIntent pendingIntent, int notificationId) {
        // Posts on the "CMT_WARNING_CHANNEL" id, not DW_NOTIFICATION_CHANNEL, and this class does
        // not create that channel.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "CMT_WARNING_CHANNEL");
        nb.setSmallIcon(R.drawable.ic_notification_warning);
        nb.setContentTitle(title);
        nb.setContentText(msg);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the full message expand beyond one line. Auto-cancel removes the
        // notification when it is tapped.
        style.bigText(msg);
        nb.setStyle(style);
        nb.setContentIntent(pendingIntent);
        nb.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, nb.build());
    }

    @Override
    public void setupNotificationChannel() {
        // Skips channel creation when the utility reports that channels should not be created at
        // start.
        if (!Utils.createNotificationChannelsOnStart(getContext())) {
            return;
        }

        final NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        final CharSequence name = getContext().getString(R.string.notification_channel_name);
        final String description = getContext().getString(R.string.notification_channel_description);
        final int importance = NotificationManager.IMPORTANCE_DEFAULT;
        final NotificationChannel mChannel = new NotificationChannel(getNotificationChannelId(), name, importance);

        mChannel.setDescription(description);
        // Creating a channel whose id already exists only updates its name and description, so
        // repeated calls are harmless.
        notificationManager.createNotificationChannel(mChannel);
    }
}
