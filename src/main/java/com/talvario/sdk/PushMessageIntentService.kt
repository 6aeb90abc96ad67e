/*
 * Receives Firebase pushes and either hands them to a remote-action dispatcher or turns them into
 * posted notifications. onMessageReceived first calls processCmtActionFromMessage. Only when that
 * returns false does it build a PushMessage and pass it to onCmtMessageReceived. That method picks
 * a note id, records a received event through the same dispatcher and posts through the subclass's
 * NotificationHelper. Subclasses must supply getNotificationHelper and may rewrite the target view
 * through getTargetView.
 */
package com.talvario.sdk

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Services extending this class process push messages: CMT remote actions are dispatched,
 * other messages are posted as notifications via {@link NotificationHelper#postNotification}.
 */
abstract class PushMessageIntentService : FirebaseMessagingService() {
    /**
     * lazy defers building the dispatcher until first use, which comes after the service has been
     * attached to its application context.
     */
    private val remoteActionDispatcher by lazy { RemoteActionDispatcher.get(DefaultCoreEnv(applicationContext)) }

    /**
     * The notification helper that posts notifications for push messages
     *
     * @param context Context
     * @return NotificationHelper
     */
    abstract fun getNotificationHelper(context: Context): NotificationHelper

    fun onCmtMessageReceived(pushMessage: PushMessage, msgData: Map<String, String>?, collapseKeyStr: String?) {
        // copy makes a new instance, so setting noteId below never changes the caller's
        // PushMessage.
        val _pushMessage = pushMessage.copy(targetView = getTargetView(pushMessage.targetView))
        CLog.v(
            TAG,
            "targetView=" + _pushMessage.targetView + " targetUrl=" + _pushMessage.targetUrl
                    + " customText=" + _pushMessage.customText
        )
        // The collapse key is checked before the target view. A NEW_RESULTS push whose target view
        // is ACHIEVEMENTS still gets NOTE_ID_NEW_RESULTS.
        if (PUSH_MESSAGE_NEW_FRIEND_REQUEST == collapseKeyStr) {
            _pushMessage.noteId = PushMessage.NOTE_ID_FRIEND_REQUESTS
        } else if (PUSH_MESSAGE_NEW_FRIENDS == collapseKeyStr) {
            _pushMessage.noteId = PushMessage.NOTE_ID_NEW_FRIENDS
        } else if (PUSH_MESSAGE_NEW_RESULTS == collapseKeyStr) {
            _pushMessage.noteId = PushMessage.NOTE_ID_NEW_RESULTS
            // gets the latest results from the server
            FetchNewResultsWorker.scheduleFetch(this)
        } else if (_pushMessage.targetView == "ACHIEVEMENTS") {
            _pushMessage.noteId = PushMessage.NOTE_ID_NEW_ACHIEVEMENTS
        } else {
            // Any other push keeps noteId 0, including one whose collapse key matches none above.
            // It is dropped unless it has a target view or custom text, and when dropped nothing
            // is recorded or posted.
            if (_pushMessage.targetView == null && _pushMessage.customText == null) {
                CLog.w(
                    TAG,
                    "Received a push with content that this app does not know how to handle:targetView="
                            + _pushMessage.targetView
                            + " targetUrl=" + _pushMessage.targetUrl + " customText=" + _pushMessage.customText
                )
                return
            }
        }
        CLog.v(TAG, "msg=$_pushMessage")
        // The event is recorded with the raw data map, not with the adjusted message.
        remoteActionDispatcher.processAction(
            RemoteAction.make(
                "record_notification_received_event", msgData
            )
        )
        getNotificationHelper(this).postNotification(_pushMessage, null)
    }

    /**
     * By default the value passes through unchanged. An override that returns "ACHIEVEMENTS"
     * selects the achievements note id.
     */
    open fun getTargetView(targetView: String?): String? {
        return targetView
    }

    /**
     * @see com.google.firebase.messaging.FirebaseMessagingService.onMessageReceived
     */
    override fun onMessageReceived(message: RemoteMessage) {
        CLog.i(
            TAG, "Received new push notification message: collapse key: "
                    + message.collapseKey + ", data: " + message.data
        )
        if (processCmtActionFromMessage(message)) {
            // Processed as a CMT action. No need to do anything else here.
            return
        }
        val coreEnv = DefaultCoreEnv(applicationContext)
        // newInstance returns null when the push has no collapse key, target view or custom text,
        // which leads to the warning branch.
        val pushMessage = PushMessage.newInstance(message, coreEnv.configuration.deviceID, coreEnv.userManager.userID)
        if (pushMessage != null) {
            for (key in message.data.keys) {
                CLog.v(TAG, "$key -> " + message.data[key])
            }
            onCmtMessageReceived(pushMessage, message.data, message.collapseKey)
        } else {
            CLog.w(
                TAG,
                "unexpected message: collapseKey=" + message.collapseKey
                        + " targetView=" + null
                        + "customText=" + null + " message=" + message
            )
        }
    }

    /**
     * @return true If this processed as CMT Action
     */
    fun processCmtActionFromMessage(message: RemoteMessage): Boolean {
        val remoteAction = getRemoteAction(message)
        // Returns false when no remote action is found. Otherwise it returns the dispatcher's own
        // result, so an action the dispatcher reports as unhandled falls through to notification
        // handling.
        return remoteAction?.let {
            remoteActionDispatcher.processAction(it)
        } ?: false
    }

    companion object {
        const val DATA_KEY: String = "cmt_command"
        const val COMMAND_NAME_KEY: String = "name"
        const val PUSH_MESSAGE_REQUEST_LOCATION: String = "REQUEST_LOCATION"
        const val PUSH_MESSAGE_NEW_FRIENDS: String = "NEW_FRIENDS"
        const val PUSH_MESSAGE_NEW_FRIEND_REQUEST: String = "NEW_FRIEND_REQUESTS"
        const val PUSH_MESSAGE_NEW_RESULTS: String = "NEW_RESULTS"
        const val PUSH_ENABLE_FOREGROUND_SERVICE: String = "ENABLE_FOREGROUND_SERVICE"
        const val PUSH_UPLOAD_TICKS: String = "UPLOAD_TICKS"
        const val PUSH_UPLOAD_DEVICE_LOGS: String = "UPLOAD_DEVICE_LOGS"
        const val PUSH_REQUEST_SCHEDULE: String = "REQUEST_SCHEDULE"

        const val JOB_DOWNLOAD_NEW_RESULTS: Int = 6224021
        const val JOB_DOWNLOAD_TARGET_VIEW: Int = 6224022

        const val TAG: String = "PushMessageIntentService"
    }
}
