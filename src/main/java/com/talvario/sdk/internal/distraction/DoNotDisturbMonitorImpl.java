/*
 * Polls the system notification manager's interruption filter and records a DoNotDisturbTuple
 * through the TupleWriter, but only when the on/off state differs from the last recorded one. poll
 * compares against lastTuple, and reset clears it, so the next poll records again even if the
 * state has not changed.
 */
package com.talvario.sdk.internal.distraction;

import android.app.NotificationManager;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.tuple.DoNotDisturbTuple;

public final class DoNotDisturbMonitorImpl implements DoNotDisturbMonitor {

    /**
     * The last tuple written. It is null before the first record and after reset.
     */
    private DoNotDisturbTuple lastTuple;
    private final TupleWriter tupleWriter;
    private final NotificationManager notificationManager;

    public DoNotDisturbMonitorImpl(TupleWriter tupleWriter, NotificationManager notificationManager) {
        this.tupleWriter = tupleWriter;
        this.notificationManager = notificationManager;
    }

    private boolean isDoNotDisturbActive() {
        int filter = notificationManager.getCurrentInterruptionFilter();
        // The priority, none and alarms filters all count as active. Any other filter value, such
        // as all or unknown, counts as inactive.
        return filter == NotificationManager.INTERRUPTION_FILTER_PRIORITY
                || filter == NotificationManager.INTERRUPTION_FILTER_NONE
                || filter == NotificationManager.INTERRUPTION_FILTER_ALARMS;
    }

    @Override
    public void poll() {
        boolean isEnabled = isDoNotDisturbActive();
        DoNotDisturbTuple previous = lastTuple;
        // Only record when the state changes or nothing has been recorded yet
        if (previous == null || isEnabled != previous.isEnabled()) {
            DoNotDisturbTuple tuple = new DoNotDisturbTuple(isEnabled);
            lastTuple = tuple;
            tupleWriter.record(tuple);
        }
    }

    @Override
    public void reset() {
        lastTuple = null;
    }

}
