package app.sensor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.network.StateProvider
import app.storage.PreferencesLock
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.dratetec.mobilesdk.sensorengine.internal.GeofenceStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class DeviceIdDataStoreImpl(
    internal val context: Context,
    internal val geofenceClient: GeofencingClient,
    internal val locationManagerWrapper: LocationManagerWrapper,
    internal val recordingManager: RecordingManager,
    private val permissionWatcher: PermissionWatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val sharedPreferences: SharedPreferences,
    private val geofenceConfigurator: GeofenceConfigurator,
    internal val sdkConfiguration: StateProvider,
    private val retryConfiguration: RetryConfiguration,
    private val buildMaster: BuildInfo,
) : CollectionSource, CollectorLifecycle {

    /**
     * Replays the latest slow-speed location fix to each new subscriber.
     */
    @JvmField internal val events = MutableSharedFlow<LocationFix>(replay = 1)

    @JvmField internal val status = MutableStateFlow<GeofenceStatus?>(null)
    /**
     * Hides the initial null, so collectors see only statuses set by restoreStatus or later.
     */
    override fun observeUpdates(): Flow<GeofenceStatus> = status.filterNotNull()

    internal val pendingIntent: PendingIntent by lazy {
        // Reuse the same PendingIntent
        // so that removing the geofences matches the one they were added with
        PendingIntent.getBroadcast(
            context,
            0,
            Intent().setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Any stop or start only requests a replant; the collector in awaitSignal does the work.
     */
    override fun stop() {
        SdkLogger.logWarn(DeviceIdDataStoreImpl::class.java.simpleName, "Boot completed")
        triggerReplant()
    }

    override fun start() {
        SdkLogger.logWarn(DeviceIdDataStoreImpl::class.java.simpleName, "Geofence broken")
        triggerReplant()
    }

    private fun triggerReplant() {
        SdkLogger.logWarn(DeviceIdDataStoreImpl::class.java.simpleName, "triggerReplant")

        // Setting Planting again while already Planting is not a new StateFlow value, so it does
        // not queue a second planting run.
        status.value = GeofenceStatus.Planting
    }

    /**
     * Restores the persisted status first, so a planted geofence is not re-added on startup, then
     * replants each time the status becomes Planting.
     */
    override suspend fun awaitSignal() {
        withContext(dispatcherProvider.defaultScope()) {
            restoreStatus()
            status.filterNotNull().collect { current ->
                if (current == GeofenceStatus.Planting) {
                    addGeofences(shouldPlant = true)
                }
            }
        }
    }

    internal suspend fun runPlanter(shouldPlant: Boolean) {
        try {
            if (shouldPlant) {
                // Suspends until location permission is granted, before any last point is read.
                awaitPermission()
                coroutineScope {
                    val lastPoint = locationManagerWrapper.lastPoint()
                    geofenceWithRadius2(
                        lastPoint,
                        geofenceConfigurator.config()
                    )
                }
            } else {
                removeGeofences()
            }
        } catch (e: CancellationException) {
            SdkLogger.logWarn(javaClass.simpleName, "Cancelled running the geofence planter")
            // Rethrown so coroutine cancellation still propagates.
            throw e
        } catch (e: Throwable) {
            SdkLogger.logError(javaClass.simpleName, "Failed running the geofence planter", throwable = e)
            // Rethrown so retryWhen in addGeofences can decide whether to retry.
            throw e
        }
    }

    // Retries the planter; once it is cancelled or gives up, the error is logged and not passed on
    internal suspend fun addGeofences(shouldPlant: Boolean) {
        try {
            val retryPolicy = retryConfiguration.retryPolicy
            val attempt: suspend () -> Unit = { runPlanter(shouldPlant) }
            // Each retry reruns the whole planter, including the permission wait and a fresh last
            // point.
            flow { emit(attempt()) }.retryWhen(retryPolicy).collect()
        } catch (e: CancellationException) {
            SdkLogger.logWarn(javaClass.simpleName, "Geofence planter retries cancelled")
        } catch (e: Throwable) {
            SdkLogger.logInfo(javaClass.simpleName, "Geofence planter gave up", throwable = e)
            // Clears a leftover Planting so that the next start or stop emits a new value.
            status.compareAndSet(GeofenceStatus.Planting, null)
        }
    }

    /**
     * Adds a primary and a backup exit geofence, both centred on the last point, with their own
     * radius and responsiveness.
     */
    private suspend fun geofenceWithRadius2(
        lastPoint: LocationFix,
        configuration: GeofenceConfiguration
    ) {
        val geofenceBuilder = Geofence.Builder().apply {
            setRequestId(configuration.requestId)
            setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_EXIT
            )
            setCircularRegion(
                lastPoint.latitude,
                lastPoint.longitude,
                configuration.circularRadiusMeters
            )
            setNotificationResponsiveness(configuration.notificationResponseTimeMs)
            setExpirationDuration(Geofence.NEVER_EXPIRE)
        }
        val backupGeofenceBuilder = Geofence.Builder().apply {
            setRequestId(configuration.backupRequestId)
            setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_EXIT
            )
            setCircularRegion(
                lastPoint.latitude,
                lastPoint.longitude,
                configuration.backupCircularRadiusMeters
            )
            setNotificationResponsiveness(configuration.backupNotificationResponseTimeMs)
            setExpirationDuration(Geofence.NEVER_EXPIRE)
        }

        val geofences = listOf(geofenceBuilder.build(), backupGeofenceBuilder.build())
        // INITIAL_TRIGGER_EXIT fires at once if the device is already outside the region when it
        // is added.
        val geofencingRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
            .addGeofences(geofences)
            .build()
        geofenceClient.addGeofences(geofencingRequest, pendingIntent).await()
        // Written only after the add succeeds, so a failed add leaves the flag unset and the next
        // start plants again.
        sharedPreferences.edit().putBoolean("wakeup_geofence_planted", true).apply()
        status.value = GeofenceStatus.Planted
        SdkLogger.logWarn(DeviceIdDataStoreImpl::class.java.simpleName, "Geofence planted")
    }

    private suspend fun removeGeofences() {
        // The flag is cleared before removal, so if removal fails the next start plants afresh
        // instead of trusting a stale geofence.
        sharedPreferences.edit().putBoolean("wakeup_geofence_planted", false).apply()
        geofenceClient.removeGeofences(pendingIntent).await()
        status.value = GeofenceStatus.NotPlanted
        SdkLogger.logWarn(DeviceIdDataStoreImpl::class.java.simpleName, "Geofence removed")
    }

    private suspend fun awaitPermission() {
        try {
            // On API 29 and later, geofences also need background location permission.
            val permissions = when (buildMaster.isApi29OrLater()) {
                true -> listOf(
                    "android.permission.ACCESS_BACKGROUND_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                false -> listOf("android.permission.ACCESS_FINE_LOCATION")
            }
            permissionWatcher.waitForGranted(permissions)
            SdkLogger.logWarn(javaClass.simpleName, "got permission")
        } catch (e: CancellationException) {
            SdkLogger.logWarn(javaClass.simpleName, "Geofence planter wait for permission cancelled")
            throw e
        } catch (e: Throwable) {
            SdkLogger.logError(javaClass.simpleName, "Failed waiting for permission", throwable = e)
            throw e
        }
    }

    internal fun restoreStatus() {
        // Reads under the shared PreferencesLock.
        val wakeupGeofencePlanted = synchronized(PreferencesLock) {
            sharedPreferences.getBoolean("wakeup_geofence_planted", false)
        }
        // With no stored flag, the status is Planting, which starts a planting run.
        val appStatus = if (wakeupGeofencePlanted) GeofenceStatus.Planted else GeofenceStatus.Planting
        status.value = appStatus
        SdkLogger.logWarn(
            DeviceIdDataStoreImpl::class.java.simpleName,
            "restored",
            mapOf("status" to appStatus.toString())
        )
    }
}
