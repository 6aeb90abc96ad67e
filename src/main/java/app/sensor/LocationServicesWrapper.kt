package app.sensor

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * The live geofence monitor (SensorEngineModuleProvider id 25, the engine's geofence client wrapper):
 * plants the request's geofences with Play services and emits each geofence broadcast, as a
 * LocationSnapshot (GeofenceEventReceiver), until the collector stops; then the geofences are removed.
 */
class LocationServicesWrapper(
    private val context: Context,
    private val geofencingClient: GeofencingClient,
    private val handlerProvider: HandlerProvider,
) : GeofenceMonitor {

    @SuppressLint("MissingPermission")
    override fun monitorGeofences(geofencingRequest: GeofencingRequest): Flow<*> = callbackFlow<Any?> {
        val action = context.packageName + ".GEOFENCE_EVENT"
        val receiver = GeofenceEventReceiver(channel)
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), null, handlerProvider.handler, ContextCompat.RECEIVER_NOT_EXPORTED)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(action).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        try {
            geofencingClient.addGeofences(geofencingRequest, pendingIntent).await()
        } catch (e: Throwable) {
            context.unregisterReceiver(receiver)
            throw e
        }
        awaitClose {
            geofencingClient.removeGeofences(pendingIntent)
            context.unregisterReceiver(receiver)
        }
    }
}

/**
 * The last known point (LocationManagerWrapper.lastPoint of FusedLocationSource): the fused
 * provider's cached fix, else the platform's last GPS or network fix; none throws.
 */
@SuppressLint("MissingPermission")
suspend fun lastKnownPoint(fusedClient: FusedLocationProviderClient?, locationManager: LocationManager): LocationFix {
    val location: Location = fusedClient?.lastLocation?.await()
        ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        ?: throw IllegalStateException("No last known location")
    return AndroidLocation(location)
}
