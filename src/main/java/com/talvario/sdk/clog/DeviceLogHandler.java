/*
 * Runs all device-log work on one Looper thread through messages that initialize the writer from a
 * CLogEnv, append entries, flush, rotate and enqueue an upload job. Entries that arrive before
 * initialization are buffered and written ahead of the first entry after it. Each written entry
 * may trigger a rotation, by elapsed time or by the writer's own check, or else a flush. Flags
 * keep repeated rotate and flush requests from piling up. The last rotate time and the last log
 * format persist in SharedPreferences across restarts.
 */
package com.talvario.sdk.clog;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.WorkEnqueuer;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceLogHandler extends Handler implements WorkEnqueuer {
    /**
     * A flush for a non-error entry waits this long, and each later non-error entry restarts the
     * wait.
     */
    private static final long FLUSH_DELAY_TIME_MILLIS = 30000L;
    public static final int MSG_FORCE_FLUSH = 4;
    public static final int MSG_INIT = 1;
    public static final int MSG_LOG_ENTRY = 3;
    public static final int MSG_ROTATE = 2;
    public static final int MSG_UPLOAD_NOW = 5;
    private static final String TAG = "DeviceLogHandler";
    /**
     * Static, so it is shared by every handler instance. A value of zero or less turns off
     * time-based rotation in shouldRotate.
     */
    private static long rotateIntervalMs;
    private SharedPreferences prefs;
    private CLogWriter writer;
    private WorkManager workManager;
    private boolean flushScheduled = false;
    private boolean rotateScheduled = false;
    protected boolean mIsInitialized = false;
    private EnqueuedWorkRequest lastWorkRequest = null;
    /**
     * Holds entries received before MSG_INIT in arrival order. They are written only when the next
     * entry arrives after initialization.
     */
    private final List<LogEntry> pendingEntries = new ArrayList<>();

    private void applyEnv(CLogEnv cLogEnv) {
        this.prefs = cLogEnv.sharedPreferences;
        this.workManager = cLogEnv.workManager;
        DeviceLogHandler.rotateIntervalMs = cLogEnv.rotateIntervalMs;
        // Seeds the rotate time on first run so shouldRotate measures from now rather than from
        // time 0.
        if (!this.prefs.contains("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME")) {
            saveRotateTime(Clock.now());
        }
        LogFormat logFormat = cLogEnv.logFormat;
        boolean checkFormatChanged = checkFormatChanged(logFormat);
        CLogWriter cLogWriter = cLogEnv.writer;
        // A writer supplied by the env takes precedence; otherwise a RotatingCLogWriter is built
        // from the env's directories, prefs, format and device info.
        if (cLogWriter == null) {
            this.writer = new RotatingCLogWriter(cLogEnv.logDir, cLogEnv.uploadDir, this.prefs, logFormat, cLogEnv.deviceInfo);
        } else {
            this.writer = cLogWriter;
        }
        // When the saved format differs from the configured one, the writer finalizes its rotation
        // before any entry is written in the new format.
        if (checkFormatChanged) {
            this.writer.finalizeRotation();
        }
    }

    private void saveRotateTime(long time) {
        this.prefs.edit().putLong("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME", time).apply();
    }

    /**
     * Returns true only when a previously saved format differs from the one given, and it always
     * saves the given format. For example, an upgrade using JSON first records RAW, then finds RAW
     * differs from JSON and returns true.
     */
    private boolean checkFormatChanged(LogFormat logFormat) {
        if (!this.prefs.contains("LAST_LOG_FORMAT")) {
            // Having neither the format key nor the file index key is taken as a fresh install, so
            // there is nothing to finalize.
            if (!this.prefs.contains("clog_file_index_key")) {
                CLog.i(TAG, "format change: new install logFormat=" + logFormat);
                this.prefs.edit().putString("LAST_LOG_FORMAT", logFormat.name()).apply();
                return false;
            }
            CLog.i(TAG, "format change: upgrade logFormat=" + logFormat);
            // An existing file index without a saved format means earlier logs exist, so they are
            // assumed to be RAW.
            this.prefs.edit().putString("LAST_LOG_FORMAT", LogFormat.RAW.name()).apply();
        }
        LogFormat loadSavedLogFormat = loadSavedLogFormat();
        if (!logFormat.equals(loadSavedLogFormat)) {
            CLog.i(TAG, "format change: " + loadSavedLogFormat + " -> " + logFormat);
            this.prefs.edit().putString("LAST_LOG_FORMAT", logFormat.name()).apply();
            return true;
        }
        CLog.v(TAG, "format unchanged: " + logFormat);
        return false;
    }

    /**
     * Returns null when nothing is saved or when the stored name is not a LogFormat constant,
     * because valueOf throws in that case.
     */
    public LogFormat loadSavedLogFormat() {
        String string = this.prefs.getString("LAST_LOG_FORMAT", null);
        if (string != null) {
            try {
                return LogFormat.valueOf(string);
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public DeviceLogHandler(Looper looper) {
        super(looper);
    }

    private void scheduleUpload() {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadDeviceLogsWorker.class);
        // Neither this set nor the triggers view below is passed to the builder.
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        Set triggers = java.util.Collections.unmodifiableSet(contentUriTriggers);
        OneTimeWorkRequest request = (OneTimeWorkRequest) builder
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(networkType).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS).build();
        // With KEEP, WorkManager leaves any unfinished work named "upload_device_logs" in place
        // and ignores this request. The request needs a network connection and backs off
        // exponentially from 30 seconds on retry.
        Operation operation = this.workManager.enqueueUniqueWork("upload_device_logs", ExistingWorkPolicy.KEEP, request);
        this.lastWorkRequest = new EnqueuedWorkRequest(request.getId(), operation);
        CLog.i(TAG, "scheduleUpload: scheduled clog upload");
    }

    public boolean shouldRotate() {
        long interval = rotateIntervalMs;
        // The elapsed time must be strictly greater than the interval. For example, with a
        // one-hour interval (3600000 ms), a last rotate at 1000000 and now at 4700000, the elapsed
        // 3700000 gives true.
        return interval > 0 && Clock.now() - this.prefs.getLong("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME", 0L) > interval;
    }

    public LogFormat getActiveLogFormat() {
        return this.writer.getLogFormat();
    }

    @Override // com.talvario.sdk.WorkEnqueuer
    public EnqueuedWorkRequest getLastWorkRequest() {
        return this.lastWorkRequest;
    }

    @Override // android.os.Handler
    public void handleMessage(final Message message) {
        int what = message.what;
        // MSG_INIT may run only once; a non-null writer means it already ran.
        if (what == 1) {
            if (this.writer != null) {
                throw new RuntimeException("DeviceLogHandler cannot initialize more than once");
            }
            applyEnv((CLogEnv) message.obj);
            this.mIsInitialized = true;
            return;
        }
        if (what == 2) {
            if (this.writer == null) {
                throw new RuntimeException("DeviceLogHandler cannot rotate before initialization");
            }
            // Rotation drops any queued rotate and flush messages and clears both flags, so no
            // stale flush or second rotate follows it.
            removeMessages(2);
            this.rotateScheduled = false;
            removeMessages(4);
            this.flushScheduled = false;
            // The obj is a CountDownLatch when a caller waits for the rotation, and null for the
            // handler's own sendEmptyMessage(2). The latch is released even if rotate throws,
            // because the IOException is only logged.
            final CountDownLatch countDownLatch = (CountDownLatch) message.obj;
            // The time is saved before rotating, so a failed rotate still restarts the interval.
            saveRotateTime(Clock.now());
            try {
                this.writer.rotate();
            } catch (IOException e) {
                Log.e(TAG, "Exception in rotate " + e.getMessage());
            }
            if (countDownLatch != null) {
                countDownLatch.countDown();
                return;
            }
            return;
        }
        if (what != 3) {
            if (what != 4) {
                if (what != 5) {
                    throw new RuntimeException("DeviceLogHandler unhandled message " + message.what);
                }
                if (this.writer == null) {
                    throw new RuntimeException("DeviceLogHandler cannot upload before initialization");
                }
                scheduleUpload();
                return;
            }
            // The flag is cleared first so later entries can schedule a flush again.
            this.flushScheduled = false;
            if (this.writer == null) {
                throw new RuntimeException("DeviceLogHandler cannot flush before initialization");
            }
            try {
                this.writer.flush();
                return;
            } catch (IOException e) {
                Log.e(TAG, "IOException in flush " + e.getMessage());
                return;
            }
        }
        LogEntry logEntry = (LogEntry) message.obj;
        if (logEntry == null) {
            throw new RuntimeException("DeviceLogHandler missing log entry in message");
        }
        if (this.writer == null) {
            this.pendingEntries.add(logEntry);
            return;
        }
        // Buffered entries go out before the current one so the order of arrival is kept.
        if (!this.pendingEntries.isEmpty()) {
            for (LogEntry pendingEntry : this.pendingEntries) {
                this.writer.write2(pendingEntry);
            }
            this.pendingEntries.clear();
        }
        this.writer.write2(logEntry);
        // Rotation wins over flushing; rotateScheduled keeps a single MSG_ROTATE queued until it
        // runs.
        if (shouldRotate() || this.writer.shouldRotate()) {
            if (this.rotateScheduled) {
                return;
            }
            this.rotateScheduled = true;
            sendEmptyMessage(2);
            return;
        }
        if (this.flushScheduled) {
            return;
        }
        // Non-error entries reschedule one delayed flush, so writes are batched. An ERROR entry
        // sets the flag and flushes right away.
        if (logEntry.level != CLogLevel.ERROR) {
            removeMessages(4);
            sendEmptyMessageDelayed(4, FLUSH_DELAY_TIME_MILLIS);
            return;
        }
        this.flushScheduled = true;
        sendEmptyMessage(4);
    }

    public boolean isInitialized() {
        return this.mIsInitialized;
    }
}
