/*
 * Wraps the location, geofencing and activity recognition clients of Google Play services behind
 * the ServiceProvider interface, and turns each asynchronous Task into a blocking call. Every
 * register or remove method builds a broadcast PendingIntent aimed at the app's GmsReceiver
 * component. Its action string tells the kinds of event apart. The method hands that intent to a
 * Play services client and then waits on a GmsOnCompleteListener. The listener stores the task's
 * result or exception and releases a latch, and await turns an interrupted, late or failed task
 * into an exception for the caller.
 */
package com.talvario.sdk.cms;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.talvario.sdk.cms.types.CmtWaitException;
import com.talvario.sdk.cms.types.LatLngFence;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GmsProvider implements ServiceProvider {

    /**
     * The only state; clients and PendingIntents are rebuilt on every call, so an instance keeps
     * no record of what it has registered.
     */
    private final Context context;

    /**
     * Bridges a Task callback to a blocking wait. Because each call adds it without an executor,
     * Tasks deliver onComplete on the main thread, so await must be called from another thread or
     * the latch cannot be released before the timeout.
     */
    public static class GmsOnCompleteListener<T> implements OnCompleteListener<T> {
        private T result;
        /**
         * Guards result and exception, which are written on the callback thread and read by the
         * waiting thread.
         */
        final Object lock = new Object();
        private Exception exception = null;
        /**
         * Released once by onComplete; await returns as soon as it reaches zero or the timeout
         * passes.
         */
        private final CountDownLatch latch;
        /**
         * Label carried into CmtWaitException and the slow-call warning, so the caller can tell
         * which Play services call stalled.
         */
        final String name;

        public GmsOnCompleteListener(String name) {
            this.name = name;
            latch = new CountDownLatch(1);
        }

        /**
         * With a shared latch, await returns only once that latch reaches zero, so a latch built
         * with count N needs N completions from the listeners that share it.
         */
        public GmsOnCompleteListener(String name, CountDownLatch latch) {
            this.name = name;
            this.latch = latch;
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
            // A successful Task<Void> yields a null result, which is why the void wrappers ignore
            // what await returns.
            if (task.isSuccessful()) {
                final T res = task.getResult();
                synchronized (lock) {
                    result = res;
                }
            } else {
                final Exception ex = task.getException();
                synchronized (lock) {
                    exception = ex;
                }
            }
            // Counted down only after the result or exception is stored, so a released waiter
            // always finds the outcome in place.
            latch.countDown();
        }

        /**
         * Neither setter touches the latch, so a value set here is returned by await only after
         * onComplete or the timeout releases it.
         */
        public void setEx(final Exception ex) {
            synchronized (lock) {
                this.exception = ex;
            }
        }

        public void setResult(T result) {
            synchronized (lock) {
                this.result = result;
            }
        }

        /**
         * Blocks for at most about ten seconds and then either returns the stored result or
         * throws; the outcome is judged by the measured elapsed time rather than by the boolean
         * latch.await returns.
         */
        public T await() {
            final long start = SystemClock.elapsedRealtime();
            int timeout = 10;
            try {
                // On timeout latch.await returns false without throwing, and that case is caught
                // by the elapsed-time check below.
                latch.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before throwing, so code further up can still see
                // that the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new CmtWaitException(name, SystemClock.elapsedRealtime() - start);
            }
            final long delay = SystemClock.elapsedRealtime() - start;
            // Timeout is in seconds and delay in milliseconds, so 10 * 1000 = 10000 ms; a delay of
            // 10001 ms throws CmtWaitException.
            if (delay > timeout * 1000) {
                throw new CmtWaitException(name, delay);
            }
            // A call that finished in, say, 3000 ms still returns normally but logs a warning with
            // its label.
            if (delay > 2000) {
                Log.w("GmsProvider", name + " delay=" + delay);
            }

            synchronized (lock) {
                if (exception != null) {
                    // Unchecked exceptions pass through unchanged; a checked one from the task is
                    // wrapped so that the interface methods need no throws clause.
                    throw exception instanceof RuntimeException ? (RuntimeException) exception : new RuntimeException(exception);
                }
            }
            synchronized (lock) {
                return result;
            }
        }
    }

    /**
     * Shared by createGeofence and removeGeofences; because the same action yields an equal
     * intent, removal matches exactly the fences added through this intent.
     */
    private PendingIntent geofencePendingIntent() {
        return createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Kept apart from the regular geofence action, so removeGeofences leaves the instant fence in
     * place and removeInstantGeofence leaves the named fences.
     */
    private PendingIntent instantGeofencePendingIntent() {
        return createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Always returns the IN_VEHICLE enter and exit pair, two entries; ON_BICYCLE enter and exit
     * are added only when inVehicle is true, four entries in all.
     */
    private List activityTransitions(boolean inVehicle) {
        final List<ActivityTransition> activities = new ArrayList<>();

        // each transition type is validated before the transition is created
        activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());

        // Example: false gives [IN_VEHICLE enter, IN_VEHICLE exit]; true appends the same two
        // transitions for ON_BICYCLE.
        if (inVehicle) {
            activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
            activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        }

        return activities;
    }

    /**
     * Every PendingIntent uses request code 0 and the same component, so intents differ only by
     * action; Android returns the existing PendingIntent for an equal intent, and
     * FLAG_UPDATE_CURRENT refreshes it. Mutability lets Play services add its result extras when
     * it fires.
     */
    private PendingIntent createBroadcastPendingIntent(final String action, final int flags) {
        final int extraFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ requires the mutability to be stated explicitly
            extraFlags=PendingIntent.FLAG_MUTABLE;
        } else {
            extraFlags=0;
        }
        int requestCode = 0;
        return PendingIntent.getBroadcast(context, requestCode, createActionIntent(action), flags|extraFlags);
    }

    private Intent createActionIntent(final String action) {
        // explicit component so the broadcast only reaches the app's own receiver
        final String packageName = context.getPackageName();
        // Fixed class name within the app's own package; the receiver must be declared under
        // exactly this name or no broadcast is delivered.
        final String className = "com.talvario.sdk.cms.GmsReceiver";
        final ComponentName componentName = new ComponentName(packageName, className);
        Intent intent = new Intent().setComponent(componentName);
        intent.setAction(action);
        return intent;
    }

    public GmsProvider(final Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void createGeofence(final LatLngFence fence, final int transition) {

        List mGeofenceList = new ArrayList<>();       // create list of geofences
        Geofence.Builder builder = new Geofence.Builder();
        // The fence name is the request id; adding a geofence whose id is already registered
        // replaces the earlier one.
        builder.setRequestId(fence.name);
        // -1 is Geofence.NEVER_EXPIRE, so the fence stays until removeGeofences is called.
        builder.setExpirationDuration(-1L);   // never expires
        // Radius is in metres.
        builder.setCircularRegion(fence.lat, fence.lon, 125);
        builder.setTransitionTypes(transition);
        // Five minutes is 300000 ms, which fits in an int; it only matters when transition
        // includes the dwell type.
        builder.setLoiteringDelay((int) TimeUnit.MINUTES.toMillis(5));   // loitering delay
        mGeofenceList.add(builder.build());

        // The initial triggers make a device that is already inside the fence, or already dwelling
        // in it, get the event at once rather than waiting for a later crossing.
        GeofencingRequest geofenceRequest = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL).addGeofences(mGeofenceList).build();


        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createGeofence");
        // Registration failure reaches the caller as an exception thrown from await.
        LocationServices.getGeofencingClient(context).addGeofences(geofenceRequest, geofencePendingIntent()).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean createInstantGeofence() {
        // Blocks for its own wait first, so this method can wait up to two timeouts in turn.
        final Location loc = getLastLocation();
        if (loc == null) {
            Log.i("GmsProvider", "createInstantGeofence: no location");
            return false;
        }

        List mGeofenceList = new ArrayList<>();       // create list of geofences
        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId("instant");
        // The fence removes itself after five minutes, which is 300000 ms.
        builder.setExpirationDuration(TimeUnit.MINUTES.toMillis(5));  // 5 mins
        // A 10000 m circle centred on the last fix; with the ENTER initial trigger, a device still
        // near that point gets an enter event almost at once.
        builder.setCircularRegion(loc.getLatitude(), loc.getLongitude(), 10000);
        builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);   // enter transition
        builder.setLoiteringDelay(0);
        mGeofenceList.add(builder.build());

        GeofencingRequest geofenceRequest = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofences(mGeofenceList).build();

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createInstantGeofence");

        LocationServices.getGeofencingClient(context).addGeofences(geofenceRequest, instantGeofencePendingIntent()).addOnCompleteListener(listener);

        listener.await();

        return true;
    }

    @Override
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        final GmsOnCompleteListener<Location> listener = new GmsOnCompleteListener<>("getLastLocation");
        LocationServices.getFusedLocationProviderClient(context)
                .getLastLocation()
                .addOnCompleteListener(listener);

        final Location res = listener.await();

        // The fused provider completes with a null Location when it has no cached fix; callers
        // such as createInstantGeofence must handle that.
        if (res == null) {
            return null;
        }
        return res;
    }

    @Override
    public String getStatus() {
        try {
            // Any failure while querying Play services availability falls through to the fixed
            // status string below.
            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            return GoogleApiAvailability.getInstance().getErrorString(code);
        } catch (Exception e) {
            return "GOOGLE_PLAY_SERVICES_UNAVAILABLE";
        }
    }

    @Override
    public int getVersionCode() {
        PackageManager pm = context.getPackageManager();
        try {
            // Reads the installed Play services package itself; flags 0 means no extra package
            // details are loaded.
            PackageInfo packageInfo = pm.getPackageInfo("com.google.android.gms", 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            // The package is not installed on this device.
            return -1;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeGeofences() {

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeGeofences");

        // Removes every geofence that was registered with this PendingIntent, which is all fences
        // from createGeofence.
        LocationServices.getGeofencingClient(context).removeGeofences(geofencePendingIntent()).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeInstantGeofence() {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantGeofences");

        LocationServices.getGeofencingClient(context).removeGeofences(instantGeofencePendingIntent()).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeInstantUserActivityTransitions() {
        // Rebuilding the same action gives an intent equal to the one used by
        // requestInstantUserActivityTransitions, so only that registration is removed.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantUserActivityTransitions");

        ActivityRecognition.getClient(context).removeActivityTransitionUpdates(pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeLocationUpdates() {
        // Must match the action in requestLocationUpdates for the removal to find the request.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeLocationUpdates");

        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeUserActivity() {
        // Same action as requestUserActivity, so this removes the periodic activity updates
        // registered there.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        final GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityRequests");

        ActivityRecognition.getClient(context).removeActivityUpdates(pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeUserActivityTransitions() {
        // requestUserActivityTransitions and requestUserActivityTransitionsStillness both register
        // with this one intent, so this call removes whichever of the two is active.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityTransitions");

        ActivityRecognition.getClient(context).removeActivityTransitionUpdates(pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestInstantUserActivityTransitions() {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestInstantUserActivityTransitions");

        final List<ActivityTransition> activities = new ArrayList<>();
        // Five activity types times two transitions gives ten ActivityTransition entries.
        int[] ats = new int[]{DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE,
                DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING};
        int[] trans = new int[]{ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT};
        for (int at : ats) {
            for (int tran : trans) {
                activities.add(new ActivityTransition.Builder().setActivityType(at).setActivityTransition(tran).build());
            }
        }
        // Registered on its own action, so it stays apart from the regular transition request and
        // from its removal.
        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(activities);

        ActivityRecognition.getClient(context).requestActivityTransitionUpdates(transRequest, pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(long minTimeMs, long intervalTimeMs, float minDistanceM, long expirationTimeMs) {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestLocationUpdates");

        // Balanced power; minTimeMs between fixes, intervalTimeMs at the fastest, minDistanceM
        // apart, for expirationTimeMs when given.
        if (minDistanceM < 0.0F) {
            // Thrown before any Play services call, so an invalid request registers nothing.
            throw new IllegalArgumentException("invalid displacement: " + minDistanceM);
        }
        // Example: (60000, 30000, 50f, 0) asks for a fix about every 60 s, never faster than every
        // 30 s, and only after at least 50 m of movement, with no duration limit.
        LocationRequest.Builder builder = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, minTimeMs)
                .setMinUpdateIntervalMillis(intervalTimeMs)
                .setMinUpdateDistanceMeters(minDistanceM);
        // Zero or a negative value leaves the duration unset, so updates continue until
        // removeLocationUpdates.
        if (expirationTimeMs > 0) {
            builder.setDurationMillis(expirationTimeMs);
        }
        final LocationRequest req = builder.build();

        // The same PendingIntent that removeLocationUpdates rebuilds; a new request with it
        // replaces the previous location request.
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(req, pendingIntent).addOnCompleteListener(listener);

        listener.await();


    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivity(final long detectIntervalMs) {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        final GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("updateUserActivityRequests");

        // detectIntervalMs is passed straight through as the detection interval in milliseconds.
        ActivityRecognition.getClient(context).requestActivityUpdates(detectIntervalMs, pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivityTransitions(boolean inVehicle) {

        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitions");

        // The set of activity types depends on inVehicle, as built by activityTransitions.
        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(activityTransitions(inVehicle));

        ActivityRecognition.getClient(context).requestActivityTransitionUpdates(transRequest, pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

    /**
     * Requests STILL enter and exit transitions on the user activity transition intent.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivityTransitionsStillness() {
        // Uses the same action, and so the same PendingIntent, as requestUserActivityTransitions;
        // removeUserActivityTransitions therefore also removes this STILL registration.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitionsStillness");

        final List<ActivityTransition> activities = new ArrayList<>();
        activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        activities.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(activities);

        ActivityRecognition.getClient(context).requestActivityTransitionUpdates(transRequest, pendingIntent).addOnCompleteListener(listener);

        listener.await();
    }

}
