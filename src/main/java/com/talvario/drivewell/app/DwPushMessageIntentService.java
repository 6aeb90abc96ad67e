/*
 * Handles incoming push messages, turning those that carry a media_url into an expanded picture
 * notification and passing the rest to the base push service. onMessageReceived chooses the path:
 * a rich message is posted here and returns early, so the base class never sees it. Other messages
 * first trigger a content refresh when their target_view starts with TARGET_VIEW_. The base class
 * is given the app's notification helper and a DeepLinkHandler-based mapping from custom data to a
 * screen tag.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.talvario.sdk.CLog;
import com.talvario.sdk.NotificationHelper;
import com.talvario.sdk.PushMessage;
import com.talvario.sdk.PushMessageIntentService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class DwPushMessageIntentService extends PushMessageIntentService {
    private void sendRichPushNotification(PushMessage message, RemoteMessage remoteMessage, String imageUrl) {
        if (message == null) {
            // nothing to show
            return;
        }

        CLog.i("PushMessageIntentService", "Rich Push notification sendNotification imageUrl=" + imageUrl + " message=" + message.toString());

        PendingIntent resultIntent = getNotificationHelper(this).getResultIntent(message);

        Bitmap bitmap = null;
        try{
            // Blocks until Glide downloads and decodes the image; any failure is logged and leaves
            // bitmap null, so the notification is still posted without a picture.
            bitmap = Glide.with(this).asBitmap().load(imageUrl).submit().get();
        }catch(Exception ex) {
            ex.printStackTrace();
        }

        // The title falls back to the app name when the data has no "title" key, and the body is
        // null without "custom_text". The fixed id 1006 makes each new rich push replace the one
        // still showing.
        sendRichPushNotification(this,
                remoteMessage.getData().getOrDefault("title",
                        getString(R.string.app_name)),
                remoteMessage.getData().getOrDefault("custom_text", null),
                resultIntent,
                bitmap,
                1006);
    }

    private void sendRichPushNotification(Context context, String title, String body, PendingIntent resultIntent, Bitmap bitmap, int id) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CMT_WARNING_CHANNEL");
        builder.setSmallIcon(R.drawable.ic_stat_notification);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setLargeIcon(bitmap);
        // Passing null to bigLargeIcon hides the large icon while expanded, so only the big
        // picture shows then.
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigLargeIcon((Bitmap) null).bigPicture(bitmap));
        builder.setContentIntent(resultIntent);

        // Tapping fires resultIntent but leaves the notification in the shade.
        builder.setAutoCancel(false);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    @Override
    public NotificationHelper getNotificationHelper(Context context) {
        return new DwNotificationHelper(context);
    }

    @Override
    public String getTargetView(String customData) {
        DeepLinkHandler handler = new DeepLinkHandler(getApplication());
        // Null yields null; a value that is already a target view is returned unchanged, a known
        // key becomes its tag, anything else gives null.
        if(customData == null){
            return null;
        }

        if(handler.isTargetView(customData)){
            return customData;
        }

        if(handler.containsKey(customData)){
            return handler.getTag(customData);
        }

        return null;

    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        CLog.i("PushMessageIntentService", "onMessageReceived - Push");
        Map<String,String> data = message.getData();
        if (!message.getData().isEmpty()) {
            String imageUrl = message.getData().get("media_url");
            if( imageUrl != null) {
                sendRichPushNotification(PushMessage.newInstance(message, null,null), message, imageUrl);
                return;
            }
        }
        if (data != null) {
            String target_view = data.get("target_view");

            if ((target_view != null) && target_view.startsWith("TARGET_VIEW_")) {
                // trigger a manual content update
                ServerContentRefreshService.getInstance().refreshNow(this);
            }
        }
        super.onMessageReceived(message);

    }

}
