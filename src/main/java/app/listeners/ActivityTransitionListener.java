package app.listeners;

import app.sensor.ActivityRecognitionManager;
import app.sensor.SdkLogger;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of ActivityRecognitionManager's activity transition request: the failure is
 * logged under the manager's name; the request is not retried here. kind is the caller's listener
 * kind; nothing reads it.
 */
public final class ActivityTransitionListener implements OnFailureListener {
    public final int kind;
    public final ActivityRecognitionManager owner;

    public ActivityTransitionListener(int kind, ActivityRecognitionManager owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        SdkLogger.instance.logError(ActivityRecognitionManager.class.getSimpleName(), "Requesting activity transition updates failed", kotlin.collections.MapsKt.emptyMap(), exception);
    }
}
