/*
 * Shows the device's current position on a GoogleMap, either as a default marker or as a custom
 * pin made from the profile photo or a name initial. setupMapViewWithCurrentLocation must run
 * first, because it creates the fused location client that getLastLocation, requestLocationUpdates
 * and stopLocationUpdates read; while that client is null they do nothing. The last known location
 * is tried first, and when it is null a one-shot high-accuracy update request takes over and shows
 * a default marker. Pins are drawn pixel by pixel as a circular image centered in a brand-colored
 * disc, with a tail that narrows to a point on the bottom row.
 */
package com.talvario.drivewell.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.sdk.CLog
import com.talvario.sdk.types.Profile
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Picasso.LoadedFrom
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class CurrentLocationUtils(private var context: Context) {

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Set by requestLocationUpdates and read by stopLocationUpdates to unregister it.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Holds the Picasso target in a field because Picasso keeps only a weak reference to targets,
     * so without it the target could be collected before onBitmapLoaded runs.
     */
    private var pinTarget: Target? = null

    companion object {

        var TAG: String = CurrentLocationUtils::class.java.simpleName

        private var mCurrentLocationUtils: CurrentLocationUtils? = null

        /**
         * Returns one shared instance; the context from the first call is kept for every later
         * call, and later contexts are ignored.
         */
        @JvmStatic
        fun get(context: Context): CurrentLocationUtils = mCurrentLocationUtils ?: CurrentLocationUtils(context).also {
            mCurrentLocationUtils = it
        }
    }

    /**
     * Renders the initial as white text centered on a square of spacing1 pixels filled with
     * bgColor, captures that view through its drawing cache, and wraps the capture in the pin
     * shape.
     */
    private fun drawPin(first_letter: String, bgColor: Int): Bitmap {

        val text = TextView(context)
        text.text = first_letter

        val textColor = context.resources.getColor(R.color.white)
        val dimen = context.resources.getDimensionPixelSize(R.dimen.spacing1)
        val font_size = context.resources.getDimensionPixelSize(R.dimen.user_img_letter_size_profile)

        text.height = dimen
        text.width = dimen
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size.toFloat())
        text.gravity = Gravity.CENTER

        //background color
        text.setBackgroundColor(bgColor)
        text.setTextColor(textColor)
        // The view is never attached to a window, so it is laid out by hand to give the drawing
        // cache its dimen-by-dimen size.
        text.layout(0, 0, dimen, dimen)
        text.isDrawingCacheEnabled = true
        val bitmap = text.drawingCache
        text.draw(Canvas(bitmap))

        return drawPin(bitmap!!)
    }

    // draws the bitmap inside a round pin with a pointed tail
    private fun drawPin(btMap:Bitmap): Bitmap {
        val origSize = btMap.width.toDouble()
        val size = context.resources.getDimensionPixelSize(R.dimen.current_location_map_pin_width).toDouble()
        val height = context.resources.getDimensionPixelSize(R.dimen.current_location_map_pin_height).toDouble()
        val bckColor = context.resources.getColor(R.color.DrivewellColor)
        val mrk = Bitmap.createBitmap(size.toInt(), height.toInt(), Bitmap.Config.ARGB_4444)
        // With r = size/2, X is r squared and Xr is the distance from the circle center to the tip
        // on the bottom row; Y = X/Xr is how far below the center the tail's edges touch the
        // circle, and Yk is minus Y over sqrt(r² - Y²), the touch point's horizontal offset. For
        // example, size 40 and height 60 give r 20, X 400, Xr 40, Y 10 and Yk about -0.577.
        val X: Double = size.times(size).div(4) as Double
        val Xr: Double = height.minus(size.div(2))
        val Y: Double = X.div(Xr)
        val Yk: Double = -1.times(Y).div(sqrt(X - size * size * size * size / 16 / Xr.pow(2)))
        for (x in 0..(size - 1).toInt()) {
            for (y in 0..(height - 1).toInt()) {
                // Pixels within origSize/2 of the center (r, r) are copied from the source with an
                // offset that centers it, so a source smaller than the pin leaves a brand-colored
                // ring around it.
                if ((x - size / 2).pow(2.0) + (size / 2 - y).pow(2.0) < (origSize / 2).pow(2.0)) {
                    mrk.setPixel(x, y, btMap.getPixel((x - size / 2 + origSize / 2).toInt(), (y - (size / 2 - origSize / 2)).toInt()))
                } else if (y >= (size / 2 + Y).toInt()) {
                    if (abs(x - size / 2) < (size / 2 - height) * Yk + (y - size / 2) * Yk ) {
                        mrk.setPixel(x, y, bckColor)
                    } else {
                        mrk.setPixel(x, y, 0)
                    }
                } else {
                    // Above the tail, pixels inside the full circle of radius r get the background
                    // color and all others stay transparent.
                    if ((x - size / 2).pow(2.0) + (size / 2 - y).pow(2.0) <= size.pow(2.0)/4) {
                        mrk.setPixel(x, y, bckColor)
                    } else {
                        mrk.setPixel(x, y, 0)
                    }
                }
            }
        }
        return mrk
    }

    /**
     * Only fine location permission is checked, through the application context.
     */
    private fun locationPermissionGranted(): Boolean {
        val context = context.applicationContext
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation(googleMap: GoogleMap?, isProfile: Boolean, profile: Profile) {
        try {
            if (locationPermissionGranted()) {
                val locationResult = fusedLocationProviderClient?.lastLocation
                locationResult?.apply {
                    addOnCompleteListener { task ->
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            val location = task.getResult()
                            if(location!=null) {
                                if (isProfile)
                                    showCurrentLocationWithCustomPin(location, googleMap, profile)
                                else
                                    showCurrentLocation(location, googleMap)
                            }else{
                                requestLocationUpdates(googleMap)
                            }
                        } else {
                            CLog.e(TAG, "Unable to retrieve user location for map view", task.getException())

                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            CLog.e(TAG, e.message, e)
        }

    }

    /**
     * Centers the camera at zoom level 15 and adds a default marker; earlier markers are not
     * removed, so each call adds another.
     */
    private fun showCurrentLocation(location: Location, googleMap: GoogleMap?) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        googleMap?.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)))
    }

    /**
     * With a photo URL the load is asynchronous, so the marker and camera move happen later in
     * onBitmapLoaded; without one, an initial pin is drawn and shown right away.
     */
    private fun showCurrentLocationWithCustomPin(location: Location, googleMap: GoogleMap?, profile: Profile) {
        if (profile.photoUrl != null) {
            var width = context.resources.getDimensionPixelSize(R.dimen.spacing1)
            val target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: LoadedFrom?) {

                    val startBitmap:Bitmap = drawPin(bitmap)

                    googleMap?.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)).icon(BitmapDescriptorFactory.fromBitmap(startBitmap)))
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    CLog.e(TAG, "Failed to load pin" + location.toString())
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            pinTarget = target
            val request: RequestCreator = Picasso.with(context).load(profile.photoUrl)
            request.centerCrop()
            // The photo is cropped to a square of spacing1 pixels, the same size as the initial
            // view, and that width becomes origSize in drawPin.
            request.resize(width, width)
            request.into(target)
        } else {
            val textColor = context.resources.getColor(R.color.DrivewellColor)
            // Initial order is first name, then username, then "D"; empty names are skipped.
            val nameInitial = if(!TextUtils.isEmpty(profile.firstName))
                profile.firstName.substring(0, 1).uppercase(Locale.getDefault())
            else if(!TextUtils.isEmpty(profile.username))
                profile.username.substring(0, 1).uppercase(Locale.getDefault())
            else "D"
            // The color read above is passed as the background of the initial's square, while
            // drawPin sets the letter itself to white.
            val mBitmap: Bitmap = drawPin(nameInitial, textColor)
            googleMap?.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)).icon(BitmapDescriptorFactory.fromBitmap(mBitmap)))
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        }
    }


    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(googleMap: GoogleMap?) {
        stopLocationUpdates()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val lastLocation = locationResult.locations.last()
                showCurrentLocation(lastLocation, googleMap)
                stopLocationUpdates()
            }
        }

        try {
            if (locationPermissionGranted()) {
                val client = fusedLocationProviderClient
                if (client != null) {
                    val locationRequest = LocationRequest.create()
                    locationRequest.priority = Priority.PRIORITY_HIGH_ACCURACY
                    // Callbacks run on the main looper, where GoogleMap calls must be made.
                    // Without permission or a client, the callback is created but never
                    // registered.
                    client.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
                }
            }
        } catch (e: SecurityException) {
            CLog.e(TAG, e.message, e)
        }
    }

    /**
     * Creates the client before the last-location lookup; the other methods find it null until
     * this has run.
     */
    fun setupMapViewWithCurrentLocation(googleMap: GoogleMap?, isProfile: Boolean, mProfile: Profile) {
        // Construct a FusedLocationProviderClient.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        //set map's location to current location
        getLastLocation(googleMap, isProfile, mProfile)
    }

    /**
     * Returns the removal task, or null when no callback was set or the client is null; the
     * callback field is not cleared.
     */
    fun stopLocationUpdates(): Task<Void>? {
        return locationCallback?.let { callback -> fusedLocationProviderClient?.removeLocationUpdates(callback) }
    }

}
