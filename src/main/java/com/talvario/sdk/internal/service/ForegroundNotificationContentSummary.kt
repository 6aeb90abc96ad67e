/*
 * Reduces a Notification to its title, text and small-icon resource ID, so that two notifications
 * can be compared by value. isDuplicate is plain data-class equality over those three fields.
 */
package com.talvario.sdk.internal.service

import android.app.Notification
import android.os.Build

data class ForegroundNotificationContentSummary(
    val contentTitle: CharSequence,
    val contentText: CharSequence,
    val smallIcon: Int
) {
    fun isDuplicate(other: ForegroundNotificationContentSummary): Boolean {
        return this == other
    }

    companion object {
        fun fromNotification(notification: Notification): ForegroundNotificationContentSummary {
            val extras = notification.extras

            // From P onward, the ID is read from the Icon, and a null icon gives 0. Earlier
            // versions read the deprecated int field.
            val smallIconResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                notification.smallIcon?.resId ?: 0
            } else {
                @Suppress("DEPRECATION")
                notification.icon
            }

            // Missing extras or fields become fixed placeholder strings, so two notifications that
            // both lack a title compare equal on that field.
            return ForegroundNotificationContentSummary(
                extras?.getCharSequence(Notification.EXTRA_TITLE) ?: "CONTENT_TITLE",
                extras?.getCharSequence(Notification.EXTRA_TEXT) ?: "CONTENT_TEXT",
                smallIconResId)
        }
    }
}
