/*
 * Declares the controller of the SDK's Bluetooth scans. It runs and restarts them, with each
 * restart naming a BtScanRestart trigger, and toggles them after a delay. It brackets the linking
 * of a tag between a begin call and a finish call, and lets an RxJava Observer hear when a scan
 * starts. It exposes one BtScanRegistrar for tag scans and one for SVR scans.
 */
package com.talvario.sdk

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.sdk.bluetooth.BtScanVersion
import com.talvario.sdk.btpersistentscan.BtReactivePlanter
import com.talvario.sdk.internal.config.ConfigurationFlow
import com.talvario.sdk.internal.config.getActiveDriveDetector
import com.talvario.sdk.internal.di.GlobalScope
import com.talvario.sdk.internal.tag.TagConnectionFlow
import com.talvario.sdk.internal.types.BtScanRestart
import com.talvario.sdk.types.DriveDetectorType
import com.talvario.sdk.util.Dispatchers
import com.talvario.sdk.util.OneCmtErrorConverter
import com.talvario.sdk.util.TagUtils
import com.talvario.sdk.util.defaultPolicy
import com.talvario.sdk.util.observe
import com.talvario.sdk.util.withErrorConverter
import io.reactivex.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map


interface BtScanBootstrapper {
    fun ping()
    fun run()
    fun restart(trigger: BtScanRestart)
    fun restartIfElapsed(trigger: BtScanRestart)
    fun toggle(trigger: String, delayMillis: Long)
    fun beginLinkingTag()
    fun finishLinkingTag()
    fun subscribeToScanStartEvent(observer: Observer<Any>)
    fun fail()
    /**
     * BtScanResultReceiver hands background results of type TAG to this registrar's callback.
     * Results of every other type go to svrRegistrar.
     */
    val tagRegistrar: BtScanRegistrar
    val svrRegistrar: BtScanRegistrar
    val isTagScanning: Boolean
}
