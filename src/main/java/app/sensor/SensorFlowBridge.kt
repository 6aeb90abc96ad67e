/*
 * Answers SensorFlowDelegate queries for device id, battery and time zone from injected providers,
 * forwards model download requests and cancellations to modelDownloadTriggers, and turns brake
 * algorithm output into hard-brake events for hardBrakeEventHandler. Output enters through
 * onSensorFlowOutput, which routes by sendToServer and algorithm name, and catches and logs any
 * failure from handleAlgorithmOutput.
 */
package app.sensor

import app.network.SensorEngineHardBrakeEvent
import com.talvario.sdk.sensorflowinterface.SensorFlowDelegate
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class SensorFlowBridge(
    private val hardBrakeEventHandler: ResultCallback,
    private val batteryInfo: BatteryInfo,
    private val sessionProvider: SessionInfo,
    private val timeProvider: SystemClockTimeProvider,
    private val modelDownloadTriggers: ActivityStateSource,
) : SensorFlowDelegate {

    override fun getDeviceId(): String {
        return sessionProvider.getSessionId()
    }

    override fun getSdkVersion(): String {
        return "6.1.0"
    }

    override fun onAlgorithmStateChanged() {
    }

    override fun pushToTick(key: String, data: Map<String, Any>) {
    }

    override fun getBatteryPercentage(): Double {
        // A level of 0.42 is reported as 42.0.
        return batteryInfo.getBatteryLevel().toDouble() * 100
    }

    override fun getTimeZone(): String {
        return timeProvider.timeZone()
    }

    override fun requestModelServiceDownload(
        requestId: Int,
        modelType: String,
        modelName: String,
        modelVersion: String,
        destinationDirectory: String,
        destinationFileName: String
    ) {
        // The request fields are wrapped into a ModelDownloadRequest with a nested ModelInfo and
        // passed to addListener; cancellation passes only the requestId to setMode.
        modelDownloadTriggers.addListener(
            ModelDownloadRequest(
                requestId,
                ModelInfo(
                    modelType,
                    modelName,
                    modelVersion,
                ),
                destinationDirectory,
                destinationFileName,
            )
        )
    }

    override fun cancelModelServiceDownload(requestId: Int) {
        modelDownloadTriggers.setMode(requestId)
    }

    override fun onSensorFlowOutput(
        algorithm: String,
        type: String,
        data: Map<String, Any>,
        sendToServer: Boolean
    ) {
        try {
            // sendToServer is tested first, so a brakes output flagged for the server is only
            // logged and never handled.
            when {
                sendToServer -> SdkLogger.instance.logWarn(
                    SensorFlowBridge::class.java.simpleName,
                    "Internal SensorFlow output",
                    mapOf("algorithm" to algorithm)
                )

                algorithm == "brakes" -> {
                    handleAlgorithmOutput(type, data)
                }

                else -> SdkLogger.instance.logWarn(
                    SensorFlowBridge::class.java.simpleName,
                    "Unknown SensorFlow algorithm",
                    mapOf("algorithm" to algorithm)
                )
            }
        } catch (error: Throwable) {
            SdkLogger.instance.logError(
                SensorFlowBridge::class.java.simpleName,
                "Failed to handle SensorFlow output",
                mapOf("algorithm" to algorithm, "data" to data.toString()),
                error
            )
        }
    }

    /**
     * Called directly, this has no error handling: a missing or wrongly typed time, severity or id
     * entry throws.
     */
    fun handleAlgorithmOutput(type: String, payload: Map<String, Any>) {
        when (type) {
            "hard_brake_evt" -> {
                val time = payload["time"] as Double
                val zone = ZoneId.systemDefault()
                // BigDecimal keeps the double's exact value; splitting at one turns a time of 1.5
                // into 1 second and 500000000 nanoseconds, with digits past the ninth decimal
                // truncated by toLong.
                val bigT = BigDecimal(time)
                val (sec, havUs) = bigT.divideAndRemainder(BigDecimal.ONE)
                val nanos = havUs.movePointRight(9).toLong()
                // A negative time yields a negative nano part, which ofEpochSecond accepts as an
                // adjustment; the zone is the system default, read for each event.
                val status = ZonedDateTime.ofInstant(Instant.ofEpochSecond(sec.toLong(), nanos), zone)
                hardBrakeEventHandler.onResult(
                    SensorEngineHardBrakeEvent(
                        status,
                        payload["severity"] as Double,
                        payload["id"] as String
                    )
                )
            }

            else -> SdkLogger.instance.logWarn(
                SensorFlowBridge::class.java.simpleName,
                "Unknown brake algorithm output",
                mapOf("type" to type),
            )
        }
    }
}
