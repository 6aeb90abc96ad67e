/*
 * Adapts a DetectedActivity to SizeProvider, reporting the activity's confidence as the start
 * value and its activity type as the end value.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityInfo implements SizeProvider {
    public final DetectedActivity activity;

    @Override
    public final int getStart() {
        return activity.getConfidence();
    }

    @Override
    public final int getEnd() {
        return activity.getType();
    }

    public DetectedActivityInfo(DetectedActivity activity) {
        // A null argument fails here under the parameter name src.
        Intrinsics.checkNotNullParameter(activity, "src");
        this.activity = activity;
    }
}
