/*
 * Tests WalkingDetector.isWalking with activity samples whose predictions are listed in order, the
 * first being the top one.
 */
package app.sensor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Trip detection: an activity sample counts as on foot only when its top prediction is a foot type at 80% or more. */
public class WalkingDetectorTest {

    /**
     * Fixes every other field of the sample, so only the predictions differ between cases.
     */
    private static ActivityRecognitionData sample(ActivityRecognitionData.Predictions... top) {
        return new ActivityRecognitionData("1", Arrays.asList(top), 1L, "", 1f, 1L);
    }

    private static ActivityRecognitionData.Predictions p(int confidence, String type) {
        return new ActivityRecognitionData.Predictions(confidence, type);
    }

    @Test
    public void onlyAConfidentFootPredictionOnTopCountsAsWalking() {
        assertTrue(WalkingDetector.isWalking(sample(p(80, "WALKING"))));
        assertTrue(WalkingDetector.isWalking(sample(p(90, "ON_FOOT"))));
        assertTrue(WalkingDetector.isWalking(sample(p(100, "RUNNING"))));

        // 79 is one below 80, so confidence 80 passes and anything lower fails.
        assertFalse(WalkingDetector.isWalking(sample(p(79, "WALKING"))));
        // WALKING at 90 would pass on its own, but IN_VEHICLE at 95 comes first, so only the first
        // prediction decides.
        assertFalse(WalkingDetector.isWalking(sample(p(95, "IN_VEHICLE"), p(90, "WALKING"))));
        // A sample with no predictions has no top one and must not count as walking.
        assertFalse(WalkingDetector.isWalking(new ActivityRecognitionData("1", Collections.emptyList(), 1L, "", 1f, 1L)));
    }
}
