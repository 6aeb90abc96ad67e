/*
 * Turns system and in-app broadcasts into Bluetooth scan restarts. Both receivers push action
 * strings into a shared flow, and a coroutine started at construction debounces them and hands
 * them to ActionCollector, which starts a scan for each type in scanTypes. startListening and
 * stopListening, synchronized on the instance, register the receivers when the first type is added
 * and unregister them once the last type is removed.
 */
package com.talvario.sdk.btpersistentscan

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvario.sdk.BtScan8ConnectionUtility
import com.talvario.sdk.BtScanType
import com.talvario.sdk.CLog
import com.talvario.sdk.internal.di.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class BtReactivePlanterImpl(
    internal val scanUtility: BtScan8ConnectionUtility,
    internal val context: Context,
    private val localBroadcastManager: LocalBroadcastManager,
    @GlobalScope
    private val scope: CoroutineScope
) : BtReactivePlanter {

    /**
     * Prevents registering the receivers twice or unregistering receivers that are not registered.
     */
    private var listening: Boolean = false

    /**
     * Lazily created and then reused, so unregistering is given the same instance that was
     * registered.
     */
    private val localReceiver: BroadcastReceiver by lazy {
        createReceiver()
    }

    private val globalReceiver: BroadcastReceiver by lazy {
        createReceiver()
    }

    private fun createReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            action?.also {
                CLog.v(TAG, "Sending $action")
                // tryEmit never suspends inside onReceive; with no replay and one extra buffer
                // slot, an action is dropped when that slot is full or no collector is subscribed.
                actionEvents.tryEmit(it)
            }
        }
    }

    /**
     * Read by ActionCollector from the collecting coroutine and changed only inside the
     * synchronized methods.
     */
    internal val scanTypes: MutableSet<BtScanType> = mutableSetOf()
    private val actionEvents: MutableSharedFlow<String> =
        MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Debounce example: actions at 0 ms and 1500 ms deliver only the second, at 3500 ms, after two
     * seconds with no new action.
     */
    fun run() {
        scope.launch {
            actionEvents
                .debounce(timeoutMillis = 2000)
                .collect(ActionCollector(this@BtReactivePlanterImpl))
        }
    }

    /**
     * Placed after actionEvents is declared, so the flow already exists when collection starts.
     */
    init {
        run()
    }

    /**
     * Adding a type while already listening only grows the set; adding a duplicate type has no
     * effect.
     */
    @Synchronized
    override fun startListening(btScanType: BtScanType) {
        scanTypes += btScanType
        if (!listening) {
            val localIntentFilter = IntentFilter().apply {
                addAction("com.talvario.action.ACTION_LOCATION_PERMISSION_CHANGED")
                addAction("com.talvario.action.ACTION_BLUETOOTH_PERMISSION_CHANGED")
                addAction("com.talvario.action.ACTION_APP_LIFECYCLE_FOREGROUND")
                addAction("com.talvario.cms.action.ACTION_USER_ACTIVITY_TRANSITION_RECEIVED")
                addAction("com.talvario.action.ACTION_BT_AUTO")
                addAction("com.talvario.action.ACTION_TAG_CONNECTION_CHANGED")
            }
            localBroadcastManager.registerReceiver(localReceiver, localIntentFilter)
            val globalIntentFilter = IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
                addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            }
            context.registerReceiver(globalReceiver, globalIntentFilter)
            listening = true
            CLog.i(TAG, "Listening for replant events")
        } else {
            CLog.v(TAG, "Receiver already active")
        }
    }

    /**
     * Receivers stay registered until every type is removed; removing an absent type while other
     * types remain changes nothing.
     */
    @Synchronized
    override fun stopListening(btScanType: BtScanType) {
        scanTypes -= btScanType
        if (scanTypes.isEmpty() && listening) {
            localBroadcastManager.unregisterReceiver(localReceiver)
            context.unregisterReceiver(globalReceiver)
            listening = false
            CLog.i(TAG, "Stopped listening for replant events")
        } else {
            CLog.v(TAG, "No active receiver or other scan types active")
        }
    }

    companion object {
        private const val TAG = "BtReactivePlanter"
    }
}
