/*
 * Thread helpers for SDK work on Android, mainly for spotting slow waits and slow messages.
 * timedAwait wraps CountDownLatch.await, tags each wait with a rolling id and logs the elapsed
 * time at a level that rises with the delay. MonitoredHandlerThread sets a LooperMonitor as its
 * looper's message logger, so every dispatched message is timed. MonitoredHandler lets code label
 * the message that is running so the monitor can name it. The public static flags are shared
 * mutable switches read at use time; CRASH_ON_INCORRECT_NETWORK_USE only takes effect while a
 * MonitoredHandlerThread's looper is being prepared.
 */
package com.talvario.sdk.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Printer;


import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ConcurrentUtils {
    public static boolean CRASH_ON_INCORRECT_NETWORK_USE = false;
    public static boolean VERBOSE_LATCH_AWAIT = false;
    public static boolean VERBOSE_HANDLER_EVENTS = false;

    // If network is NOT allowed
    public static final long SHORT_LOCAL_DELAY = 2000;
    public static final long LONG_LOCAL_DELAY = 5000;

    // If network is allowed
    public static final long SHORT_NETWORK_DELAY = 8000;
    public static final long LONG_NETWORK_DELAY = 15000;

    /**
     * Shared by all threads and only touched under the class lock; ids run from 1 to 1023 and then
     * wrap.
     */
    private static long sTimedAwaitCounter = 1;

    /**
     * Waits up to 10 seconds without network permission; returns false if the latch timed out.
     */
    public static boolean timedAwait(CountDownLatch latch, String tag, String description) throws InterruptedException{
        // Passes permitNetwork false, so a 10-second wait logs at warn once it passes 5000 ms.
        return timedAwait(latch, tag, description, 10, TimeUnit.SECONDS, false);
    }

    // Logs the wait at warn level past the long delay and at info level past the short delay;
    // the network delays apply when permitNetwork is set.

    public static boolean timedAwait(CountDownLatch latch, String tag, String description,
                                     long timeout, TimeUnit timeunit, boolean permitNetwork)
            throws InterruptedException{
        // The start and end times come from the same clock, so the delay is the wall time spent
        // inside await, even when the latch times out.
        long startTime = Clock.elapsedRealtime();
        long id;
        synchronized(ConcurrentUtils.class) {
            id = sTimedAwaitCounter;
            sTimedAwaitCounter++;
            // Keeps ids short in the log: after id 1023 the next wait gets id 1.
            if (sTimedAwaitCounter >= 1024) {
                sTimedAwaitCounter = 1;
            }
        }
        CLog.v(tag, description + " id=" + id + " waiting");
        boolean result = latch.await(timeout, timeunit);
        long delay = Clock.elapsedRealtime()-startTime;

        String message = description + " id=" + id + " delay=" + delay;

        // Example: a 6000 ms wait logs at warn when network is not permitted (over 5000), but only
        // at verbose when it is (under 8000), unless VERBOSE_LATCH_AWAIT is set.
        long localTrip = permitNetwork ? LONG_NETWORK_DELAY : LONG_LOCAL_DELAY;
        long shortTrip = permitNetwork ? SHORT_NETWORK_DELAY : SHORT_LOCAL_DELAY;

        if (delay > localTrip) {
            CLog.w(tag, message);
        } else if (delay > shortTrip) {
            CLog.i(tag, message);
        } else if (VERBOSE_LATCH_AWAIT) {
            CLog.i(tag, message);
        } else {
            CLog.v(tag, message);
        }

        // The latch's own result: false when the timeout passed before the count reached zero.
        return result;
    }


    public static void disallowNetwork() {
        CLog.i(Thread.currentThread().getName(), "disallowing network operations on thread");

        // Replaces the calling thread's whole StrictMode thread policy; any network call on this
        // thread is then logged and the process is killed.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectNetwork()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    public static Scheduler getScheduler() {
        // Inside a HandlerThread, work goes back to that thread's looper; from any other thread,
        // including a plain worker thread, it goes to the main thread.
        if (Thread.currentThread() instanceof HandlerThread) {
            Looper looper = ((HandlerThread) Thread.currentThread()).getLooper();
            if (looper == null) {
                throw new NullPointerException("looper == null");
            }
            return AndroidSchedulers.from(looper);
        } else {
            return AndroidSchedulers.mainThread();
        }
    }

    public static class MonitoredHandlerThread extends HandlerThread {
        private final boolean isNetworkPermitted;
        private final ConcurrentUtils.LooperMonitor monitor;

        public MonitoredHandlerThread(String name, boolean permitNetwork) {
            // Picks the delay thresholds from permitNetwork: 8000/15000 ms when network is
            // permitted, 2000/5000 ms otherwise.
            this(name, permitNetwork, permitNetwork ? SHORT_NETWORK_DELAY : SHORT_LOCAL_DELAY, permitNetwork ? LONG_NETWORK_DELAY : LONG_LOCAL_DELAY);
        }

        public MonitoredHandlerThread(String name, boolean permitNetwork, long shortTrip, long longTrip) {
            super(name);
            isNetworkPermitted = permitNetwork;
            // The monitor is built on the thread that creates this HandlerThread, not on the new
            // thread itself.
            monitor = new ConcurrentUtils.LooperMonitor(shortTrip, longTrip);
        }

        /**
         * Runs on the new thread before its loop starts, so the StrictMode policy applies to this
         * thread only.
         */
        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            if (!isNetworkPermitted) {
                if (CRASH_ON_INCORRECT_NETWORK_USE) {
                    disallowNetwork();
                }
            }
            // After this, the Looper passes the monitor a line starting with ">>>" before each
            // message and one starting with "<<<" after it, which is how each message gets timed.
            getLooper().setMessageLogging(monitor);
        }

        public void setEvent(String event) {
            monitor.setEvent(event);
        }
    }

    /**
     * A Handler whose setEvent names the current message in the log of its looper thread's
     * monitor.
     */
    public static class MonitoredHandler extends Handler {
        final String TAG;

        public MonitoredHandler(String tag, Looper mainLooper) {
            super(mainLooper);
            TAG = tag;
        }

        /**
         * The handler's looper must belong to a MonitoredHandlerThread; otherwise the cast throws
         * ClassCastException.
         */
        public void setEvent(String event) {
            CLog.v(TAG, event);
            ((ConcurrentUtils.MonitoredHandlerThread)getLooper().getThread()).setEvent(event);
        }
    }

    /**
     * A Printer fed by a Looper that times each message from its ">>>" line to its "<<<" line. It
     * keeps one startTime and one event label, so it assumes one message at a time on a single
     * looper thread.
     */
    public static class LooperMonitor implements Printer {
        private final long shortTrip;
        private final long longTrip;
        private long startTime;
        private String event;
        /**
         * Records whether the constructing thread's looper is the main looper; it is used to keep
         * routine lines out of the log.
         */
        private final boolean isMainThread;

        public LooperMonitor(long shortTrip, long longTrip) {
            this.shortTrip = shortTrip;
            this.longTrip = longTrip;
            isMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void println(String s) {
            if (s == null) return;
            long now = Clock.uptimeMillis();
            // A start line resets the timer; any later start without a finish just overwrites it.
            if (s.startsWith(">>>")) {
                startTime = now;
                if (!isMainThread) CLog.v(tag(), s + " now=" + now);
            } else if (s.startsWith("<<<")) {
                long delay = (now - startTime);
                // A startTime of 0 means no start was seen, so a finish without a matching start
                // is not logged.
                if (startTime > 0 &&
                        (VERBOSE_HANDLER_EVENTS || delay > shortTrip)) {
                    String message = "event=" + event + " delay=" + delay;
                    // Example with 2000/5000 ms thresholds: a 6000 ms message logs at warn, 3000
                    // ms at verbose as long running, and 500 ms only when VERBOSE_HANDLER_EVENTS
                    // is set and this is not the main thread.
                    if (delay > longTrip) {
                        CLog.w(tag(), "Long running " + message);
                    } else if (delay > shortTrip) {
                        CLog.v(tag(), "Long running " + message);
                    } else if (!isMainThread) {
                        CLog.v(tag(), message);
                    }
                }
                // Cleared after every finish, so a label set with setEvent names only the message
                // that was running when it was set.
                startTime = 0;
                event = null;
            } else {
                CLog.e(tag(), "Unexpected msg: " + s);
            }
        }

        public void setEvent(String event) {
            this.event = event;
        }

        /**
         * Called from println on the looper thread, so logs carry the monitored thread's name.
         */
        public String tag() {
            return Thread.currentThread().getName();
        }
    }
}
