package com.talvario.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs the app's server tasks ({@link AppServerAsyncTask}) on the thread pool, one of each tag at a
 * time; with {@link Delay#OK} a task whose tag succeeded within the last minute is not run again.
 */
public class RemoteTaskScheduler {
    private static final String TAG = "RemoteTaskScheduler";
    private static final long RECENT_MS = 60_000L;
    private static RemoteTaskScheduler instance;

    private final Set<String> running = new HashSet<>();
    private final Map<String, Long> lastSuccess = new HashMap<>();

    public static synchronized RemoteTaskScheduler get(Context context) {
        if (instance == null) {
            instance = new RemoteTaskScheduler();
        }
        return instance;
    }

    public synchronized void runTask(AppServerAsyncTask task, Delay delay, QueuedNetworkCallback callback) {
        String tag = task.tag;
        if (delay != Delay.FORCED && running.contains(tag)) {
            CLog.v(TAG, "runTask: " + tag + " already running");
            return;
        }
        Long last = lastSuccess.get(tag);
        if (delay == Delay.OK && last != null && Clock.now() - last < RECENT_MS) {
            CLog.v(TAG, "runTask: " + tag + " ran recently");
            return;
        }
        running.add(tag);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /** Runs the task unless one with the same tag is still running. */
    public void runUniqueTask(AppServerAsyncTask task, QueuedNetworkCallback callback) {
        runTask(task, Delay.NONE, callback);
    }

    public synchronized void onTaskFinished(String tag, boolean networkError) {
        running.remove(tag);
        if (!networkError) {
            lastSuccess.put(tag, Clock.now());
        }
    }
}
