/*
 * Adapts a Play services activity recognition result to ActivityRecognitionResultModel. The
 * constructor converts each probable activity into a DetectedActivityInfo once, and the getters
 * then serve that list and the result's time with no further work.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityRecognitionResultWrapper implements ActivityRecognitionResultModel {
    public final ArrayList probableActivities;
    public final ActivityRecognitionResult result;

    public ActivityRecognitionResultWrapper(ActivityRecognitionResult activityRecognitionResult) {
        this.result = activityRecognitionResult;
        List probableActivities = activityRecognitionResult.getProbableActivities();
        Intrinsics.checkNotNullExpressionValue(probableActivities, "getProbableActivities(...)");
        // Presizes the list to the source size; collectionSizeOrDefault falls back to 10 only when
        // the source is not a Collection.
        ArrayList converted = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(probableActivities, 10));
        Iterator it = probableActivities.iterator();
        while (it.hasNext()) {
            converted.add(new DetectedActivityInfo((DetectedActivity) it.next()));
        }
        this.probableActivities = converted;
    }

    @Override
    public final List getActivities() {
        // Returns the same list instance built in the constructor on every call.
        return this.probableActivities;
    }

    @Override
    public final long getTimestamp() {
        return this.result.getTime();
    }
}
