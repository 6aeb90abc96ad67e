package com.talvario.sdk.cms;

import com.google.android.gms.common.GoogleApiAvailability;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.sdk.cms.types.GeofenceEvent;
import com.talvario.sdk.cms.types.LatLngFence;
import com.talvario.sdk.cms.types.UserActivity;
import com.talvario.sdk.cms.types.UserActivityTransition;
import com.huawei.hms.api.HuaweiApiAvailability;


/**
 * Wraps whichever location-services provider is available, GMS first and HMS second. Calls that
 * need a provider throw when neither is found.
 */
public class CmsProvider {
    /**
     * Not read in this class.
     */
    static final long LONG_LOCAL_DELAY = 10000;

    static final long SHORT_LOCAL_DELAY = 2000;

    /**
     * The radius of geofences in meters.
     */
    public static final float GEOFENCE_RADIUS_METERS = 500 / 4f;

    /**
     * The interval between consecutive geofence-notifications for the same geofence in minutes.
     */
    public static final int GEOFENCE_NOTIFICATION_INTERVAL_MINUTES = 5;

    private final ServiceProvider provider;

    public CmsProvider(Context context) {
        ServiceProvider provider = null;

        if (isGMSAvailable(context)) {
            provider = new GmsProvider(context);
        }

        try {
            if (provider == null) {
                // Probes for the HMS class first; if it is absent, ClassNotFoundException skips
                // isHMSAvailable, which would otherwise fail to link.
                Class.forName("com.huawei.hms.api.HuaweiApiAvailability");

                if (isHMSAvailable(context)) {
                    provider = new HmsProvider(context);
                }
            }
        } catch (ClassNotFoundException ignore)  {
        }

        // May stay null; that is detected only when requireProvider is called, not at
        // construction.
        this.provider = provider;
    }

    @NonNull
    private ServiceProvider requireProvider() {
        if (provider == null) {
            throw new CmsServiceNotAvailableException("Neither GMS nor HMS is available");
        }

        return provider;
    }

    private Parcelable getParcelableExtra(String extraName, Intent intent) {
        Bundle bundle = intent.getExtras();

        Parcelable userActivity = null;

        // Returns null for a missing bundle or key; the callers' casts then pass null through.
        if (bundle != null && bundle.containsKey(extraName)) {
            userActivity = bundle.getParcelable(extraName);
        }
        return userActivity;
    }

    private Intent buildIntent(String action, String extraName, Parcelable extra) {
        Intent intent = new Intent(action);
        intent.putExtra(extraName, extra);
        return intent;
    }

    /**
     * Injects a provider directly, skipping detection; a null provider makes every
     * required-provider call throw.
     */
    public CmsProvider(ServiceProvider provider) {
        this.provider = provider;
    }

    private void checkNotMainThread() {
        // All provider calls that register, query or remove must come from a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Called from Main thread");
        }
    }

    /**
     * Register a geofence via a {@link ServiceProvider}.
     */
    public void createGeofence(@NonNull LatLngFence geofence, int id) {
        checkNotMainThread();

        requireProvider().createGeofence(geofence, id);
    }

    /**
     * Register an instant geofence via a {@link ServiceProvider}.
     */
    public boolean createInstantGeofence() {
        checkNotMainThread();

        return requireProvider().createInstantGeofence();
    }

    /**
     * Extract a {@link GeofenceEvent} from a {@link Intent}.
     */
    @CheckResult
    public GeofenceEvent getGeofenceEvent(Intent intent) {
        return (GeofenceEvent)getParcelableExtra("com.talvario.cms.extra.GEOFENCE", intent);
    }

    /**
     * Forge an intent suitable to pass into {@link android.content.BroadcastReceiver#onReceive(Context, Intent)}
     *
     * @param userActivity the simulated information received by the receiver
     */
    @CheckResult
    public Intent getGeofenceEventIntent(@NonNull GeofenceEvent userActivity) {
        return buildIntent("com.talvario.cms.action.ACTION_GEOFENCE_RECEIVED", "com.talvario.cms.extra.GEOFENCE", userActivity);
    }

    /**
     * Read back the GMS provider status, or {@code null} when GMS is not in use.
     */
    @CheckResult
    @Nullable
    public String getGmsStatus() {
        // The status and version getters return null rather than throwing when no provider exists.
        if (provider instanceof GmsProvider) {
            return provider.getStatus();
        }

        return null;
    }

    /**
     * Read back the GMS version found.
     */
    @CheckResult
    @Nullable
    public Integer getGmsVersionCode() {
        if (provider instanceof GmsProvider) {
            return provider.getVersionCode();
        }

        return null;
    }

    /**
     * Read back the HMS provider status, or {@code null} when HMS is not in use.
     */
    @CheckResult
    @Nullable
    public String getHmsStatus() {
        if (provider instanceof HmsProvider) {
            return provider.getStatus();
        }

        return null;
    }

    /**
     * Read back the HMS version found.
     */
    @CheckResult
    @Nullable
    public Integer getHmsVersionCode() {
        if (provider instanceof HmsProvider) {
            return provider.getVersionCode();
        }

        return null;
    }

    /**
     * Forge an intent suitable to pass into {@link android.content.BroadcastReceiver#onReceive(Context, Intent)}
     *
     * @param userActivity the simulated information received by the receiver
     */
    @CheckResult
    public Intent getInstantGeofenceEventIntent(@NonNull GeofenceEvent userActivity) {
        return buildIntent("com.talvario.cms.action.ACTION_INSTANT_GEOFENCE_RECEIVED", "com.talvario.cms.extra.GEOFENCE", userActivity);
    }

    /**
     * Forge an intent suitable to pass into {@link android.content.BroadcastReceiver#onReceive(Context, Intent)}
     *
     * @param userActivityTransition the simulated information received by the receiver
     */
    @CheckResult
    public Intent getInstantUserActivityTransitionIntent(@NonNull UserActivityTransition userActivityTransition) {
        return buildIntent("com.talvario.cms.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION_RECEIVED", "com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", userActivityTransition);
    }

    /**
     * Get the last known device location via a {@link ServiceProvider}.
     */
    public Location getLastLocation() {
        checkNotMainThread();

        return requireProvider().getLastLocation();
    }

    /**
     * Extract a {@link UserActivity} from a {@link Intent}.
     */
    @CheckResult
    public UserActivity getUserActivity(Intent intent) {
        return (UserActivity)getParcelableExtra("com.talvario.cms.extra.EXTRA_USER_ACTIVITY", intent);
    }

    /**
     * Forge an intent suitable to pass into {@link android.content.BroadcastReceiver#onReceive(Context, Intent)}
     *
     * @param userActivity the simulated information received by the receiver
     */
    @CheckResult
    public Intent getUserActivityIntent(@NonNull UserActivity userActivity) {
        return buildIntent("com.talvario.cms.action.ACTION_USER_ACTIVITY_RECEIVED", "com.talvario.cms.extra.EXTRA_USER_ACTIVITY", userActivity);
    }

    /**
     * Extract a {@link UserActivityTransition} from a {@link Intent}.
     */
    @CheckResult
    public UserActivityTransition getUserActivityTransition(Intent intent) {
        return (UserActivityTransition)getParcelableExtra("com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", intent);
    }

    /**
     * Forge an intent suitable to pass into {@link android.content.BroadcastReceiver#onReceive(Context, Intent)}
     *
     * @param userActivityTransition the simulated information received by the receiver
     */
    @CheckResult
    public Intent getUserActivityTransitionIntent(@NonNull UserActivityTransition userActivityTransition) {
        return buildIntent("com.talvario.cms.action.ACTION_USER_ACTIVITY_TRANSITION_RECEIVED", "com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", userActivityTransition);
    }

    public boolean isGMSAvailable(Context context) {
        // 0 from the availability check means available.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    public boolean isHMSAvailable(Context context) {
        // 0 from the availability check means available.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    public void removeGeofences() {
        checkNotMainThread();

        requireProvider().removeGeofences();
    }

    /**
     * Remove the instant geofence via a {@link ServiceProvider}.
     */
    public void removeInstantGeofence() {
        checkNotMainThread();

        requireProvider().removeInstantGeofence();
    }

    public void removeInstantUserActivityTransitions() {
        checkNotMainThread();

        requireProvider().removeInstantUserActivityTransitions();
    }

    public void removeLocationUpdates() {
        checkNotMainThread();

        requireProvider().removeLocationUpdates();
    }

    public void removeUserActivity() {
        checkNotMainThread();

        requireProvider().removeUserActivity();
    }

    public void removeUserActivityTransitions() {
        checkNotMainThread();

        requireProvider().removeUserActivityTransitions();
    }

    public void requestInstantUserActivityTransitions() {
        checkNotMainThread();

        requireProvider().requestInstantUserActivityTransitions();
    }

    /**
     * Request location-fix notifications whose precision depend on your parameters.
     *
     * @param desiredIntervalMs    the desired maximum number of milliseconds between location fixes
     * @param minIntervalMs        the minimum number of milliseconds between location fixes
     * @param desiredMinDistanceM  the desired minimum number of meters away between fixes
     * @param expirationDurationMs validity duration of this request
     */
    public void requestLocationUpdates(long desiredIntervalMs, long minIntervalMs, float desiredMinDistanceM, long expirationDurationMs) {
        checkNotMainThread();

        requireProvider().requestLocationUpdates(desiredIntervalMs, minIntervalMs, desiredMinDistanceM, expirationDurationMs);
    }

    /**
     * Notify of user-activity changes via a {@link ServiceProvider}.
     *
     * @param consecutiveIntervalMs an estimate on user-activity updates
     */
    public void requestUserActivity(long consecutiveIntervalMs) {
        checkNotMainThread();

        requireProvider().requestUserActivity(consecutiveIntervalMs);
    }

    /**
     * Notify of user-activity transitions via a {@link ServiceProvider}.
     *
     * @param expectPauses whether we are expecting a walking period or not during this session
     */
    public void requestUserActivityTransitions(boolean expectPauses) {
        checkNotMainThread();

        requireProvider().requestUserActivityTransitions(expectPauses);
    }

    /**
     * Notify of stillness user-activity transitions via a {@link ServiceProvider}.
     */
    public void requestUserActivityTransitionsStillness() {
        checkNotMainThread();

        requireProvider().requestUserActivityTransitionsStillness();
    }
}
