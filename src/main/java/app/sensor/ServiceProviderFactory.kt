/*
 * One Dagger factory class serves many bindings, and providerId picks which object get() builds.
 * Most branches fetch one value from each of the two providers, cast them, and pass both to a
 * constructor. Some branches instead return one of the two values depending on the Android API
 * level. One branch keeps a single shared database instance. Every get() call asks the providers
 * again, so any reuse depends on the providers themselves or on the database branch.
 */
package app.sensor

import android.app.KeyguardManager
import android.content.ContentResolver
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import app.di.AutoRevokeCheckerProviders
import app.network.TokenSource
import app.network.ErrorMapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

class ServiceProviderFactory(
    private val firstProvider: javax.inject.Provider<*>,
    private val secondProvider: javax.inject.Provider<*>,
    private val providerId: Int
) : dagger.internal.Factory<Any?> {
    /**
     * Fixes providerId to 4. Below Android R, get() returns the value of the BELOW_API_30
     * provider, and from R on it returns the value of the given provider.
     */
    constructor(secondProvider: TwoProviderServiceFactory) : this(AutoRevokeCheckerProviders.BELOW_API_30, secondProvider, 4)

    /**
     * Ids 0 to 28 are matched explicitly; any other id, negative ones included, falls through to
     * the location-permission branch.
     */
    override fun get(): Any? =
        when (providerId) {
            0 -> ActivityRecognitionSource(firstProvider.get() as SensorSettingsSource, secondProvider.get() as BatteryInfo)
            1 -> PowerStateMonitor(firstProvider.get() as PowerManager, secondProvider.get() as KeyguardManager)
            2 -> ScopedProviderWrapper(firstProvider.get() as CoreEngine, secondProvider.get() as DispatcherProvider)
            3 -> FilterEngineAdapter(firstProvider.get() as FilterEngineApi, secondProvider.get() as SdkComponentProvider)
            // Build.VERSION_CODES.R is API 30. On 30 and above the second provider's value is
            // returned, below it the first's, and only the chosen provider is called.
            4 -> (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) secondProvider.get() else firstProvider.get()) as AutoRevokePermissionChecker
            5 -> ModeStateFactory(firstProvider.get() as FlowSource, secondProvider.get() as FlowSource)
            6 -> UploadChunkBuilder(firstProvider.get() as UploadContextProvider, secondProvider.get() as UploadPointsFactory)
            7 -> {
                val context = firstProvider.get() as Context
                val migrations = secondProvider.get() as MigrationSource

                // Locks on the database class so two calls to this branch cannot both build a
                // database. A cached instance is reused while it is open; if it is null or closed,
                // a new one is built and stored. Context and migrations are fetched before the
                // lock even when they go unused.
                synchronized(SensorEngineDatabase::class) {
                    var database = SensorEngineDatabase.instance
                    if ((database == null || !database.isOpen)) database = buildDatabase(context, migrations)

                    SensorEngineDatabase.instance = database
                    database
                }
            }
            8 -> EncodingTupleProcessor(firstProvider.get() as ValueConverter, secondProvider.get() as kotlinx.coroutines.CoroutineScope)
            9 -> CollectorConfigFactory(firstProvider.get() as SdkComponentProvider, secondProvider.get() as SensorChecker)
            10 -> {
                val pre31 = firstProvider.get() as BluetoothConnectionChecker
                val post31 = secondProvider.get() as BluetoothConnectGate
                // Unlike branch 4, both providers are called here. API 31 (S) and above returns
                // the connect gate, and earlier versions return the connection checker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) post31 else pre31
            }
            // Passes the second provider itself rather than its value, so nothing is fetched from
            // it here.
            11 -> SensorDataDispatcher(firstProvider.get() as kotlinx.coroutines.CoroutineScope, secondProvider)
            12 -> SensorFlowProvider(firstProvider.get() as SensorManager, secondProvider.get() as HandlerProvider)
            13 -> UriDataSource(firstProvider.get() as ContentResolver, secondProvider.get() as com.google.gson.Gson)
            14 -> DataPersister(firstProvider.get() as PersistedDataDao, secondProvider.get() as kotlinx.coroutines.CoroutineScope)
            15 -> SensorStateHolder(firstProvider.get() as SensorChecker, secondProvider.get() as EngineConfiguration)
            16 -> DirectForegroundServiceController(firstProvider.get() as SensorLifecycle, secondProvider.get() as LocalBroadcastManager)
            17 -> UploadContextFactory(firstProvider.get() as DeviceInfoProvider, secondProvider.get() as EnabledCheck)
            18 -> SensorTimeoutFlow(firstProvider.get() as CallStateFlowSource, secondProvider.get() as TimedState)
            // Branches 19 and 20 build FileManager from the same inputs and differ only in the
            // fixed name, fil versus uploads.
            19 -> FileManager(firstProvider.get() as Context, "fil", secondProvider.get() as DispatcherProvider)
            20 -> FileManager(firstProvider.get() as Context, "uploads", secondProvider.get() as DispatcherProvider)
            21 -> BatteryFlow(firstProvider.get() as BroadcastActionFlowSource, secondProvider.get() as BatteryInfo)
            // Makes the same API 30 choice as branch 4, this time for the phone-state source.
            22 -> (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) secondProvider.get() else firstProvider.get()) as PhoneStateSource
            23 -> UserActivityConverter(firstProvider.get() as TimedState, secondProvider.get() as ProgressListener)
            24 -> RetryingUploader(firstProvider.get() as CloudUploader, secondProvider.get() as ErrorMapper)
            25 -> UbiWarmupProcessor(firstProvider.get() as kotlinx.coroutines.CoroutineScope, secondProvider.get() as TripStateListener)
            26 -> InstallIdProvider(firstProvider.get() as TokenSource, secondProvider.get() as kotlinx.coroutines.CoroutineScope)
            27 -> BatteryOptimizationChecker(firstProvider.get() as PowerManager, secondProvider.get() as Context)
            28 -> NetworkTypeDetector(firstProvider.get() as ConnectivityManager, secondProvider.get() as TelephonyManager)
            else -> LocationPermissionState(firstProvider.get() as BuildInfo, secondProvider.get() as StringPredicate)
        }
}
