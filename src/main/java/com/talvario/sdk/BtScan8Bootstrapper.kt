/*
 * Starts and stops two Bluetooth scan types, TAG and SVR, from the login state, a tag-linking
 * flag, the tag connection state and configuration. `run` launches two coroutines in the global
 * scope on the default dispatcher. Each coroutine reduces its inputs to one boolean, drops
 * repeats, and passes the result to `setTagScanning` or `setSvrScanning`. Those methods start or
 * stop the connection utility, the scheduled scanner work and the reactive planter in a fixed
 * order. Every start also emits a scan-start event, which `subscribeToScanStartEvent` forwards to
 * Rx observers; each call to `run` adds another pair of collectors.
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
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BtScan8Bootstrapper(
    private val scanWorkScheduler: BtScan8WorkScheduler,
    private val connectionUtility: BtScan8ConnectionUtility,
    private val reactivePlanter: BtReactivePlanter,
    private val tagConnectionFlow: TagConnectionFlow,
    private val authenticationManager: AuthenticationManager,
    private val coreEnv: CoreEnv,
    private val tagEnv: TagEnv,
    private val internalConfigExtensions: InternalConfigExtensions,
    @GlobalScope private val scope: CoroutineScope,
    private val errorConverter: OneCmtErrorConverter,
    private val dispatchers: Dispatchers,
    private val configurationFlow: ConfigurationFlow
) : BtScanBootstrapper {

    /**
     * With one extra slot and DROP_OLDEST, `tryEmit` always succeeds without suspending. A backlog
     * keeps only the newest event, and since there is no replay, events emitted before any
     * subscriber exists are lost.
     */
    private val scanStartEvents = MutableSharedFlow<BtScanVersion>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * While true, both pipelines in `run` evaluate to false, so TAG and SVR scanning are switched
     * off for the duration of tag linking.
     */
    private val linkingTagState = MutableStateFlow(false)

    /**
     * Built on the first read of `tagRegistrar` (or `svrRegistrar` below), not when the
     * bootstrapper is constructed.
     */
    private val tagRegistrarLazy: Lazy<BtScanRegistrar> = lazy {
        BtScan8TagRegistrar.create(coreEnv, tagEnv)
    }
    private val svrRegistrarLazy: Lazy<BtScanRegistrar> = lazy {
        BtScan8SvrRegistrar.create(coreEnv, tagEnv)
    }

    /**
     * Holds the last value passed to `setTagScanning` and is false until the first pipeline
     * emission; the collector writes it and `isTagScanning` reads it without a lock.
     */
    private var tagScanning: Boolean = false

    override fun ping() {
        // no-op
    }

    override fun run() {
        scope.launch {
            withContext(dispatchers.default) {
                // `combine` emits only after all four sources have emitted once. Example: logged
                // in, detector TAG, not linking, state CONNECTING with scan-while-connected
                // enabled gives false, and `distinctUntilChanged` means `setTagScanning(false)`
                // runs only if the previous value was true.
                combine(
                    authenticationManager.state,
                    linkingTagState,
                    tagConnectionFlow.state.map { state ->
                        if (internalConfigExtensions.isBtScanWhileConnectedEnabled) {
                            // scan if any state except Connection in progress
                            state != TagConnectionState.CONNECTING
                        } else {
                            // scan if state is Disconnected
                            state == TagConnectionState.DISCONNECTED
                        }
                    },
                    configurationFlow.effectiveConfig.map { getActiveDriveDetector(it) },
                ) { authState, isLinkingTag, isTagConnectionStateValid, activeDriveDetector ->
                    authState is AuthenticationState.LoggedIn &&
                        when (activeDriveDetector) {
                            DriveDetectorType.TAG,
                            DriveDetectorType.EXTERNAL_WITH_TAG -> true
                            else -> false
                        } &&
                        !isLinkingTag &&
                        isTagConnectionStateValid
                }.distinctUntilChanged().collectLatest { shouldScan ->
                    setTagScanning(shouldScan)
                }
            }
        }

        scope.launch {
            withContext(dispatchers.default) {
                // Unlike the TAG pipeline, this one ignores `isBtScanWhileConnectedEnabled` and
                // treats every state except CONNECTING as valid.
                combine(
                    authenticationManager.state,
                    linkingTagState,
                    tagConnectionFlow.state.map { it != TagConnectionState.CONNECTING }
                ) { authState, isLinkingTag, isTagConnectionStateValid ->
                    val svrEnabled = coreEnv.configuration.isSvrEnabled
                    // `svrEnabled` and `hasBle` are read only when one of the three combined flows
                    // emits, so a change in either takes effect at the next emission, not
                    // immediately.
                    val hasBle =
                        TagUtils.canBtScan(coreEnv.context)
                    authState is AuthenticationState.LoggedIn &&
                        svrEnabled &&
                        hasBle &&
                        isTagConnectionStateValid &&
                        !isLinkingTag
                }.distinctUntilChanged().collectLatest { connectWithTag ->
                    setSvrScanning(connectWithTag)
                }
            }
        }
    }

    /**
     * Stopping runs the start steps in reverse order, so the planter stops listening before
     * scanner work is cancelled and the scan itself ends; the SVR handler is reset first.
     */
    private fun setSvrScanning(enabled: Boolean) {
        if (enabled) {
            CLog.i(TAG, "Svr scanner work schedule started")
            val scanType = BtScanType.SVR
            connectionUtility.startScan(scanType)
            scanWorkScheduler.scheduleScannerWork(scanType)
            // Both scan types emit the same MOCK version, so a subscriber cannot tell which scan
            // started.
            scanStartEvents.tryEmit(BtScanVersion.MOCK)
            reactivePlanter.startListening(scanType)
        } else {
            CLog.i(TAG, "Svr scanner work cancel")
            tagEnv.svrTagHandler.reset()
            val scanType = BtScanType.SVR
            reactivePlanter.stopListening(scanType)
            scanWorkScheduler.cancelScannerWork(scanType)
            connectionUtility.stopScan(scanType)
        }
    }

    private fun setTagScanning(enabled: Boolean) {
        if (enabled) {
            CLog.i(TAG, "Tag scanner work schedule started")
            val scanType = BtScanType.TAG
            connectionUtility.startScan(scanType)
            val controller = tagEnv.tagController
            // The controller is marked scanning only after the scan starts, and on stop it is
            // cleared before the scan stops.
            controller.setScanning(true)
            scanWorkScheduler.scheduleScannerWork(scanType)
            scanStartEvents.tryEmit(BtScanVersion.MOCK)
            reactivePlanter.startListening(scanType)
        } else {
            CLog.i(TAG, "Tag scanner work cancel")
            val scanType = BtScanType.TAG
            reactivePlanter.stopListening(scanType)
            scanWorkScheduler.cancelScannerWork(scanType)
            val controller = tagEnv.tagController
            controller.setScanning(false)
            connectionUtility.stopScan(scanType)
        }
        tagScanning = enabled
    }

    override fun restart(trigger: BtScanRestart) {
        // no-op
    }

    override fun restartIfElapsed(trigger: BtScanRestart) {
        // no-op
    }

    override val tagRegistrar: BtScanRegistrar
        @Synchronized get() = tagRegistrarLazy.value

    override val svrRegistrar: BtScanRegistrar
        @Synchronized get() = svrRegistrarLazy.value

    override val isTagScanning: Boolean
        get() = tagScanning

    override fun toggle(trigger: String, delayMillis: Long) {
        // no-op
    }

    override fun beginLinkingTag() {
        // `MutableStateFlow` ignores an assignment equal to its current value, so repeated begin
        // calls cause no new pipeline emission.
        linkingTagState.value = true
    }

    override fun finishLinkingTag() {
        linkingTagState.value = false
    }

    override fun subscribeToScanStartEvent(observer: Observer<Any>) {
        // Each call creates a separate subscription in the global scope, with errors passed
        // through the converter; events emitted before the call are not delivered to it.
        scope.observe(
            observer.withErrorConverter(errorConverter), dispatchers, defaultPolicy(), scanStartEvents
        )
    }

    companion object {
        private const val TAG = "BtScan8Bootstrapper"
    }

    override fun fail() {
        // no-op
    }
}
