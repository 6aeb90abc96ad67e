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


interface BtReactivePlanter {
    fun startListening(btScanType: BtScanType)
    fun stopListening(btScanType: BtScanType)
}
