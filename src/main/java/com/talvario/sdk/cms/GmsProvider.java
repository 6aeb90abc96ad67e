package com.talvario.sdk.cms;

import checks.Checks;

import lombok.SneakyThrows;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesConstants;
import playservices.PlayServicesState;

import priority.LocationPriority;

import requests.RequestBuilder;

import tasks.CompletionListener;
import tasks.ResultTask;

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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class GmsProvider implements ServiceProvider {

    private final Context context;

    public static class GmsOnCompleteListener<T> implements CompletionListener {
        private T result;
        final Object lock = new Object();
        private Exception exception = null;
        private final CountDownLatch latch;
        final String name;

        public GmsOnCompleteListener(String name) {
            this.name = name;
            latch = new CountDownLatch(1);
        }

        /**
         * Lets several listeners share one latch, so a caller can wait for a group of tasks with a
         * single count.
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
        public void onComplete(ResultTask task) {
            if (task.isSuccessful()) {
                final T res = (T) task.getResult();
                synchronized (lock) {
                    result = res;
                }
            } else {
                final Exception ex = task.getException();
                synchronized (lock) {
                    exception = ex;
                }
            }
            latch.countDown();
        }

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

        @SneakyThrows
        public T await() {
            final long start = SystemClock.elapsedRealtime();
            int timeout = 10;
            latch.await(timeout, TimeUnit.SECONDS);
            final long delay = SystemClock.elapsedRealtime() - start;
            if (delay > timeout * 1000) {
                throw new CmtWaitException(name, delay);
            }
            if (delay > 2000) {
                Log.w("GmsProvider", name + " delay=" + delay);
            }

            synchronized (lock) {
                if (exception != null) {
                    throw exception;
                }
            }
            synchronized (lock) {
                return result;
            }
        }
    }

    /**
     * All fences from createGeofence share this one PendingIntent, so removeGeofences removes
     * every one of them, not a single fence.
     */
    private PendingIntent geofencePendingIntent() {
        return createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Kept on a separate action from regular geofences, so removing the instant fence leaves the
     * others in place.
     */
    private PendingIntent instantGeofencePendingIntent() {
        return createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Always contains IN_VEHICLE enter and exit. ON_BICYCLE enter and exit are added only when
     * inVehicle is true, giving 2 or 4 transitions.
     */
    private List activityTransitions(boolean inVehicle) {
        final List<ActivityTransition> activities = new ArrayList<>();

        // each transition type is validated before the transition is created
        ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        activities.add(new ActivityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        activities.add(new ActivityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));

        if (inVehicle) {
            ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
            activities.add(new ActivityTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
            ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
            activities.add(new ActivityTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        }

        return activities;
    }

    /**
     * Every intent built here uses request code 0 and the same receiver component, so two calls
     * with the same action resolve to the same PendingIntent. FLAG_UPDATE_CURRENT updates it in
     * place instead of creating a second one. Each remove method depends on this, since it
     * rebuilds the intent with the same action to match its request.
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

    /**
     * The component and action must stay identical between a request and its removal, or the
     * removal will not match the registered PendingIntent.
     */
    private Intent createActionIntent(final String action) {
        // explicit component so the broadcast only reaches the app's own receiver
        final String packageName = context.getPackageName();
        final String className = "com.talvario.sdk.cmsx.GmsReceiver";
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
        d_2 builder = new d_2();
        builder.d(fence.name);
        builder.c(-1L);   // never expires
        // Radius of 125 metres around the fence centre.
        builder.b(fence.lat, fence.lon, 125);
        builder.b = transition;
        // 5 minutes = 300000 ms.
        builder.h = (int) TimeUnit.MINUTES.toMillis(5);   // loitering delay
        mGeofenceList.add(builder.a());

        Checks.checkArgument("No geofence has been added to this request.",
                !mGeofenceList.isEmpty());

        // Fires at once if the device is already inside or dwelling when the fence is added, not
        // only on a later entry.
        GeofencingRequest geofenceRequest = new GeofencingRequest(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL, null, new ArrayList<>(mGeofenceList));


        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createGeofence");
        LocationServices.b(context).d(geofenceRequest, geofencePendingIntent()).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean createInstantGeofence() {
        // Returns false and adds nothing when no last location is available.
        final Location loc = getLastLocation();
        if (loc == null) {
            Log.i("GmsProvider", "createInstantGeofence: no location");
            return false;
        }

        List mGeofenceList = new ArrayList<>();       // create list of geofences
        d_2 builder = new d_2();
        builder.a = "instant";
        builder.c(TimeUnit.MINUTES.toMillis(5));  // 5 mins
        // A 10000 metre radius around the last known position.
        builder.b(loc.getLatitude(), loc.getLongitude(), 10000);
        builder.b = 1;   // enter transition
        builder.h = 0;
        mGeofenceList.add(builder.a());

        Checks.checkArgument("No geofence has been added to this request.",
                !mGeofenceList.isEmpty());

        // Only the enter initial trigger is set, so being inside at creation fires immediately.
        GeofencingRequest geofenceRequest = new GeofencingRequest(GeofencingRequest.INITIAL_TRIGGER_ENTER, null, new ArrayList<>(mGeofenceList));

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createInstantGeofence");

        LocationServices.b(context).d(geofenceRequest, instantGeofencePendingIntent()).addCompletionListener(listener);

        listener.await();

        return true;
    }

    @Override
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        final GmsOnCompleteListener<Location> listener = new GmsOnCompleteListener<>("getLastLocation");
        LocationServices.a(context)
                .d()
                .addCompletionListener(listener);

        final Location res = listener.await();

        if (res == null) {
            return null;
        }
        return res;
    }

    @Override
    public String getStatus() {
        try {
            int code = PlayServicesAvailability.INSTANCE.isAvailable(context, PlayServicesConstants.VERSION_CODE);
            AtomicBoolean availabilityFlag = PlayServicesState.availabilityFlag;
            return ConnectionResult.e(code);
        } catch (Exception e) {
            return "GOOGLE_PLAY_SERVICES_UNAVAILABLE";
        }
    }

    @Override
    public int getVersionCode() {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.google.android.gms", 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeGeofences() {

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeGeofences");

        LocationServices.b(context).e(geofencePendingIntent()).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeInstantGeofence() {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantGeofences");

        LocationServices.b(context).e(instantGeofencePendingIntent()).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeInstantUserActivityTransitions() {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantUserActivityTransitions");

        ActivityRecognition.getClient(context).d(pendingIntent).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeLocationUpdates() {
        // Must use the same action as requestLocationUpdates so the removal matches that request's
        // PendingIntent.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeLocationUpdates");

        final GoogleApi api = LocationServices.a(context);
        final RequestBuilder builder = RequestBuilder.newBuilder();
        builder.remoteCall = new com.google.android.gms.internal.location.c_2(2, pendingIntent);
        builder.methodKey = 2418;
        api.c(1, builder.build()).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeUserActivity() {
        // Same action as requestUserActivity, so this removal matches the intent registered there.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        final GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityRequests");

        final GoogleApi api = ActivityRecognition.getClient(context);
        final RequestBuilder builder = RequestBuilder.newBuilder();
        builder.remoteCall = new com.google.android.gms.internal.location.c_2(1, pendingIntent);
        builder.methodKey = 2402;
        api.c(1, builder.build()).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeUserActivityTransitions() {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityTransitions");

        ActivityRecognition.getClient(context).d(pendingIntent).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestInstantUserActivityTransitions() {
        // Uses the same action as requestUserActivityTransitions, so both requests share one
        // PendingIntent. removeInstantUserActivityTransitions uses its own action, so it does not
        // affect the others.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestInstantUserActivityTransitions");

        final List<ActivityTransition> activities = new ArrayList<>();
        // 5 activity types times 2 transition types gives 10 transitions.
        int[] ats = new int[]{DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE,
                DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING};
        int[] trans = new int[]{ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT};
        for (int at : ats) {
            for (int tran : trans) {
                ActivityTransition.a(tran);
                Checks.checkState("Activity type not set.", at != -1);
                Checks.checkState("Activity transition type not set.", tran != -1);
                activities.add(new ActivityTransition(at, tran));
            }
        }
        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(null, null, activities, null);

        ActivityRecognition.getClient(context).e(transRequest, pendingIntent).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(long minTimeMs, long intervalTimeMs, float minDistanceM, long expirationTimeMs) {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestLocationUpdates");

        final LocationRequest req = LocationRequest.a();
        LocationPriority.validate(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        req.a = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

        // Checks run before req.b is overwritten, because the two comparisons below need the
        // previous value of req.b.
        Checks.checkArgumentFormatted(intervalTimeMs >= 0L, "illegal fastest interval: %d", intervalTimeMs);
        req.c = intervalTimeMs;
        if (minDistanceM < 0.0F) {
            throw new IllegalArgumentException("invalid displacement: " + minDistanceM);
        }
        req.g = minDistanceM;
        Checks.checkArgument("intervalMillis must be greater than or equal to 0", minTimeMs >= 0);
        // keep derived values in step with the new interval
        if (req.c == req.b / 6L) {
            req.c = minTimeMs / 6L;
        }

        // req.i follows the new minTimeMs only when it equalled the old req.b.
        if (req.i == req.b) {
            req.i = minTimeMs;
        }

        req.b = minTimeMs;

        // A zero or negative expirationTimeMs leaves the request's default untouched. The inner
        // check can never fail here.
        if (expirationTimeMs > 0) {
            Checks.checkArgument("durationMillis must be greater than 0", expirationTimeMs > 0L);
            req.e = expirationTimeMs;
        }

        final GoogleApi api = LocationServices.a(context);
        final RequestBuilder builder = RequestBuilder.newBuilder();
        builder.remoteCall = new com.google.android.gms.internal.location.b_2(pendingIntent, req);
        builder.methodKey = 2417;
        api.c(1, builder.build()).addCompletionListener(listener);

        listener.await();


    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivity(final long detectIntervalMs) {
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        // The listener name differs from the method name. It appears in wait exceptions and delay
        // logs.
        final GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("updateUserActivityRequests");

        // Passes detectIntervalMs through without a range check.
        ActivityRecognition.getClient(context).f(detectIntervalMs, pendingIntent).addCompletionListener(listener);

        listener.await();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivityTransitions(boolean inVehicle) {

        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitions");

        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(null, null, activityTransitions(inVehicle), null);

        ActivityRecognition.getClient(context).e(transRequest, pendingIntent).addCompletionListener(listener);

        listener.await();
    }

    /**
     * Requests STILL enter and exit transitions on the user activity transition intent.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void requestUserActivityTransitionsStillness() {
        // Shares its PendingIntent with requestUserActivityTransitions and
        // removeUserActivityTransitions. A later request on either replaces the transitions of the
        // other, and one removal clears both.
        final PendingIntent pendingIntent = createBroadcastPendingIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitionsStillness");

        final List<ActivityTransition> activities = new ArrayList<>();
        ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        activities.add(new ActivityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        ActivityTransition.a(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        activities.add(new ActivityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        final ActivityTransitionRequest transRequest = new ActivityTransitionRequest(null, null, activities, null);

        ActivityRecognition.getClient(context).e(transRequest, pendingIntent).addCompletionListener(listener);

        listener.await();
    }

}
