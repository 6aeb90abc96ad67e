/*
 * Builds one dependency per instance. The id fixed at construction selects a branch in get(),
 * which pulls a value from the single upstream provider and casts it to the type that branch
 * expects. The branch then returns the value, wraps it in a new object, or derives something from
 * it, such as a system service, a coroutine scope, preferences or a configured Gson. The id-only
 * constructor chooses the upstream provider itself, while the primary constructor accepts any
 * provider. Each get() call asks the provider again and builds a fresh result, and a provider of
 * the wrong type fails at the cast with ClassCastException.
 */
package app.sensor

import android.app.usage.UsageStatsManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import dagger.internal.Factory
import app.network.OneCmtMode
import app.network.SensorEngineMode
import app.util.LongHashing
import com.google.gson.GsonBuilder
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple
import com.dratetec.mobilesdk.sensorengine.internal.processors.filterengine.LocationTupleSerializer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class SingleProviderBindingFactory(private val provider: javax.inject.Provider<*>, val id: Int) :
    Factory<Any?> {

    /**
     * Chooses the upstream provider from the id; ids not listed use the display-state mapper provider.
     */
    constructor(id: Int) : this(
        when (id) {
            // Ids 4 and 6 take a NoArgComponentFactory, and ids 16, 18, 27 and 28 take a
            // SwitchingProvider with their own number. The matching get() branch casts whatever
            // that provider returns, so changing either table without the other breaks the cast.
            4 -> NoArgComponentFactory(25)
            6 -> NoArgComponentFactory(19)
            16 -> SwitchingProvider(28)
            18 -> SwitchingProvider(14)
            27 -> SwitchingProvider(16)
            28 -> SwitchingProvider(17)
            else -> SwitchingProvider(10)
        },
        id,
    )

    /**
     * Ids with no branch, including negatives and anything above 28, fall to the else branch and
     * are cast to LongFlowSource.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> TickFileApiUploader(provider.get() as UploadApi)
            1 -> {
                val context = provider.get() as Context
                // Branches 1, 12 and 19 share one pattern. A null service is logged under
                // LongHashing's simple name with a service key and then thrown as
                // IllegalStateException, so the caller never receives null.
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
            2 -> DeviceIdentity(provider.get() as Context)
            3 -> ConvertingSharedFlow(provider.get() as DisplayStateConverter)
            4 -> ConvertingEventBuffer(provider.get() as RecordingTriggerMapper)
            5 -> {
                val dispatcherProvider = provider.get() as ScopeProvider
                // A fresh job is joined to the dispatcher so the created scope has its own
                // lifecycle, and failures reach PipelineExceptionHandler.
                val context = dispatcherProvider.defaultScope().plus(kotlinx.coroutines.SupervisorJob())
                // The context already holds a Job, so CoroutineScope uses that SupervisorJob as it
                // is and adds none of its own.
                CoroutineScope(context.plus(PipelineExceptionHandler(CoroutineExceptionHandler)))
            }
            6 -> provider.get() as FlowSource
            7 -> ExternalDiagnosticsSink(provider.get() as FilterEngineApi)
            8 -> {
                val context = provider.get() as Context
                // Going through the application context means the preferences file is the same
                // whichever Context the provider supplies. MODE_PRIVATE limits the file to this
                // app.
                val sharedPreferences: SharedPreferences = context.applicationContext
                    .getSharedPreferences("truemotion-recording.preferences", Context.MODE_PRIVATE)
                sharedPreferences
            }
            9 -> TimeProviderHolder(provider.get() as TimedState)
            10 -> provider.get() as DailyHeartbeatLifecycle
            11 -> provider.get() as SuspendTask
            12 -> {
                val context = provider.get() as Context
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
            13 -> SensorEventSource(provider.get() as SensorManager)
            14 -> GeofenceEventChannel(provider.get() as GeofencingEventMapper)
            15 -> provider.get() as RecordingCoordinator
            // Returns the same type as id 6 but draws it from SwitchingProvider(28) instead of
            // NoArgComponentFactory(19).
            16 -> provider.get() as FlowSource
            17 -> {
                val sensorEngineMode = provider.get() as SensorEngineMode
                // The result of this check is discarded; the branch always yields
                // the ONE_CMT driving-state pair.
                if (sensorEngineMode is OneCmtMode) {
                    sensorEngineMode
                }
                DrivingStateProvider.INSTANCE
            }
            18 -> {
                val serializer = provider.get() as LocationTupleSerializer
                val builder = GsonBuilder()
                // Gson's registerTypeAdapter matches LocationTuple exactly, so this serializer
                // does not apply to subclasses.
                builder.registerTypeAdapter(LocationTuple::class.java, serializer)
                builder.create()
            }
            19 -> {
                val context = provider.get() as Context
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
            20 -> LocationModeChecker(provider.get() as ContentResolver)
            21 -> provider.get() as ScopeProvider
            22 -> provider.get() as SensorSettingsSource
            23 -> AppStandbyBucketProvider(provider.get() as UsageStatsManager)
            24 -> provider.get() as SystemClockTimeProvider
            25 -> {
                val context = provider.get() as Context
                // Unlike branches 1, 12 and 19, nothing is logged here. The service comes from the
                // application context, and the non-null cast throws if it is null.
                context.applicationContext.getSystemService("wifi") as WifiManager
            }
            // A new WakeupCoordinator is built around whatever scope the provider returns on each
            // call.
            26 -> WakeupCoordinator(provider.get() as CoroutineScope)
            27 -> DataFlowSource(provider.get() as RecordedPhoneDataSource)
            28 -> provider.get() as ValueConverter
            else -> provider.get() as LongFlowSource
        }
    }
}
