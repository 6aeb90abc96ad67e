/*
 * Builds and posts the SDK's notifications. A subclass supplies the channel, title, icon and main
 * activity. Each post picks a notification id and builds the tap PendingIntent from that id. It
 * then adds an optional action, the text style and a dismiss broadcast, and posts with
 * auto-cancel. A tap either opens a URL or starts the main activity on top of its declared parent
 * activities. Dismiss intents use a rotating private request-code counter, while tap intents use
 * the notification id as their request code.
 */
package com.talvario.sdk;

import androidx.core.app.NotificationCompat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NavUtils;
import com.talvario.sdk.types.MessageUUID;

import java.util.ArrayList;
import java.util.Random;

/** Helper used by the SDK to create and display notifications.
 *
 */

public abstract class NotificationHelper {
    /**
     * Holds the application context, not the one passed in, so the helper can outlive an activity.
     */
    final Context context;
    private int notificationIdBase = 2000;
    /**
     * The counter starts at 3000, so dismiss-intent request codes come out in the range 3001 to
     * 4000.
     */
    private int notificationIdCounter = notificationIdBase + 1000;
    final NotificationManager notificationManager;
    /**
     * Used only to invent notification ids when a caller passes 0.
     */
    Random random;

    public abstract void setupNotificationChannel();

    public abstract String getNotificationChannelId();

    public abstract String getContentTitle();

    public abstract int getIcon();

    public abstract Class<? extends Activity> getMainActivityClass();

    /**
     * The constructor calls the abstract setupNotificationChannel and getMainActivityClass, which
     * run before any subclass constructor body, so implementations must not depend on subclass
     * fields. The channel is set up before any post can happen, and the main activity's component
     * is stored in AppConfiguration for push notifications.
     */
    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        random = new Random();
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        setupNotificationChannel();
        ComponentName mainActivity = new ComponentName(this.context, getMainActivityClass());
        ((AppConfiguration) AppConfiguration.getConfiguration(this.context)).setComponentNameForPushNotification(mainActivity);
    }

    /**
     * Title and icon always come from the subclass. Text, action and delete intent are added only
     * when given, and the tap intent is set last.
     */
    private NotificationCompat.Builder buildNotificationBuilder(String customText, PendingIntent pendingIntent, NotificationCompat.Action action, MessageUUID messageUUID) {
        NotificationCompat.Builder nbuilder = new NotificationCompat.Builder(context, getNotificationChannelId());
        nbuilder.setContentTitle(getContentTitle());
        nbuilder.setSmallIcon(getIcon());

        if (action != null)
            nbuilder.addAction(action);

        if (customText!=null && !customText.isEmpty()) {
            // Text longer than 20 characters, for example 21, also gets the big-text style so it
            // can expand. The short content text is still set, so the collapsed view shows it.
            if (customText.length() > 20) {
                // long texts get an expandable style
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(customText);
                nbuilder.setStyle(bigTextStyle);
            }
            nbuilder.setContentText(customText);
        }

        // Only notifications tied to a message get a delete intent, so only those report a
        // dismissal.
        if (messageUUID != null) {
            PendingIntent pendingDelete = getNotificationDeleteIntent(messageUUID);
            nbuilder.setDeleteIntent(pendingDelete);
        }

        nbuilder.setContentIntent(pendingIntent);
        return nbuilder;
    }

    // Public post notification functions
    // An id of 0 means the caller has none, so a random id is used (also as the tap intent's request
    // code); two such notifications never replace each other unless the random ids happen to match.
    public void postNotification(PushMessage pm, NotificationCompat.Action action) {
        // The chosen id is written back into the message before getResultIntent reads it, so the
        // tap intent's request code matches the notification id.
        pm.noteId = pm.noteId == 0 ? random.nextInt() : pm.noteId;
        showNotification(pm.customText, getResultIntent(pm), pm.noteId, action, pm.messageUUID);
    }

    public void postNotification(String customText, String targetUIAction, int noteId, NotificationCompat.Action action, MessageUUID messageUUID) {
        noteId = noteId == 0 ? random.nextInt() : noteId;
        showNotification(customText, getResultIntentForWarpToFragmentAction(targetUIAction, noteId), noteId, action, messageUUID);
    }
    // end - Public post notification functions

    private void showNotification(String customText, PendingIntent pendingIntent, int noteId, NotificationCompat.Action action, MessageUUID messageUUID) {
        NotificationCompat.Builder builder =  buildNotificationBuilder(customText, pendingIntent, action, messageUUID);
        Notification notification = builder.build();
        // Auto-cancel removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(noteId, notification);
        CLog.d("ContextOnlyNotificationHelper", "posted note id=" + noteId);
    }

    /**
     * Builds a PendingIntent that starts the main activity with the given extras, behind the
     * parent activities declared in the manifest.
     */
    private PendingIntent buildPendingIntent(Bundle bundle, int requestCode) {
        ComponentName mainActivity = new ComponentName(context, getMainActivityClass());
        Intent resultIntent = new Intent();
        resultIntent.setComponent(mainActivity);
        if (bundle != null) {
            resultIntent.putExtras(bundle);
        }

        // back stack: the declared parent activities followed by the result intent
        ArrayList<Intent> stack = new ArrayList<>();
        ComponentName component = resultIntent.getComponent();
        if (component == null) {
            component = resultIntent.resolveActivity(context.getPackageManager());
        }
        if (component != null) {
            // The stack is empty here, so each parent is inserted at the front. For a result C
            // with parent B and grandparent A, the list becomes [B], then [A, B], then [A, B, C]
            // after the append.
            int insertAt = stack.size();
            try {
                for (Intent parent = NavUtils.getParentActivityIntent(context, component); parent != null; parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                    stack.add(insertAt, parent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
        }
        stack.add(resultIntent);
        if (stack.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = stack.toArray(new Intent[0]);
        // Only the first intent is copied and given these flags, so a tap clears the existing task
        // and builds a fresh back stack over the home screen.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // The notification's id as request code gives each notification its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras of a notification that replaces one with its id.
        return PendingIntent.getActivities(context, requestCode, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
    }

    public void cancelNotification(int noteId) {
        notificationManager.cancel(noteId);
    }

    /**
     * Cancels only the fixed ids listed in PushMessage.INFO_NOTE_LIST; notifications with other
     * ids stay.
     */
    public void cancelNotificationsOnAppForegrounding() {
        CLog.v("ContextOnlyNotificationHelper", "cancelNotificationsOnAppForegrounding");
        for (int i = 0; i < PushMessage.INFO_NOTE_LIST.length; i++){
            notificationManager.cancel(PushMessage.INFO_NOTE_LIST[i]);
        }
    }

    /**
     * Wraps around: 3001, 3002 … 4000, then 3001 again, so at most 1000 dismiss intents stay
     * distinct.
     */
    private int nextNotificationId() {
        ++notificationIdCounter;
        if (notificationIdCounter > notificationIdBase + 2000) {
            notificationIdCounter = notificationIdBase + 1001;
        }
        return notificationIdCounter;
    }

    /**
     * Returns null when there is no message. Otherwise it returns a broadcast that tells
     * PushNotificationActionReceiver the notification was dismissed. The rotating request code
     * keeps FLAG_UPDATE_CURRENT from overwriting the extras of another recent dismiss intent.
     */
    public PendingIntent getNotificationDeleteIntent(MessageUUID messageUUID) {
        if (messageUUID == null) return null;

        Intent intent = new Intent(context.getApplicationContext(), PushNotificationActionReceiver.class);
        intent.setAction(PushNotificationActionReceiver.ACTION_PUSH_NOTIFICATION_DISMISSED);
        messageUUID.addToIntentExtras(intent);

        return PendingIntent.getBroadcast(context.getApplicationContext(), nextNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent getResultIntent(PushMessage pushMessage) {
        // A URL is opened directly only when no target view is set. If both are present, the view
        // wins and the URL is ignored.
        if (pushMessage.targetUrl != null && pushMessage.targetView == null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(pushMessage.targetUrl));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            return PendingIntent.getActivity(context, pushMessage.noteId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Bundle bundle = new Bundle();
            if (pushMessage.targetView != null) {
                bundle.putString("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION", pushMessage.targetView);
            }

            // The friend id is added only when it is present and positive.
            if (pushMessage.targetFriendId != null && pushMessage.targetFriendId > 0) {
                bundle.putInt("com.talvario.drivewell.NOTIFICATION_TARGET_FRIEND_ID", pushMessage.targetFriendId);
            }

            return buildPendingIntent(bundle, pushMessage.noteId);
        }
    }

    public PendingIntent getResultIntentForWarpToFragmentAction(String targetUIAction, int requestCode) {
        Bundle bundle = new Bundle();
        if (targetUIAction != null) {
            bundle.putString("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION", targetUIAction);
        }
        return buildPendingIntent(bundle, requestCode);
    }

    public Context getContext() {
        return context;
    }
}
