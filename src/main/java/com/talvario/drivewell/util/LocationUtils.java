/*
 * Reverse-geocodes a LatLng into a short place name and delivers it through an RxJava Single.
 * getAddress wraps emitAddress in Single.create, so resolveAddress runs again on each
 * subscription. The blocking geocoder call therefore runs on whichever thread subscribes.
 */
package com.talvario.drivewell.util;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import android.location.Address;
import android.location.Geocoder;


import com.talvario.sdk.CLog;
import com.google.android.gms.maps.model.LatLng;


import java.io.IOException;
import java.util.List;

public class LocationUtils {
    private static final String TAG = "LocationUtils";

    public static void emitAddress(Geocoder geocoder, LatLng latLng, SingleEmitter<String> emitter) {
        resolveAddress(geocoder, latLng, emitter);
    }

    public static Single<String> getAddress(Geocoder geocoder, LatLng latLng) {
        return Single.create(emitter -> emitAddress(geocoder, latLng, emitter));
    }

    /**
     * Emits exactly one signal unless the subscriber has left: a success string, or an error for a
     * null geocoder result or an IOException.
     */
    private static void resolveAddress(Geocoder geocoder, LatLng latLng, SingleEmitter<String> emitter) {
        try {
            List<Address> addresses =
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            // Signals an error when there is no result, and returns without emitting when the
            // subscriber left.
            if (addresses == null || emitter.isDisposed()) {
                CLog.e(TAG,"Addresses object is null "+(addresses == null)+" emitter isDisposed: "+emitter.isDisposed());
                if (!emitter.isDisposed()) {
                    emitter.onError(new IOException("No address found for location"));
                }
                return;
            }
            // Only one result is requested, so only the first entry is read.
            Address address = addresses.get(0);
            String cityName = address.getLocality();
            String stateName = address.getAdminArea();

            // The result is "City, State" when both are known and the state alone when the city is
            // missing. Otherwise it is an empty string, so a success can carry empty text.
            String resolvedAddress = "";

            if (cityName != null && stateName != null) {
                resolvedAddress = cityName + ", " + stateName;
            } else if (stateName != null) {
                CLog.i(TAG,"City name is null, using state name as backup.");
                resolvedAddress = stateName;
            } else {
                CLog.e(TAG,"Default case: city is null "+(cityName == null)+" and state is null "+(stateName == null));
            }
            emitter.onSuccess(resolvedAddress);
        } catch (IOException e) {
            emitter.onError(e);
        }
    }
}
