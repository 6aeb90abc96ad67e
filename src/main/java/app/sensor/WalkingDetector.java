/*
 * Tells whether the leading activity prediction is on-foot movement: true only for a first
 * prediction of type WALKING, ON_FOOT or RUNNING with confidence of at least 80.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

public abstract class WalkingDetector {
    public static final boolean isWalking(ActivityRecognitionData activityRecognitionData) {
        Intrinsics.checkNotNullParameter(activityRecognitionData, "<this>");
        if (!activityRecognitionData.getPredictions().isEmpty()) {
            ActivityRecognitionData.Predictions prediction = activityRecognitionData.getPredictions().get(0);
            // Only the first prediction is checked; 80 passes and 79 fails, even if a later
            // prediction would qualify.
            if (prediction.getConfidence() >= 80) {
                String type = prediction.getType();
                // The hash picks a candidate and equals confirms it, so another string with a
                // matching hash still yields false.
                int hashCode = type.hashCode();
                if (hashCode != -2026200673) {
                    if (hashCode != -578681138) {
                        return hashCode == 1836798297 && type.equals("WALKING");
                    }
                    return type.equals("ON_FOOT");
                } else {
                    return type.equals("RUNNING");
                }
            }
        }
        return false;
    }
}
