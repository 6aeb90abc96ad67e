package com.talvario.sdk

import android.content.Context
import io.reactivex.Observer

/**
 * Builds the Bluetooth scan bootstrapper used when persistent (BT8) scanning is off: a legacy LE
 * scan ([TagScanner]) for the user's tags that hands each tag found to the [TagController].
 */
class LegacyBtScanBootstrapperFactory(private val context: Context, private val tagEnv: TagEnv) {

    fun create(): BtScanBootstrapper = object : BtScanBootstrapper {
        private val scanner = TagScanner(context, emptyList()) { mac ->
            tagEnv.tagController.handleTag(BtScanRecord(mac, ByteArray(0), 0, com.talvario.sdk.bluetooth.BtScanVersion.BT4))
        }
        private var linking = false

        override fun ping() = Unit

        override fun run() {
            if (!linking && tagEnv.canBtScan()) {
                tagEnv.tagController.setScanning(true)
                scanner.startTagScan()
            }
        }

        override fun restart(trigger: com.talvario.sdk.internal.types.BtScanRestart) {
            CLog.i(TAG, "restart $trigger")
            scanner.stopTagScan()
            run()
        }

        override fun restartIfElapsed(trigger: com.talvario.sdk.internal.types.BtScanRestart) = restart(trigger)

        override fun toggle(trigger: String, delayMillis: Long) {
            CLog.i(TAG, "toggle $trigger")
            scanner.stopTagScan()
            run()
        }

        // The linker's own scan looks for the tag while linking; the background scan stops until
        // linking finishes.
        override fun beginLinkingTag() {
            linking = true
            scanner.stopTagScan()
        }

        override fun finishLinkingTag() {
            linking = false
            run()
        }

        override fun subscribeToScanStartEvent(observer: Observer<Any>) = Unit

        override fun fail() {
            scanner.stopTagScan()
            tagEnv.tagController.setScanning(false)
        }

        override val tagRegistrar: BtScanRegistrar
            get() = BtScan8TagRegistrar.create(DefaultCoreEnv(context), tagEnv)

        override val svrRegistrar: BtScanRegistrar
            get() = BtScan8SvrRegistrar.create(DefaultCoreEnv(context), tagEnv)

        override val isTagScanning: Boolean
            get() = tagEnv.tagController.isScanning
    }

    private companion object {
        const val TAG = "LegacyBtScanBootstrapper"
    }
}
