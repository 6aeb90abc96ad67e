package app.sensor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume

/**
 * The fused-location side of LocationManagerWrapper (SensorEngineModuleProvider id 25): the point
 * the wake-up geofences are centred on. The fused provider's cached fix is used when it has one;
 * otherwise one fresh high-accuracy fix is requested on the SDK's handler thread.
 */
class LocationServicesWrapper(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val handlerProvider: HandlerProvider,
) : LocationManagerWrapper {

    @SuppressLint("MissingPermission")
    override suspend fun lastPoint(): LocationFix {
        if (!hasLocationPermission()) {
            throw SecurityException("Location permission is not granted")
        }
        val cached: Location? = fusedLocationClient.lastLocation.await()
        return AndroidLocation(cached ?: requestSingleFix())
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private suspend fun requestSingleFix(): Location = suspendCancellableCoroutine { continuation ->
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
            .setMaxUpdates(1)
            .build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation ?: return
                fusedLocationClient.removeLocationUpdates(this)
                if (continuation.isActive) continuation.resume(location)
            }
        }
        fusedLocationClient.requestLocationUpdates(request, callback, handlerProvider.handler.looper)
        continuation.invokeOnCancellation { fusedLocationClient.removeLocationUpdates(callback) }
    }
}
