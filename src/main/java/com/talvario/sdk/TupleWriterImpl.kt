/*
 * Sends recorded objects to a tuple sink as JSON, gated by the telematics and WiFi logging flags
 * in the config. record dispatches by runtime type: locations go straight to the sink's location
 * channel, start/stop tuples first trigger config and WiFi logging, user activity objects are
 * wrapped in tuples, and other writable tuples pass through shouldRecord unless forced. push
 * serializes with Gson and chooses a single or list-entry push from isSingle. Failures while
 * recording a location are only logged, but any exception inside push is rethrown as
 * FilterEngineException.
 */
package com.talvario.sdk

import android.content.Context
import android.net.wifi.ScanResult
import com.talvario.sdk.cms.types.UserActivity
import com.talvario.sdk.cms.types.UserActivityTransition
import com.talvario.sdk.internal.tuplewriter.TupleSink
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.internal.types.FilterEngineException
import com.talvario.sdk.internal.types.WiFiScanList
import com.talvario.sdk.tuple.AudioTuple
import com.talvario.sdk.tuple.DockedStateTuple
import com.talvario.sdk.tuple.Location
import com.talvario.sdk.tuple.NetworkActivityTuple
import com.talvario.sdk.tuple.RawModeTuple
import com.talvario.sdk.tuple.StartStopTuple
import com.talvario.sdk.tuple.TelephoneTuple
import com.talvario.sdk.tuple.UserActivityTransitionTuple
import com.talvario.sdk.tuple.UserActivityTuple
import com.talvario.sdk.tuple.WiFiInfoTuple
import com.talvario.sdk.tuple.WritableTuple
import com.talvario.sdk.types.CmtRuntimeException
import com.talvario.sdk.types.RecordingLevel
import com.talvario.sdk.util.GsonHelper
import com.talvario.sdk.util.PermissionUtils
import com.talvario.sdk.util.Sp
import com.google.gson.reflect.TypeToken

internal class TupleWriterImpl(
    private val config: InternalConfigExtensions,
    private val tupleSink: TupleSink,
    private val context: Context,
    private val configTupleFactory: ConfigTupleFactory,
) : TupleWriter {

    /**
     * Re-read from config on every access, so a config change takes effect without recreating the
     * writer.
     */
    private val isTelematicsLoggingEnabled: Boolean
        get() = config.isPhoneTelematicsLoggingEnabled

    /**
     * True only when both the telematics flag and the WiFi flag are on.
     */
    private fun isWiFiLoggingEnabled(): Boolean {
        return isTelematicsLoggingEnabled && config.isWiFiLoggingEnabled
    }

    /**
     * Gated only by the telematics flag, ignoring force and shouldRecord; errors are logged and
     * swallowed, unlike push, which rethrows.
     */
    private fun recordLocation(location: Location) {
        if (isTelematicsLoggingEnabled) {
            try {
                val msgStr = GsonHelper.getGson().toJson(location)
                tupleSink.pushLocationAsJSON(msgStr, location.isGPS)
            } catch (e: Exception) {
                CLog.e(TAG, "Error recording location=$location", e)
            }
        }
    }

    /**
     * Goes through record with force false, so the created object is dispatched and gated like any
     * other.
     */
    fun logConfigBlock() {
        record(configTupleFactory.create())
    }

    /**
     * Connection state is read before the permission check so the WiFiInfoTuple below is recorded
     * even when the scan list is skipped for missing permissions or location being off.
     */
    override fun logWiFi(reason: String) {
        val connectionChecker = ConnectionManager.get(context.applicationContext)
        val isConnected = connectionChecker.isWiFiConnected
        val wifiManager = connectionChecker.wifiManager
        // without these permissions, don't scan
        if (PermissionUtils.hasAccessWiFiStatePermission(context) && PermissionUtils.hasMinimalGpsPermission(context) && PermissionUtils.isLocationEnabled(
                context
            )
        ) {
            // Upper bound on access points passed to WiFiScanList, read from the
            // wifi_max_logger_ap_num preference.
            val maxNumAccessPoints = Sp.getPreferenceAsPositiveInteger(
                Sp.get(),
                5,
                "wifi_max_logger_ap_num",
                "5"
            )
            // A result of zero skips the scan list but still records the WiFiInfoTuple.
            if (maxNumAccessPoints > 0) {
                try {
                    val networkScanResults: List<ScanResult> = wifiManager.scanResults
                    val info = wifiManager.connectionInfo
                    val wifi =
                        WiFiScanList(
                            networkScanResults,
                            info,
                            maxNumAccessPoints,
                            isWiFiLoggingEnabled()
                        )
                    record(wifi)
                } catch (se: SecurityException) {
                    CLog.e(TAG, "SecurityException " + se.message)
                } catch (re: RuntimeException) {
                    CLog.e(TAG, "RuntimeException " + re.message, re)
                }
            }
        }
        // Recorded on every call; reason is "start" or "stop" when called from handleStartStop.
        val tuple = WiFiInfoTuple(reason, isConnected, wifiManager.isWifiEnabled)
        record(tuple)
    }

    override fun record(o: Any?) {
        record(o, false)
    }

    /**
     * Branch order matters: StartStopTuple is also a WritableTuple, so it must be matched before
     * the generic branch or its WiFi and config side effects would be skipped. force is ignored
     * for Location and StartStopTuple, null is dropped silently, and any unlisted type throws.
     */
    override fun record(o: Any?, force: Boolean) {
        when {
            o == null -> {
                return
            }
            o is Location -> {
                recordLocation(o)
            }
            o is StartStopTuple -> {
                handleStartStop(o)
            }
            o is UserActivity -> {
                val writableTuple = UserActivityTuple(o)
                writeTuple(writableTuple, force)
            }
            o is UserActivityTransition -> {
                val writableTuple = UserActivityTransitionTuple(o)
                writeTuple(writableTuple, force)
            }
            o is WritableTuple -> {
                writeTuple(o, force)
            }
            else -> {
                throw CmtRuntimeException("Unsupported tuple")
            }
        }
    }

    /**
     * With telematics on, HIGH level logs the config block and then WiFi as "start"; any other
     * level logs WiFi as "stop". The start/stop tuple itself is written afterwards and always
     * passes shouldRecord, which falls to its else branch for this type.
     */
    private fun handleStartStop(tuple: StartStopTuple) {
        if (isTelematicsLoggingEnabled) {
            if (tuple.level == RecordingLevel.HIGH) {
                logConfigBlock()
                logWiFi("start")
            } else {
                logWiFi("stop")
            }
        }
        writeTuple(tuple)
    }

    /**
     * Example: an AudioTuple with telematics off gives false; a WiFiInfoTuple with telematics on
     * but WiFi logging off gives false; any unlisted type gives true.
     */
    private fun shouldRecord(tuple: WritableTuple): Boolean {
        return when {
            tuple is AudioTuple || tuple is DockedStateTuple || tuple is NetworkActivityTuple || tuple is RawModeTuple
                    || tuple is TelephoneTuple || tuple is UserActivityTuple
                    || tuple is UserActivityTransitionTuple -> isTelematicsLoggingEnabled
            tuple is WiFiInfoTuple || tuple is WiFiScanList -> isWiFiLoggingEnabled()
            else -> true
        }
    }

    /**
     * force bypasses the shouldRecord gate entirely.
     */
    private fun writeTuple(tuple: WritableTuple, force: Boolean = false) {
        if (force || shouldRecord(tuple)) {
            CLog.v(TAG, "writing " + tuple.name + " tuple " + tuple.toString())
            push(tuple)
        }
    }

    /**
     * Performs no gating of its own; callers must have already decided the tuple should be
     * written.
     */
    internal fun push(tuple: WritableTuple) {
        try {
            // User activity tuples serialize their wrapped object, not the wrapper, using its
            // runtime class, so the JSON holds only that object's fields.
            val tupleToJsonStr: String = if (tuple is UserActivityTuple) {
                GsonHelper.getGson().toJson(
                    tuple.userActivity,
                    TypeToken.get(tuple.userActivity.javaClass).type
                )
            } else if (tuple is UserActivityTransitionTuple) {
                GsonHelper.getGson().toJson(
                    tuple.userActivityTransition,
                    TypeToken.get(tuple.userActivityTransition.javaClass).type
                )
            } else {
                // A new Gson is built on each call when nulls must be serialized.
                if (tuple.isSerializingNulls) {
                    GsonHelper.getBuilder().serializeNulls().create()
                        .toJson(tuple, TypeToken.get(tuple.javaClass).type)
                } else {
                    GsonHelper.getGson().toJson(tuple, TypeToken.get(tuple.javaClass).type)
                }
            }
            // Both sink calls are keyed by tuple.name; isSingle selects pushJSON, otherwise the
            // JSON is pushed as a list entry.
            if (tuple.isSingle) {
                tupleSink.pushJSON(tuple.name, tupleToJsonStr)
            } else {
                tupleSink.pushJSONListEntry(tuple.name, tupleToJsonStr)
            }
        } catch (e: Exception) {
            CLog.e(
                TAG,
                "exception thrown when trying to push tuple with name: ${tuple.name} exception: ${e.message}"
            )
            // Unlike recordLocation, failures here propagate to the caller of record.
            throw FilterEngineException(e)
        }
    }

    companion object {
        private const val TAG = "TupleWriter"
    }
}
