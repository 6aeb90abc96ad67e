/*
 * Adapts FilterEngineInterface calls onto an EngineApi, forwarding most of them to one manager
 * method each. For suspending manager calls it blocks the caller with runBlocking until the result
 * is ready. Configuration is built by FeConfigFactory and applied only when it differs from the
 * last config applied, which is kept in currentConfig. Listener registration wraps the two
 * callbacks in FilterEngineListenerImpl. setRate bypasses the EngineApi and reports a driving
 * state to the ResultListener instead.
 */
package com.talvario.sdk.internal.engine

import app.network.EngineApi
import app.network.FilterEngineConfiguration
import app.network.ResultListener
import com.talvario.FilterEngine.DuplicateListener
import com.talvario.FilterEngine.EngineEventListener
import com.talvario.sdk.CLog
import com.talvario.sdk.FeConfigFactory
import com.talvario.sdk.internal.types.FilterEngineException
import com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal class FilterEngineOneCmt(private val sensorEngineFilterEngineManager: EngineApi, private val feConfigFactory: FeConfigFactory, private val manualStateManager: ResultListener) : FilterEngineInterface {
    /**
     * Holds the last config that applyFilterConfig accepted; it stays null until the first
     * successful reconfiguration.
     */
    private var currentConfig: FilterEngineConfiguration? = null
    override fun allowClockJumps(allow: Boolean) {
        sensorEngineFilterEngineManager.setEnabled(allow)
    }

    override fun closeFile(): String? {
        // runBlocking parks the calling thread until the suspending read returns, so calling this
        // from a coroutine's thread stalls that thread meanwhile.
        return runBlocking(EmptyCoroutineContext) { sensorEngineFilterEngineManager.readSessionId() }
    }

    override fun flagTagSeriesBreak() {
        sensorEngineFilterEngineManager.clear()
    }

    override fun getClockInMicros(): Long {
        return sensorEngineFilterEngineManager.getCreationTime()
    }

    override fun pushJSON(name: String, entity: String) {
        runBlocking { sensorEngineFilterEngineManager.storeValue(name, entity) }
    }

    override fun pushJSONListEntry(name: String, entry: String) {
        runBlocking { sensorEngineFilterEngineManager.replaceValue(name, entry) }
    }

    override fun pushLocationAsJSON(location: String, isGPS: Boolean) {
        runBlocking { sensorEngineFilterEngineManager.saveFlag(location, isGPS) }
    }

    override fun pushRawTagPacket(packet: ByteArray?, mac: String?) {
        runBlocking { sensorEngineFilterEngineManager.writeChunk(packet, mac) }
    }

    override fun pushRawTagStatus(blob: ByteArray?): Int {
        return runBlocking(EmptyCoroutineContext) { sensorEngineFilterEngineManager.appendBytes(blob) }
    }

    override fun pushServerTimestamp(timestamp: Long) {
        sensorEngineFilterEngineManager.setTimestamp(timestamp)
    }

    override fun reconfigureFilterEngineIfNecessary(configFlag: Boolean) {
        val storeRawData = feConfigFactory.create(configFlag)
        // Comparison uses equals, so an equal but newly built config is skipped; since
        // currentConfig starts null, the first non-null config is always applied.
        if (storeRawData != currentConfig) {
            try {
                sensorEngineFilterEngineManager.applyFilterConfig(storeRawData)
                CLog.i(TAG, "FilterEngine config has changed so FilterEngine reconfigured. Old config: [${currentConfig}] New config: [${storeRawData}]")
                // Assigned only after applyFilterConfig returns, so a rejected config leaves the
                // old one recorded and the same config is attempted again on the next call.
                currentConfig = storeRawData
                return
            } catch (e: Exception) {
                CLog.e(TAG, "FilterEngine config failed so current configuration kept. Exception: ${e.message}")
                throw FilterEngineException(e)
            }
        }
        CLog.i(TAG, "FilterEngine config has not changed so current configuration kept")
    }

    override fun retrieveTicksHistory(whichRingbuffer: Int, backSeconds: Int): String? {
        return runBlocking(EmptyCoroutineContext) { sensorEngineFilterEngineManager.readRange(whichRingbuffer, backSeconds) }
    }

    override fun servtimeMicros(): Long {
        return sensorEngineFilterEngineManager.getElapsedMillis()
    }

    override fun servtimeReady(): Boolean {
        return sensorEngineFilterEngineManager.isRecording()
    }

    override fun setListeners(duplicateListener: DuplicateListener?, engineEventListener: EngineEventListener?) {
        var filterEngineListenerImpl: FilterEngineListenerImpl? = null
        // A listener is built only when both callbacks are non-null; if either is null, null is
        // passed on, so one callback cannot be registered alone.
        if (!(duplicateListener == null || engineEventListener == null)) {
            filterEngineListenerImpl = FilterEngineListenerImpl(duplicateListener, engineEventListener)
        }
        sensorEngineFilterEngineManager.applyEngineConfig(filterEngineListenerImpl)
    }

    override fun setRate(rate: Int) {
        // Only a rate of exactly 0 maps to NOT_DRIVING; any other value, negatives included, maps
        // to DRIVING.
        var lowerCase = if (rate == 0) DrivingState.NOT_DRIVING else DrivingState.DRIVING
        manualStateManager.setListener(lowerCase)
    }

    override fun tagDisconnected() {
        sensorEngineFilterEngineManager.reset()
    }

    override fun updateTicksHistory(whichRingBuffer: Int): String? {
        return runBlocking(EmptyCoroutineContext) { sensorEngineFilterEngineManager.readChunk(whichRingBuffer) }
    }

    private companion object {
        const val TAG = "FilterEngineOneCmt"
    }
}
