/*
 * Interface with two argument-free calls on unblock requests for the foreground service:
 * createUnblockRequests sets them up and cancelUnblockRequests withdraws them. Neither call takes
 * or returns anything, so a caller pairs them by order rather than by a handle.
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


interface ForegroundServiceUnblocker {
    fun cancelUnblockRequests()
    fun createUnblockRequests()
}
