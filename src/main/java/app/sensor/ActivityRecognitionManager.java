/*
 * Subscribes to and unsubscribes from activity transition updates through the Play services
 * ActivityRecognitionClient, gated on the activity recognition permission that fits the device's
 * API level. start checks the permission, then requestTransitions builds a request for ten
 * transitions and registers it against a lazily created PendingIntent. stop removes updates for
 * that same PendingIntent. Synchronous failures are caught and logged through SdkLogger, while
 * asynchronous request failures reach an ActivityTransitionListener attached to the returned task.
 * A missing permission makes start log and return, and makes stop do nothing.
 */
package app.sensor;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.Context;

import app.listeners.ActivityTransitionListener;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.dratetec.mobilesdk.sensorengine.internal.PendingIntentLambda;

import java.util.Map;

import kotlin.collections.builders.ListBuilder;

public final class ActivityRecognitionManager implements ActivityTransitionController {

    public final Context context;
    public final BuildInfo buildInfo;
    public final StringPredicate permissionChecker;
    public final ActivityRecognitionClient activityRecognitionClient;
    /**
     * Kotlin lazy built from PendingIntentLambda(this). It is created on the first getValue and
     * then reused, so stop removes updates for the same PendingIntent instance that
     * requestTransitions registered.
     */
    public final Lazy pendingIntent;

    public ActivityRecognitionManager(Context context, BuildInfo buildMaster, StringPredicate permissionChecker, ActivityRecognitionClient activityRecognitionClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(activityRecognitionClient, "activityRecognitionClient");
        this.context = context;
        this.buildInfo = buildMaster;
        this.permissionChecker = permissionChecker;
        this.activityRecognitionClient = activityRecognitionClient;
        this.pendingIntent = kotlin.LazyKt.lazy(new PendingIntentLambda(this));
    }

    @Override
    public void start() {
        String permission;
        // API 29 and later use the platform runtime permission, and older devices check the Play
        // services permission string instead. stop repeats this same choice.
        if (this.buildInfo.isApi29OrLater()) {
            permission = "android.permission.ACTIVITY_RECOGNITION";
        } else {
            permission = "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
        }

        if (this.permissionChecker.accepts(permission)) {
            // Catches any Throwable thrown synchronously while building or sending the request. A
            // failure reported later by the returned task goes to the listener attached in
            // requestTransitions instead.
            try {
                this.requestTransitions();
                Map infoTags = kotlin.collections.MapsKt.emptyMap();
                String simpleName = ActivityRecognitionManager.class.getSimpleName();
                String message = "Requested instant activity transition updates";
                SdkLogger.instance.logDebug(simpleName, message, infoTags, null);
            } catch (Throwable error) {
                Map infoTags = kotlin.collections.MapsKt.emptyMap();
                String simpleName = ActivityRecognitionManager.class.getSimpleName();
                String message = "Exception requesting activity transition updates";
                SdkLogger.instance.logVerbose(simpleName, message, infoTags, error);
            }

        } else {
            Map infoTags = kotlin.collections.MapsKt.emptyMap();
            String simpleName = ActivityRecognitionManager.class.getSimpleName();
            String message = "Permission ACTIVITY_RECOGNITION missing";
            SdkLogger.instance.logInfo(simpleName, message, infoTags, null);
        }
    }

    @Override
    public void stop() {
        String permission;
        if (this.buildInfo.isApi29OrLater()) {
            permission = "android.permission.ACTIVITY_RECOGNITION";
        } else {
            permission = "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
        }

        // Without the permission nothing is removed and nothing is logged, unlike in start.
        if (this.permissionChecker.accepts(permission)) {
            try {
                ActivityRecognitionClient client = this.activityRecognitionClient;
                // Reading the lazy here creates the PendingIntent if start never ran.
                Object value = this.pendingIntent.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                PendingIntent intent = (PendingIntent)value;
                client.removeActivityTransitionUpdates(intent);
            } catch (Throwable error) {
                Map infoTags = kotlin.collections.MapsKt.emptyMap();
                String simpleName = ActivityRecognitionManager.class.getSimpleName();
                String message = "Failed to cancel activity transition updates";
                SdkLogger.instance.logVerbose(simpleName, message, infoTags, error);
            }

        }
    }

    public final void requestTransitions() {

        // Five activity type codes times two transition codes give ten ActivityTransition entries
        // in the request.
        int[] activities = new int[]{0,1,3,7,8};
        int[] actions = new int[] {0,1};

        // one transition for every activity type and transition direction
        java.util.ArrayList<ActivityTransition> transitions = new java.util.ArrayList<>();
        for (int activity : activities) {
            for (int action : actions) {
                com.google.common.base.Preconditions.checkState(activity != -1, "Activity type not set.");
                com.google.common.base.Preconditions.checkState(action != -1, "Activity transition type not set.");
                transitions.add(new ActivityTransition.Builder().setActivityType(activity).setActivityTransition(action).build());
            }

        }

        java.util.List<ActivityTransition> builtTransitions = java.util.Collections.unmodifiableList(transitions);
        ActivityTransitionRequest request = new ActivityTransitionRequest(builtTransitions);

        Object pendingIntentValue = this.pendingIntent.getValue();
        Intrinsics.checkNotNullExpressionValue(pendingIntentValue, "getValue(...)");
        PendingIntent intent = (PendingIntent)pendingIntentValue;

        // Only a failure listener is attached to the task and success is not observed, so the
        // debug log in start means the request was sent, not that it was accepted.
        this.activityRecognitionClient.requestActivityTransitionUpdates(request, intent).addOnFailureListener(new ActivityTransitionListener(25, this));
    }
}
