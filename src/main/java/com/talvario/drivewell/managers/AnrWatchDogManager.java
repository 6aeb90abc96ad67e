/*
 * Handles ANR reports from ANRWatchDog by building a text dump of every thread that is BLOCKED or
 * TIMED_WAITING with a non-empty stack. The dump goes to the app log and, when enabled at
 * construction, to the Crashlytics log.
 */
package com.talvario.drivewell.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.talvario.sdk.CLog;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

import java.util.Map;

public class AnrWatchDogManager implements ANRWatchDog.ANRListener {

    /**
     * Filled during one report and replaced at its end, so each dump starts empty.
     */
    private StringBuilder mThreadStateSb = new StringBuilder();
    private final boolean mIsCrashLyticsEnabled;
    private static final String TAG = "AnrWatchDogManager";

    public AnrWatchDogManager(boolean isCrashLyticsEnabled) {
        mIsCrashLyticsEnabled = isCrashLyticsEnabled;
    }

    @Override
    public void onAppNotResponding(ANRError error) {
        //collect the stacks of blocked and timed-waiting threads

        Map<Thread, StackTraceElement[]> allStacks = Thread.getAllStackTraces();
        mThreadStateSb.append("ANR WATCHDOG:").append("\n");

        for (Map.Entry<Thread, StackTraceElement[]> entry : allStacks.entrySet()) {

            if (entry.getValue() != null && entry.getValue().length > 0) {
                // Threads in other states, such as RUNNABLE or WAITING, are left out of the dump.
                if (entry.getKey().getState().equals(Thread.State.BLOCKED) || entry.getKey().getState().equals(Thread.State.TIMED_WAITING)) {

                    mThreadStateSb.append("\n");
                    mThreadStateSb.append("Name: ").append(entry.getKey().getName()).append("\n");
                    mThreadStateSb.append("State: ").append(entry.getKey().getState()).append("\n");
                    for (int i = 0; i < entry.getValue().length; i++) {
                        mThreadStateSb.append(entry.getValue()[i]).append("\n");
                    }
                    mThreadStateSb.append("\n");
                }
            }
        }

        // Each included thread appears as its name, state and stack frames, between blank lines.
        String analog = mThreadStateSb.toString();
        CLog.e(TAG, analog);

        if (mIsCrashLyticsEnabled) {
            // writes the thread dump to the Crashlytics log; Crashlytics writes it on its own
            // background worker, so this callback does not block while the log is written.
            FirebaseCrashlytics.getInstance().log(analog);
        }

        // Resetting keeps the next report from repeating this one's threads.
        mThreadStateSb = new StringBuilder();
    }
}
