/*
 * Creates and clears instant geofence and user-activity-transition requests, and registers a
 * receiver for Bluetooth broadcasts alongside them. The public methods only post work to the
 * executor; the private methods run there and share lastRequestTime, which throttles creation and
 * tells clearing whether there is anything to undo. With the secondary constructor's single-thread
 * executor, creates and clears run one at a time in the order they were posted. Each platform
 * request is made only when its permission is held, and its failures are logged rather than
 * thrown.
 */
package com.talvario.sdk.internal.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.ForegroundLauncherTriggerReceiver
import com.talvario.sdk.cms.CmsProvider
import com.talvario.sdk.util.PermissionUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Android12ForegroundServiceUnblocker(
    private val mContext: Context,
    private val mBroadcastReceiver: BroadcastReceiver,
    private val mCmsProvider: CmsProvider,
    private val mExecutorService: ExecutorService,
) : ForegroundServiceUnblocker {
    companion object {
        const val TAG = "Android12FGSUnblocker"

        /**
         * Computed on each read: 5 minutes is 300,000 ms, the window within which
         * createUnblockRequestsLocked will not run again.
         */
        private val unblockIntervalMillis: Long
            get() = TimeUnit.MINUTES.toMillis(5)

        /** Runs on the executor: creates the unblock requests (see [UnblockRunnable]). */
        @JvmStatic
        fun requestUnblockCallback(unblocker: Android12ForegroundServiceUnblocker) = unblocker.createUnblockRequestsLocked()

        /** Runs on the executor: clears the unblock requests (see [UnblockRunnable]). */
        @JvmStatic
        fun clearUnblockRequestsCallback(unblocker: Android12ForegroundServiceUnblocker) = unblocker.clearUnblockRequestsLocked()
    }

    /**
     * Elapsed realtime of the last create. 0 means nothing is outstanding, so clearing does no
     * work and the next create is never throttled.
     */
    private var lastRequestTime = 0L

    /**
     * Resets the timestamp first, so a create that follows is not throttled. Each removal uses the
     * same permission check as its creation, and a failed removal is only logged, so the receiver
     * is still unregistered.
     */
    private fun clearUnblockRequestsLocked() {
        if (lastRequestTime == 0L) return

        lastRequestTime = 0L
        CLog.i(TAG, "clearUnblockRequests")

        if (PermissionUtils.hasGeofencePermissions(mContext)) {
            try {
                mCmsProvider.removeInstantGeofence()
            } catch (e: Exception) {
                CLog.e(TAG, "removeInstantGeofence failed", e)
            }
        }
        if (PermissionUtils.hasUserActivityPermissions(mContext)) {
            try {
                mCmsProvider.removeInstantUserActivityTransitions()
            } catch (e: Exception) {
                CLog.e(TAG, "removeInstantUserActivityTransitions failed", e)
            }
        }
        // This is reached only after a create has set lastRequestTime, so it pairs with the
        // registration made at the end of createUnblockRequestsLocked.
        mContext.unregisterReceiver(mBroadcastReceiver)
    }

    private fun createUnblockRequestsLocked() {
        val now = Clock.elapsedRealtime()
        // Requests created within the interval are not recreated
        if (lastRequestTime != 0L && now - lastRequestTime < unblockIntervalMillis)
            return

        CLog.i(TAG, "createUnblockRequests")
        // Set before either request, so even if both throw, calls within the window are still
        // skipped and a later clear still runs.
        lastRequestTime = now

        if (PermissionUtils.hasGeofencePermissions(mContext)) {
            try {
                // The boolean result is only logged. A false result still counts as a request
                // made.
                val createGeofenceSuccess = mCmsProvider.createInstantGeofence()
                CLog.i(TAG, "createUnblockRequests: geofence ${if (createGeofenceSuccess) "OK" else "FAIL"}")
            } catch (e: Exception) {
                CLog.e(TAG, "createInstantGeofence failed", e)
            }
        } else {
            CLog.i(TAG, "createUnblockRequests: no geofence permission")
        }

        if (PermissionUtils.hasUserActivityPermissions(mContext)) {
            try {
                mCmsProvider.requestInstantUserActivityTransitions()
                CLog.i(TAG, "createUnblockRequests: UAT created")
            } catch (e: Exception) {
                CLog.e(TAG, "requestInstantUserActivityTransitions failed", e)
            }
        } else {
            CLog.i(TAG, "createUnblockRequests: no UaT permission")
        }

        // The receiver is woken by Bluetooth ACL connections and by discovery starting or
        // finishing.
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        mContext.registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Builds its own CmsProvider and a single-thread executor, so the Locked methods never
     * overlap.
     */
    constructor(context: Context, broadcastReceiver: ForegroundLauncherTriggerReceiver) : this(
        context,
        broadcastReceiver,
        CmsProvider(context),
        Executors.newSingleThreadExecutor())

    /**
     * Returns at once. The clear runs later on the executor, after any work posted before it.
     */
    override fun cancelUnblockRequests() {
        mExecutorService.execute { clearUnblockRequestsLocked() }
    }

    override fun createUnblockRequests() {
        mExecutorService.execute { createUnblockRequestsLocked() }
    }
}
