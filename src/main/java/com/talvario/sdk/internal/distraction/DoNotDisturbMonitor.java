/*
 * Interface for monitoring do-not-disturb state through two argument-free calls, poll and reset.
 */
package com.talvario.sdk.internal.distraction;

import android.app.NotificationManager;
import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.tuple.DoNotDisturbTuple;

public interface DoNotDisturbMonitor {
    void poll();
    void reset();
}
