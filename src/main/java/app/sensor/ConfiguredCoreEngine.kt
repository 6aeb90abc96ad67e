/*
 * Wraps another CoreEngine and delegates each component accessor to it, while controlling
 * enablement against a recording configuration built from the current status state and the
 * collection setting. setEnabled and applyConfig both hold configMutex, so enabling, disabling and
 * reapplying a config never interleave. setEnabled stores the flag and a freshly read config, then
 * passes the flag on to the wrapped engine. applyConfig later rereads the config and restarts the
 * wrapped engine by disabling and re-enabling it, but only when enabled and the config has
 * changed.
 */
package app.sensor

import kotlinx.coroutines.coroutineScope
import app.network.DataExporter
import app.network.EngineApi
import app.network.EventFlowSource
import app.network.EventHandler
import app.network.Flushable
import app.network.Recorder
import app.network.RecordingToggle
import app.network.ResultListener
import app.network.SessionController
import app.network.StateProvider
import app.network.StatusSource
import app.network.UriExporter
import app.network.Uploader
import com.dratetec.mobilesdk.sensorengine.internal.EngineStartBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

class ConfiguredCoreEngine(
    val engine: CoreEngine,
    @JvmField val configStore: SdkComponentProvider,
    val configSource: EngineConfiguration,
    val statusProvider: StateProvider,
    val settings: javax.inject.Provider<*>
) : CoreEngine {
    /**
     * Serializes setEnabled and applyConfig; a kotlinx Mutex is not reentrant, so neither method
     * may call the other while holding it.
     */
    val configMutex: Mutex = Mutex()
    /**
     * applyConfig reads this flag to decide whether a restart is allowed; it is written only while
     * configMutex is held.
     */
    var enabled: Boolean = false
    /**
     * Backed by an ObservableValue delegate; null while disabled, otherwise the config most
     * recently read.
     */
    var currentConfig: RecordingConfig? by ObservableValue(this)

    override fun sessionController(): SessionController = engine.sessionController()

    override fun recorder(): Recorder = engine.recorder()

    override fun statusSource(): StatusSource = engine.statusSource()

    override fun engineApi(): EngineApi = engine.engineApi()

    override fun uploader(): Uploader = engine.uploader()

    override fun uriExporter(): UriExporter = engine.uriExporter()

    override fun resultListener(): ResultListener = engine.resultListener()

    override fun dataExporter(): DataExporter = engine.dataExporter()

    override fun recordingToggle(): RecordingToggle = engine.recordingToggle()

    override fun eventFlowSource(): EventFlowSource = engine.eventFlowSource()

    override fun eventHandler(): EventHandler = engine.eventHandler()

    override fun flushable(): Flushable = engine.flushable()

    override suspend fun start() {
        coroutineScope(EngineStartBody(this))
    }

    override suspend fun setEnabled(enabled: Boolean) {
        this.configMutex.lock()
        try {
            val logger: SdkLogger = SdkLogger.instance
            val clazz: Class<out ConfiguredCoreEngine> = this::class.java
            val tag: String = clazz.simpleName
            val metadata: Map<String, String> = mapOf(Pair("value", enabled.toString()))

            logger.logWarn(tag, "enableSensorEngine", metadata, null)

            this.enabled = enabled
            // The config is read and assigned before the wrapped engine is enabled, so
            // currentConfig is already set when the engine starts; disabling clears it to null.
            this.currentConfig = if (enabled) readInitialConfig() else null

            engine.setEnabled(enabled)
        } finally {
            this.configMutex.unlock()
        }
    }

    companion object {
        @JvmStatic
        suspend fun applyConfig(controller: ConfiguredCoreEngine) {
            controller.configMutex.lock()
            try {
                if (controller.enabled) {
                    val previousConfig: RecordingConfig? = controller.currentConfig
                    val newConfig: RecordingConfig? = controller.readInitialConfig()
                    // Equality on RecordingConfig decides whether to restart; an unchanged config
                    // returns without touching the wrapped engine.
                    if (newConfig == previousConfig) {
                        return
                    }
                    else {
                        val logger: SdkLogger = SdkLogger.instance
                        val metadata: Map<String, String> = emptyMap()
                        val tag: String = controller::class.java.simpleName
                        logger.logDebug(tag, "Restarting engine to apply new config", metadata, null)
                        // Disabling, then assigning, then re-enabling makes the wrapped engine
                        // restart with currentConfig already holding newConfig.
                        controller.engine.setEnabled(false)
                        controller.currentConfig = newConfig
                        controller.engine.setEnabled(true)
                        return
                    }
                }
                else {
                    return
                }
            }
            finally {
                controller.configMutex.unlock()
            }
        }
    }

    /**
     * Takes only the first value of the state flow, suspending until one arrives; a null state is
     * treated as an empty map.
     */
    suspend fun readInitialConfig(): RecordingConfig {
        val stateFlow: Flow<Map<String, Any>?> = this.statusProvider.stateFlow()
        val state: Map<String, Any>? = stateFlow.first()
        val configMap: Map<String, Any> =
            if (state == null) {
                emptyMap()
            }
            else {
                state
            }

        // The settings provider's value is cast unchecked to SensorDataListener, and its
        // collecting flag feeds into the built config.
        val collecting: Boolean = (this.settings.get() as SensorDataListener).isCollecting()

        return EngineStateFactory.buildEngineState(this.configSource, configMap, collecting)
    }
}
