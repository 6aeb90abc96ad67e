/*
 * Adapts a Play services activity transition event to the CounterSource interface. The timestamp
 * is the event's elapsed-realtime nanoseconds, read once at construction. The count is the
 * activity type and the size is the transition type.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventWrapper implements CounterSource {

    public final ActivityTransitionEvent activityEvent;
    public final long timestampNanos;

    public ActivityTransitionEventWrapper(ActivityTransitionEvent src) {
        Intrinsics.checkNotNullParameter(src, "src");
        this.activityEvent = src;
        this.timestampNanos = src.getElapsedRealTimeNanos();
    }

    @Override
    public long getTimestamp() {
        return this.timestampNanos;
    }

    @Override
    public int getCount() {
        return this.activityEvent.getActivityType();
    }

    @Override
    public int getSize() {
        return this.activityEvent.getTransitionType();
    }
}
