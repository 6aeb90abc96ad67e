package app.sensor

import android.app.usage.UsageStatsManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.core.BufferedEnergyMeterFactory
import app.coroutines.CoroutineDelayHelper
import dagger.internal.Factory
import app.network.OneCmtMode
import app.network.SensorEngineMode
import app.sampling.AccelerometerSampleFactory
import app.util.LongHashing
import com.google.gson.GsonBuilder
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple
import com.dratetec.mobilesdk.sensorengine.internal.processors.filterengine.LocationTupleSerializer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class ServiceProvider2(private val provider: javax.inject.Provider<*>, val id: Int) :
    Factory<Any?> {

    /**
     * Chooses the upstream provider from the id; ids not listed use the bindingImpl provider.
     */
    constructor(id: Int) : this(
        when (id) {
            4 -> BufferedEnergyMeterFactory.eventHubProvider
            6 -> AccelerometerSampleFactory.stateChangerImplProvider
            16 -> CoroutineDelayHelper.timedObjectProvider
            18 -> GsonBuilderProvider.locationTupleSerializerProvider
            27 -> BufferedEnergyMeterFactory.ubiFileUploaderProvider
            28 -> CoroutineDelayHelper.tripSendSchedulerProvider
            else -> AccelerometerSampleFactory.bindingImplProvider
        },
        id,
    )

    /**
     * Each call builds or casts a fresh value for the id; a provider of the wrong type fails with
     * ClassCastException.
     */
    override fun get(): Any? {
        val provider = provider
        return when (id) {
            0 -> FilterConfigProvider(provider.get() as TripFileApi)
            1 -> {
                val context = provider.get() as Context
                // A null sensor service is logged and rethrown as IllegalStateException instead of
                // returning null.
                val systemService = context.getSystemService("sensor") as SensorManager?
                if (systemService == null) {
                    val exception = IllegalStateException("Attempted to pull system service sensor and received null")
                    SdkLogger.instance.logError(
                        LongHashing::class.java.simpleName,
                        "Could not get system service",
                        hashMapOf("service" to "sensor"),
                        exception,
                    )
                    throw exception
                }
                systemService
            }
            2 -> DeviceIdentityProvider(provider.get() as Context)
            3 -> ApiClientFactory(provider.get() as ApiClientConfig)
            4 -> EnergyMeterFactory(provider.get() as EventHub)
            5 -> {
                val dispatcherProvider = provider.get() as ScopeProvider
                // A fresh job is joined to the dispatcher so the created scope has its own
                // lifecycle, and failures reach ScopeExceptionHandler.
                val context = dispatcherProvider.dispatcher().plus(GsonBuilderProvider.newJob())
                CoroutineDelayHelper.createScope(context.plus(ScopeExceptionHandler(CoroutineExceptionHandler)))
            }
            6 -> provider.get() as StateChangerImpl
            7 -> UsagePermissionManager(provider.get() as EngineLogger)
            8 -> {
                val context = provider.get() as Context
                val sharedPreferences: SharedPreferences = context.applicationContext
                    .getSharedPreferences("truemotion-recording.preferences", 0)
                sharedPreferences
            }
            9 -> TelemetryReporter3(provider.get() as AutoValidationGate)
            10 -> provider.get() as DailyHeartbeatSchedulerImpl
            11 -> provider.get() as HeartbeatHandler2
            12 -> {
                val context = provider.get() as Context
                // Same null handling as the sensor service, for the phone service.
                val systemService = context.getSystemService("phone") as TelephonyManager?
                if (systemService == null) {
                    val exception = IllegalStateException("Attempted to pull system service phone and received null")
                    SdkLogger.instance.logError(
                        LongHashing::class.java.simpleName,
                        "Could not get system service",
                        hashMapOf("service" to "phone"),
                        exception,
                    )
                    throw exception
                }
                systemService
            }
            13 -> SensorPipeline2(provider.get() as SensorManager)
            14 -> TripEventRepository(provider.get() as TripDetectionFactory)
            15 -> provider.get() as TripAnalysisEngine
            16 -> provider.get() as TimedObject
            17 -> {
                val sensorEngineMode = provider.get() as SensorEngineMode
                // The result of this check is discarded; the branch always yields
                // DefaultModeConfig.
                if (sensorEngineMode is OneCmtMode) {
                    sensorEngineMode
                }
                DefaultModeConfig
            }
            18 -> {
                val serializer = provider.get() as LocationTupleSerializer
                val builder = GsonBuilder()
                // Only LocationTuple uses the custom serializer; every other type keeps default
                // Gson handling.
                builder.registerTypeAdapter(LocationTuple::class.java, serializer)
                builder.create()
            }
            19 -> {
                val context = provider.get() as Context
                // Same null handling as the sensor service, for the usage stats service.
                val systemService = context.getSystemService("usagestats") as UsageStatsManager?
                if (systemService == null) {
                    val exception = IllegalStateException("Attempted to pull system service usagestats and received null")
                    SdkLogger.instance.logError(
                        LongHashing::class.java.simpleName,
                        "Could not get system service",
                        hashMapOf("service" to "usagestats"),
                        exception,
                    )
                    throw exception
                }
                systemService
            }
            20 -> ContentResolverProvider(provider.get() as ContentResolver)
            21 -> provider.get() as CoroutineScopeProvider
            22 -> provider.get() as TimerBasedActivityProducer
            23 -> UsageStatsStandbyBucketProvider(provider.get() as UsageStatsManager)
            24 -> provider.get() as ActivityLoopMonitorSettings
            25 -> {
                val context = provider.get() as Context
                // Unlike the services above, a null here throws from the cast without logging.
                context.applicationContext.getSystemService("wifi") as WifiManager
            }
            26 -> UsagesProvider(provider.get() as CoroutineScope)
            27 -> UsageCollector2(provider.get() as UbiFileUploader)
            28 -> provider.get() as TripSendScheduler
            else -> provider.get() as BindingImpl
        }
    }
}
