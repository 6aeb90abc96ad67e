/*
 * Builds and posts a reminder notification about the hard braking alert opt-out. Tapping it opens
 * the app's main activity action with an extra requesting the audio alerts screen. Title and body
 * come from marketing materials, with a string resource as fallback. Every post uses fixed id 51
 * on channel DW_NOTIFICATION_CHANNEL, so a repeat replaces the earlier notification instead of
 * adding another.
 */
package com.talvario.drivewell.features.hardbrakingalert.ui

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.sdk.CLog

class GenerateOptOutNotification(private val context: Context) {

    companion object {
        private const val TAG = "HbaOptOutGenerateNotification"
        /**
         * Used both as the notification id and as the PendingIntent request code.
         */
        private const val HBA_OPT_OUT_NOTIFICATION_ID = 51
    }
    private val resource = context.resources

    fun optOutNotification() {
        createOptOutNotification()
    }

    private fun createOptOutNotification() {
        // The action is derived from the package name, so it only reaches an activity that
        // declares that action. SINGLE_TOP reuses the activity if it is already on top.
        val intent = Intent(context.packageName + ".action.START_MAIN_ACTIVITY").apply {
            putExtra("showAudioAlertFragment", true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val title = getMarketingString("HBA.OptOutTitle", 0)
        val bodyText = getMarketingString("HBA.OptOutBody", 0)

        // The notification's id as request code with FLAG_UPDATE_CURRENT reuses this notification's
        // own PendingIntent and refreshes its extras each time.
        val pendingIntent = PendingIntent.getActivity(
            context,
            HBA_OPT_OUT_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // When the notification is expanded, the full body shows; the collapsed view uses
        // setContentText.
        val notificationStyle = NotificationCompat.BigTextStyle().bigText(bodyText).setBigContentTitle(title)

        val builder = NotificationCompat.Builder(context, "DW_NOTIFICATION_CHANNEL")
            .setContentTitle(title)
            .setContentText(bodyText)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSmallIcon(com.talvario.drivewell.R.drawable.ic_stat_notify)
            .setStyle(notificationStyle)
            .setCategory(Notification.CATEGORY_REMINDER)

        val notification = builder.build()
        // Posting again with the same id updates the existing notification.
        getNotificationManager().notify(HBA_OPT_OUT_NOTIFICATION_ID, notification)
        CLog.i(TAG, "HBA opt out notification generated")
    }
    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Returns the marketing text for id. If resolve yields null, or a result whose text is null,
     * it returns the resource string instead.
     */
    private fun getMarketingString(id: String, fallbackResId: Int): String {
        val mMarketing = MarketingMaterialsManager.get(context)
        var marketingText = mMarketing.resolve(id)?.text
        if (marketingText == null) {
            marketingText = resource.getString(fallbackResId)
        }
        return marketingText
    }

}
