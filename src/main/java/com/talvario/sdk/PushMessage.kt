/*
 * Turns an incoming Firebase push into the fields the app acts on. newInstance reads the data map
 * and collapse key, and returns null when a push has nothing to show. The notification code later
 * sets noteId on a copy of the message.
 */
package com.talvario.sdk

import com.talvario.sdk.types.MessageUUID
import com.google.firebase.messaging.RemoteMessage

/**
 * A push message received by the app. noteId and messageUUID are mutable.
 */
data class PushMessage(
    @JvmField
    val targetView: String?,
    @JvmField
    val targetUrl: String?,
    @JvmField
    val customText: String?,
    @JvmField
    val targetFriendId: Int?,
    @JvmField
    var noteId: Int = 0,
    @JvmField
    var messageUUID: MessageUUID?
) {

    companion object {
        const val NOTE_ID_FRIEND_REQUESTS = 45012
        const val NOTE_ID_NEW_FRIENDS = 45014
        const val NOTE_ID_NEW_RESULTS = 45015
        const val NOTE_ID_NEW_ACHIEVEMENTS = 45016

        /**
         * Holds exactly the four NOTE_ID values above, in declaration order.
         */
        @JvmField
        val INFO_NOTE_LIST = intArrayOf(
            NOTE_ID_FRIEND_REQUESTS,
            NOTE_ID_NEW_FRIENDS,
            NOTE_ID_NEW_RESULTS,
            NOTE_ID_NEW_ACHIEVEMENTS
        )

        const val NOTIFICATION_TARGET_FRIEND_ID = "com.talvario.drivewell.NOTIFICATION_TARGET_FRIEND_ID"

        @JvmStatic
        fun newInstance(message: RemoteMessage, deviceId: String?, userId: Long?): PushMessage? {
            val msgData = message.data
            val collapseKeyStr = message.collapseKey
            val targetView = msgData["target_view"]
            val targetUrl = msgData["target_url"]
            val customText = msgData["custom_text"]
            // A missing or non-numeric target_friend_id becomes -1, so this field is never null
            // when built here.
            val targetFriendId = msgData["target_friend_id"]?.toIntOrNull() ?: -1
            // Returns null only when the collapse key, target_view and custom_text are all absent,
            // so target_url alone is not enough. noteId keeps its default of 0.
            return if (collapseKeyStr != null || targetView != null || customText != null) PushMessage(
                targetView,
                targetUrl,
                customText,
                targetFriendId,
                messageUUID = MessageUUID.newInstance(msgData, deviceId, userId)
            ) else null
        }

    }
}
