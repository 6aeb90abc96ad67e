/*
 * Implements ServiceProvider on top of the Huawei Mobile Services location, geofence and activity
 * identification APIs. Every registration or removal is tied to a PendingIntent that targets a
 * receiver component by class name with a fixed action. Removal methods rebuild the PendingIntent
 * from the same action so the service can match it against the earlier registration. Each call
 * adds an HmsOnCompleteListener to the returned Task and blocks in await, so the methods run
 * synchronously, rethrow a failed task's exception, and throw CmtWaitException when the measured
 * wait exceeds 10000 ms.
 */
package com.talvario.sdk.cms;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.talvario.sdk.cms.types.CmtWaitException;
import com.talvario.sdk.cms.types.LatLngFence;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.location.ActivityConversionInfo;
import com.huawei.hms.location.ActivityConversionRequest;
import com.huawei.hms.location.ActivityIdentification;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HmsProvider implements ServiceProvider {
    /**
     * Used for the package name of the receiver component and to obtain every HMS service client.
     */
    private final Context context;

    public HmsProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds the conversion list for requestUserActivityTransitions: both conversion types for
     * activity 100, plus both for 101 when withTilting is true, giving two or four entries.
     */
    private List<ActivityConversionInfo> createConversionInfoList(boolean withTilting) {
        List<ActivityConversionInfo> acList = new ArrayList<>();
        acList.add(new ActivityConversionInfo(100, 0));
        acList.add(new ActivityConversionInfo(100, 1));
        if (withTilting) {
            acList.add(new ActivityConversionInfo(101, 0));
            acList.add(new ActivityConversionInfo(101, 1));
        }
        return acList;
    }

    /**
     * Every PendingIntent here uses request code 0, so they are told apart only by action, since
     * Android matches on action and component, not extras. From Android 12 an explicit mutability
     * flag is required, and a mutable intent lets the service attach its result extras when it
     * fires.
     */
    private PendingIntent createPendingIntent(String action, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, createReceiverIntent(action), flags);
    }

    /**
     * Creates an explicit receiver intent
     *
     * @param action the action to set
     * @return a new Intent instance
     */
    private Intent createReceiverIntent(String action) {
        // An explicit component in this app's package, so the broadcast is delivered to that
        // receiver class without needing an intent filter.
        ComponentName componentName = new ComponentName(context.getPackageName(),
                "com.talvario.sdk.cmsx.HmsReceiver");
        Intent intent = new Intent().setComponent(componentName);
        intent.setAction(action);
        return intent;
    }

    /**
     * Shared by createGeofence and removeGeofences, so removal targets the geofences registered
     * through this same PendingIntent.
     */
    private PendingIntent geofencePendingIntent() {
        return createPendingIntent("com.talvario.cmsx.action.ACTION_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent instantGeofencePendingIntent() {
        return createPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent userActivityPendingIntent() {
        return createPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void createGeofence(LatLngFence fence, int triggerType) {
        GeofenceRequest.Builder geofenceRequestBuilder = new GeofenceRequest.Builder();
        // The radius is fixed at 125 whatever fence is passed in, and the notification interval is
        // five minutes, 300000 ms, which fits in an int.
        Geofence geofence = new Geofence.Builder()
                .setUniqueId(fence.name)
                .setValidContinueTime(-1L)
                .setRoundArea(fence.lat, fence.lon, 125.0F)
                .setConversions(triggerType)
                .setNotificationInterval((int) TimeUnit.MINUTES.toMillis(5))
                .build();
        List<Geofence> list = new ArrayList<>();
        list.add(geofence);
        geofenceRequestBuilder.createGeofenceList(list);
        // Trigger type 2 maps to 2; every other type maps to 1.
        geofenceRequestBuilder.setInitConversions(triggerType != 2 ? 1 : 2);
        GeofenceRequest request = geofenceRequestBuilder.build();
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("createGeofence");

        LocationServices.getGeofenceService(context).createGeofenceList(request, geofencePendingIntent()).addOnCompleteListener(listener);
        // Blocks until the service answers; a failed task's exception is rethrown from here.
        listener.await();
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean createInstantGeofence() {
        // Without a last known location nothing is registered and false is returned. This lookup
        // and the registration below each block in their own wait.
        Location lastLocation = getLastLocation();
        if (lastLocation == null) {
            Log.i("HmsProvider", "createInstantGeofence: no location");
            return false;
        }
        GeofenceRequest.Builder geofenceRequestBuilder = new GeofenceRequest.Builder();

        // A single fence with the unique id instant around the last location, radius 10000, valid
        // for five minutes (300000 ms), with a notification interval of 0.
        Geofence geofence = new Geofence.Builder()
                .setUniqueId("instant")
                .setValidContinueTime(TimeUnit.MINUTES.toMillis(5))
                .setRoundArea(lastLocation.getLatitude(), lastLocation.getLongitude(), 10000)
                .setConversions(1)
                .setNotificationInterval(0)
                .build();

        List<Geofence> list = new ArrayList<>();
        list.add(geofence);
        geofenceRequestBuilder.createGeofenceList(list);
        geofenceRequestBuilder.setInitConversions(1);

        GeofenceRequest request = geofenceRequestBuilder.build();
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("createInstantGeofence");

        LocationServices.getGeofenceService(context).createGeofenceList(request, instantGeofencePendingIntent()).addOnCompleteListener(listener);
        listener.await();
        return true;
    }

    @Override
    public Location getLastLocation() {
        // Returns whatever location the task produced, which can be null; a failed task rethrows
        // its exception instead.
        HmsOnCompleteListener<Location> listener = new HmsOnCompleteListener<>("getLastLocation");
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.getLastLocation().addOnCompleteListener(listener);
        return listener.await();
    }

    @Override
    public String getStatus() {
        // Any exception while querying availability is reported as a fixed unavailable string
        // instead of propagating.
        try {
            HuaweiApiAvailability ha = HuaweiApiAvailability.getInstance();
            int result = ha.isHuaweiMobileServicesAvailable(context);
            return ha.getErrorString(result);
        } catch (Exception e) {
            return "HUAWEI_MOBILE_SERVICES_UNAVAILABLE";
        }
    }

    @Override
    public int getVersionCode() {
        // A fixed constant; it is not read from the device.
        return 61100302;
    }

    @Override
    public void removeGeofences() {
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeGeofences");
        LocationServices.getGeofenceService(context).deleteGeofenceList(geofencePendingIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void removeInstantGeofence() {
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeInstantGeofences");
        LocationServices.getGeofenceService(context).deleteGeofenceList(instantGeofencePendingIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeInstantUserActivityTransitions() {

        // Same action as requestInstantUserActivityTransitions, so the rebuilt PendingIntent
        // matches that registration.
        PendingIntent instantUserActivityTransitionPendingIntent = createPendingIntent(
                "com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeInstantUserActivityTransitions");
        ActivityIdentification.getService(context).deleteActivityConversionUpdates(instantUserActivityTransitionPendingIntent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeLocationUpdates() {
        // Matches the PendingIntent built in requestLocationUpdates through the shared action.
        PendingIntent locationPendingIntent = createPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeLocationUpdates");
        LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(locationPendingIntent)
                .addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeUserActivity() {
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeUserActivity");
        ActivityIdentification.getService(context).deleteActivityIdentificationUpdates(userActivityPendingIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeUserActivityTransitions() {
        // The action is shared by requestUserActivityTransitions and
        // requestUserActivityTransitionsStillness, so this removal targets updates registered by
        // either.
        PendingIntent userActivityTransitionPendingIntent = createPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("removeUserActivityTransitions");
        ActivityIdentification.getService(context).deleteActivityConversionUpdates(userActivityTransitionPendingIntent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestInstantUserActivityTransitions() {
        PendingIntent instantUserActivityTransitionPendingIntent = createPendingIntent(
                "com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        // Each of these five codes is paired with both conversion types below, giving ten entries
        // in type-major order: (100,0), (100,1), (101,0) and so on.
        int[] activityTypes = {100,
                101,
                103,
                107,
                108};

        int[] conversionTypes = {0, 1};

        ActivityConversionRequest activityConversionRequest = new ActivityConversionRequest();
        List<ActivityConversionInfo> list = new ArrayList<>();

        for (int activityType : activityTypes) {
            for (int conversionType : conversionTypes) {
                list.add(new ActivityConversionInfo(activityType, conversionType));
            }
        }
        activityConversionRequest.setActivityConversions(list);
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("requestInstantUserActivityTransitions");
        ActivityIdentification.getService(context).createActivityConversionUpdates(activityConversionRequest, instantUserActivityTransitionPendingIntent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestLocationUpdates(final long intervalMillis, final long fastestIntervalMillis, final float smallestDisplacement, final long expirationDuration) {
        PendingIntent locationPendingIntent = createPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("requestLocationUpdates");

        // The priority is fixed at 102; the caller controls only the intervals and the minimum
        // displacement.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(102)
                .setFastestInterval(fastestIntervalMillis)
                .setSmallestDisplacement(smallestDisplacement)
                .setInterval(intervalMillis);
        // Expiration is set only for a positive duration; zero or a negative value leaves the
        // request's default.
        if (expirationDuration > 0) {
            locationRequest.setExpirationDuration(expirationDuration);
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.requestLocationUpdates(locationRequest, locationPendingIntent)
                .addOnCompleteListener(listener);
        listener.await();
    }


    @Override
    public void requestUserActivity(long detectionIntervalMillis) {
        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("requestUserActivity");
        ActivityIdentification.getService(context).createActivityIdentificationUpdates(detectionIntervalMillis, userActivityPendingIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivityTransitions(boolean withTilting) {
        PendingIntent userActivityTransitionPendingIntent = createPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        ActivityConversionRequest activityConversionRequest = new ActivityConversionRequest();
        activityConversionRequest.setActivityConversions(createConversionInfoList(withTilting));

        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("requestUserActivityTransitions");
        ActivityIdentification.getService(context).createActivityConversionUpdates(activityConversionRequest, userActivityTransitionPendingIntent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivityTransitionsStillness() {
        PendingIntent userActivityTransitionPendingIntent = createPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        ActivityConversionRequest activityConversionRequest = new ActivityConversionRequest();
        List<ActivityConversionInfo> acList = new ArrayList<>();
        // Registers code 103 alone with both conversion types, through the same PendingIntent as
        // requestUserActivityTransitions.
        acList.add(new ActivityConversionInfo(103, 0));
        acList.add(new ActivityConversionInfo(103, 1));
        activityConversionRequest.setActivityConversions(acList);

        HmsOnCompleteListener<Void> listener = new HmsOnCompleteListener<>("requestUserActivityTransitionsStillness");
        ActivityIdentification.getService(context).createActivityConversionUpdates(activityConversionRequest, userActivityTransitionPendingIntent).addOnCompleteListener(listener);
        listener.await();
    }

    /**
     * An implementation of {@link OnCompleteListener} that allows inline wait for the asynchronous response.
     *
     * @param <T> the task result type
     * @see #await()
     */
    public static class HmsOnCompleteListener<T> implements OnCompleteListener<T> {
        /**
         * Counted down once per onComplete; await returns when it reaches zero or after ten
         * seconds.
         */
        private final CountDownLatch latch;

        /**
         * Guards result and exception, which may be written and read on different threads.
         */
        final Object lock = new Object();
        final String name;
        private Exception exception = null;
        private T result;

        public HmsOnCompleteListener(String name) {
            this.name = name;
            this.latch = new CountDownLatch(1);
        }

        /**
         * A caller-supplied latch may start above one or be shared, in which case await also waits
         * for the other completions to count it down.
         */
        public HmsOnCompleteListener(String name, CountDownLatch latch) {
            this.name = name;
            this.latch = latch;
        }

        /**
         * Waits until completion.
         *
         * @return the task result
         * @throws Exception the task failure
         */
        public T await() {
            // The boolean from latch.await is not checked; the elapsed time is measured instead.
            // Example: a task finishing after 3500 ms logs a warning and returns normally, while a
            // measured wait above 10000 ms throws CmtWaitException.
            try {
                long startTime = SystemClock.elapsedRealtime();
                latch.await(10, TimeUnit.SECONDS);
                long delay = SystemClock.elapsedRealtime() - startTime;
                if (delay > 10000) {
                    throw new CmtWaitException(name, delay);
                }
                if (delay > 2000) {
                    Log.w("HmsProvider", name + " delay=" + delay);
                }
                synchronized (lock) {
                    // A stored failure takes precedence over any result.
                    if (exception != null) throw exception;
                }
                synchronized (lock) {
                    return result;
                }
            } catch (Throwable e) {
                // Rethrows checked and unchecked throwables alike without wrapping, so both
                // CmtWaitException and the task's own exception leave through here.
                throw sneakyRethrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws E {
            throw (E) e;
        }

        public Exception getEx() {
            synchronized (lock) {
                return exception;
            }
        }

        public T getResult() {
            synchronized (lock) {
                return result;
            }
        }

        @Override
        public void onComplete(Task<T> task) {
            // Exactly one of result or exception is stored per completion, and the latch is
            // released after the lock has been dropped.
            if (task.isSuccessful()) {
                synchronized (lock) {
                    result = task.getResult();
                }
            } else {
                Exception e = task.getException();
                synchronized (lock) {
                    exception = e;
                }
            }
            latch.countDown();
        }

        /**
         * setEx and setResult store values without counting down the latch, so on their own they
         * do not release await.
         */
        public void setEx(Exception exception) {
            synchronized (lock) {
                this.exception = exception;
            }
        }

        public void setResult(T result) {
            synchronized (lock) {
                this.result = result;
            }
        }
    }

}
