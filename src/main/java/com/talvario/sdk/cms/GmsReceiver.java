/*
 * Receives broadcasts from Google Play services location APIs, turns their payloads into the SDK's
 * own types and re-sends them inside the app through a LocalBroadcastManager. onReceive picks a
 * branch by action. The activity, activity-transition and geofence branches call the public get*
 * extractors, which rely on the private converters, then hand the result to a fresh CmsProvider to
 * build the outgoing intent. The location branch builds its intent directly. A null extraction
 * result ends its branch without any broadcast. The manager field is either injected through
 * setLocalBroadcastManager or filled lazily from the receiving context, and a static set of
 * unmapped activity codes is shared by all instances.
 */
package com.talvario.sdk.cms;



import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedActivityType;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedUserActivity;
import com.talvario.sdk.cms.types.GeofenceEvent;
import com.talvario.sdk.cms.types.UserActivity;
import com.talvario.sdk.cms.types.UserActivityTransition;
import com.talvario.sdk.cms.types.UserActivityTransitionType;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.GeofencingEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GmsReceiver extends BroadcastReceiver {
    /**
     * Activity codes that toActivityType could not map. It is static, so each unknown code is
     * warned about only once across all instances, and it grows by one entry per distinct unknown
     * code.
     */
    private static final Set<Integer> unknownActivityTypes = new HashSet<>();

    /**
     * Null until setLocalBroadcastManager is called or the first onReceive fills it from the
     * context; every forwarding branch sends through it.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Maps an enter or exit transition event to the SDK type, converting its elapsed-realtime
     * stamp from nanoseconds to milliseconds by integer division, so 5000000999 ns becomes 5000
     * ms. Any other transition type yields null, which getUserActivityTransition skips.
     */
    private UserActivityTransition toUserActivityTransition(ActivityTransitionEvent event) {
        UserActivityTransitionType transitionType;
        switch (event.getTransitionType()) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                transitionType = UserActivityTransitionType.ENTER;
                break;
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                transitionType = UserActivityTransitionType.EXIT;
                break;
            default:
                return null;
        }
        return new UserActivityTransition(transitionType, toActivityType(event.getActivityType()), event.getElapsedRealTimeNanos() / 1000000L);
    }

    /**
     * Keeps every probable activity whose code maps to a known type, in the order the result lists
     * them. Codes that map to UNMATCHED are dropped, so the list can be empty even for a non-empty
     * result.
     */
    private List<DetectedUserActivity> toUserActivities(ActivityRecognitionResult result) {
        List<DetectedUserActivity> userActivities = new ArrayList<>();
        for (DetectedActivity activity : result.getProbableActivities()) {
            if (toActivityType(activity.getType()) != DetectedActivityType.UNMATCHED) {
                userActivities.add(toDetectedUserActivity(activity));
            }
        }
        return userActivities;
    }

    /**
     * Carries the confidence over unchanged; the type goes through toActivityType a second time,
     * after toUserActivities has already checked it.
     */
    private DetectedUserActivity toDetectedUserActivity(DetectedActivity activity) {
        int confidence = activity.getConfidence();
        return new DetectedUserActivity(toActivityType(activity.getType()), confidence);
    }

    /**
     * Translates a Play services activity code into the SDK enum. Unlisted codes return UNMATCHED
     * rather than UNKNOWN, so callers can tell an unmapped code apart from the service's own
     * unknown reading.
     */
    private DetectedActivityType toActivityType(int interpreterActivityType) {
        switch (interpreterActivityType) {
            case DetectedActivity.IN_VEHICLE:
                return DetectedActivityType.IN_VEHICLE;
            case DetectedActivity.ON_BICYCLE:
                return DetectedActivityType.ON_BICYCLE;
            case DetectedActivity.ON_FOOT:
                return DetectedActivityType.ON_FOOT;
            case DetectedActivity.TILTING:
                return DetectedActivityType.TILTING;
            case DetectedActivity.WALKING:
                return DetectedActivityType.WALKING;
            case DetectedActivity.RUNNING:
                return DetectedActivityType.RUNNING;
            case DetectedActivity.STILL:
                return DetectedActivityType.STILL;
            case DetectedActivity.UNKNOWN:
                return DetectedActivityType.UNKNOWN;
            default:
                // Warn only the first time a given code is seen, so repeated results carrying the
                // same code do not flood the log.
                if (!unknownActivityTypes.contains(interpreterActivityType)) {
                    Log.w("GmsReceiver", "getActivityType: unknown activity type " + interpreterActivityType);
                    unknownActivityTypes.add(interpreterActivityType);
                }
                return DetectedActivityType.UNMATCHED;
        }
    }

    /**
     * Set the LocalBroadcastManager to use.
     *
     * @param lbm the local broadcast manager to use
     */
    public void setLocalBroadcastManager(LocalBroadcastManager lbm) {
        Log.w("GmsReceiver", "setting mLocalBroadcastManager");
        // An injected manager is kept by onReceive, which only fetches one from the context while
        // this field is still null.
        localBroadcastManager = lbm;
    }

    /**
     * Extracts a {@link GeofenceEvent} from an {@link Intent}.
     *
     * @param intent a geofence Intent
     * @return the requested geofence information, an error code if not successful, or null if the Intent holds no event
     */
    public GeofenceEvent getGeofenceEvent(Intent intent) {
        // fromIntent can return null when the intent carries no geofencing data; that null is
        // passed straight back, so onReceive forwards nothing.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        List<String> geofenceNames = new ArrayList<>();
        if (event == null) {
            return null;
        }
        // An error result carries only the code, with no names, transition or location.
        if (event.hasError()) {
            return new GeofenceEvent(event.getErrorCode());
        }
        int transitionType = event.getGeofenceTransition();
        Location triggeringLocation = event.getTriggeringLocation();
        List<Geofence> gmsGeofences = event.getTriggeringGeofences();
        // A missing triggering list leaves the names list empty rather than null.
        if (gmsGeofences != null) {
            for (Geofence gmsGeofence : gmsGeofences) {
                geofenceNames.add(gmsGeofence.getRequestId());
            }
        }
        return new GeofenceEvent(geofenceNames, transitionType, triggeringLocation);
    }

    /**
     * Extracts a {@link UserActivity} from an {@link Intent}.
     *
     * @param intent a user activity Intent
     * @return the requested user activity, or null if not successful
     */
    public UserActivity getUserActivity(Intent intent) {
        // Checking for a result first means an unrelated intent logs no content instead of
        // reaching extractResult.
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result == null) {
                Log.w("GmsReceiver", "getUserActivity: null result");
                return null;
            }
            return new UserActivity(toUserActivities(result));
        }
        Log.w("GmsReceiver", "getUserActivity: no content");
        return null;
    }

    /**
     * Extracts the most recent {@link UserActivityTransition} from an {@link Intent}.
     *
     * @param intent a user activity Intent
     * @return the requested user activity transition, or null if not successful
     */
    public UserActivityTransition getUserActivityTransition(Intent intent) {
        // Stays null if the intent is null, lacks the transition extra, or holds no enter or exit
        // events.
        UserActivityTransition toSend = null;
        if (intent != null && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result == null) {
                Log.w("GmsReceiver", "Received Google UAT with null result");
                return null;
            }
            // Scans all events and keeps the one with the largest timestamp; on a tie the event
            // seen first wins because the comparison is >=. Example: events at 100, 300 and 200 ms
            // leave the 300 ms one, and the 200 ms one is logged as ignored.
            for (ActivityTransitionEvent transitionEvent : result.getTransitionEvents()) {
                UserActivityTransition transition = toUserActivityTransition(transitionEvent);
                if (transition == null) {
                    continue;
                }
                // Keep only the most recent transition
                if (toSend != null && toSend.elapsedRealtime >= transition.elapsedRealtime) {
                    Log.w("GmsReceiver", "Ignoring older transition " + transition);
                } else {
                    if (toSend != null) {
                        toSend.toString();
                        transition.toString();
                    }
                    toSend = transition;
                }

            }
        }
        return toSend;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with no action are dropped before any manager or provider is created.
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The value returned by stripCrlf, not the raw action, is what the switch matches and what
        // the log lines print.
        final String stripAction = VeracodeKt.stripCrlf(action);
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        // A new CmsProvider per broadcast builds the outgoing intents for the activity, transition
        // and geofence branches.
        CmsProvider cmsProvider = new CmsProvider(context);
        switch (stripAction) {
            case "com.talvario.cmsx.action.ACTION_USER_ACTIVITY":
                UserActivity ua = getUserActivity(intent);
                if (ua == null) {
                    Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_USER_ACTIVITY " + stripAction);
                    return;
                }
                Intent uai = cmsProvider.getUserActivityIntent(ua);
                localBroadcastManager.sendBroadcast(uai);
                break;

            case "com.talvario.cmsx.action.ACTION_GEOFENCE":
                GeofenceEvent ge = getGeofenceEvent(intent);
                if (ge == null) {
                    Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_GEOFENCE " + stripAction);
                    return;
                }
                Intent gei = cmsProvider.getGeofenceEventIntent(ge);
                localBroadcastManager.sendBroadcast(gei);
                break;

            case "com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION": {
                UserActivityTransition uat = getUserActivityTransition(intent);
                if (uat == null) {
                    Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_USER_ACTIVITY_TRANSITION");
                    return;
                }
                Intent uati = cmsProvider.getUserActivityTransitionIntent(uat);
                localBroadcastManager.sendBroadcast(uati);
            }
            break;

            // Same extraction as the regular transition branch; only the builder used for the
            // outgoing intent differs.
            case "com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION": {
                UserActivityTransition iuat = getUserActivityTransition(intent);
                if (iuat == null) {
                    Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_INSTANT_USER_ACTIVITY_TRANSITION");
                    return;
                }
                Intent iuati = cmsProvider.getInstantUserActivityTransitionIntent(iuat);
                localBroadcastManager.sendBroadcast(iuati);
            }
            break;
            // Same extraction as the regular geofence branch; only the builder used for the
            // outgoing intent differs.
            case "com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE": {
                GeofenceEvent ige = getGeofenceEvent(intent);
                if (ige == null) {
                    Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_INSTANT_GEOFENCE " + stripAction);
                    return;
                }
                Intent igei = cmsProvider.getInstantGeofenceEventIntent(ige);
                localBroadcastManager.sendBroadcast(igei);
            }
            break;
            case "com.talvario.cmsx.action.ACTION_LOCATION":
                // Built up front so the availability flag and the location can each be added only
                // when present.
                Intent cmsxIntent = new Intent("com.talvario.cms.action.ACTION_LOCATION_RECEIVED");
                Location location = null;

                LocationAvailability locationAvailability = null;
                if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")) {
                    // A value of another type in this extra throws ClassCastException, which is
                    // swallowed so locationAvailability stays null and the branch goes on.
                    try {
                        locationAvailability = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY");
                    } catch (ClassCastException e) {
                        // DO nothing
                    }
                }
                if (locationAvailability != null) {
                    // Availability comes from the result's own flag.
                    // The extra is set only when an availability object was parsed.
                    boolean isLocationAvailable = locationAvailability.isLocationAvailable();
                    cmsxIntent.putExtra("com.talvario.cms.extra.EXTRA_IS_LOCATION_AVAILABLE", isLocationAvailable);
                }

                LocationResult result = null;
                // The serialized byte form is tried first; if it is absent or deserializes to
                // null, the parcelable extra is read instead.
                if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT") || intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")) {
                    byte[] locationResultBytes = intent.getByteArrayExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES");
                    result = locationResultBytes == null ? null : SafeParcelableSerializer.deserializeFromBytes(locationResultBytes, LocationResult.CREATOR);
                    if (result == null) {
                        result = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                    }
                }

                // Only the last entry of the location list is forwarded; an empty list leaves
                // location null.
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    int n = locations.size();
                    location = n == 0 ? null : locations.get(n - 1);
                }
                // The broadcast is dropped only when there is neither a location nor an
                // availability object, so an availability-only intent still goes out carrying just
                // the flag extra.
                if (location != null) {
                    cmsxIntent.putExtra("location", location);
                } else {
                    if (locationAvailability == null) {
                        Log.w("GmsReceiver", "Not forwarding ACTION_CMSX_LOCATION " + stripAction);
                        return;
                    }
                }
                localBroadcastManager.sendBroadcast(cmsxIntent);
                break;
            default:
                // Unknown actions are logged and nothing is sent.
                Log.w("GmsReceiver", "Unexpected action " + stripAction);
        }
    }
}
