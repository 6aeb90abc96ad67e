/*
 * Sends each line to logcat. Once init has run, it also queues the line as a LogEntry message for
 * a DeviceLogHandler on its own HandlerThread, which writes the device log files. Until init
 * publishes the handler, the device-log side is dropped silently and scheduleUpload does nothing.
 * The handler field is volatile and each call reads it once into a local. A call racing init
 * therefore sees either no handler or one whose init message is already queued.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.work.WorkManager;

import com.talvario.sdk.clog.CLogEnv;
import com.talvario.sdk.clog.CLogLevel;
import com.talvario.sdk.clog.DeviceInfo;
import com.talvario.sdk.clog.DeviceLogHandler;
import com.talvario.sdk.clog.LogEntry;
import com.talvario.sdk.clog.LogFormat;
import com.talvario.sdk.internal.types.EventSource;


/**
 * The SDK's logger: every line goes to logcat (android.util.Log) and, once {@link #init} has run,
 * also to the rotating device log files that UploadDeviceLogsWorker ships to the backend.
 */
public final class CLog {
    /**
     * Rotation period handed to CLogEnv: 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    private static final long ROTATE_INTERVAL_MS = 24L * 60 * 60 * 1000;
    private static volatile DeviceLogHandler handler;
    /**
     * Set at init, and true only when WorkManager was available. While it is false, scheduleUpload
     * sends nothing.
     */
    private static volatile boolean canUpload;

    private CLog() {
    }

    /** Starts the device log writer thread; later calls do nothing. */
    public static synchronized void init(Context context) {
        // Together with synchronized, this check makes init idempotent: a second call, from any
        // thread, starts no second writer thread.
        if (handler != null) {
            return;
        }
        // Prefers the application context because the writer lives for the whole process. A
        // context without an application context is used as given.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HandlerThread thread = new HandlerThread("CLog");
        thread.start();
        DeviceLogHandler logHandler = new DeviceLogHandler(thread.getLooper());
        // A failed package lookup leaves the version empty instead of failing init. A null
        // versionName becomes the text "null" through String.valueOf.
        String appVersion = "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            appVersion = String.valueOf(info.versionName);
        } catch (Exception ignored) {
            // unknown version stays empty
        }
        DeviceInfo deviceInfo = new DeviceInfo(
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                appVersion, "", Build.VERSION.RELEASE, Build.DISPLAY, "android", Process.myPid());
        WorkManager workManager;
        // getInstance throws IllegalStateException when WorkManager is not initialized. init then
        // goes on with null, and uploads stay off.
        try {
            workManager = WorkManager.getInstance(app);
        } catch (IllegalStateException e) {
            workManager = null;
        }
        CLogEnv env = new CLogEnv(app, app.getDir("logs-write", Context.MODE_PRIVATE),
                app.getDir("logs-upload", Context.MODE_PRIVATE),
                app.getSharedPreferences("com.talvario.sdk.clog", Context.MODE_PRIVATE),
                workManager, ROTATE_INTERVAL_MS, LogFormat.RAW, null, deviceInfo);
        logHandler.sendMessage(Message.obtain(logHandler, DeviceLogHandler.MSG_INIT, env));
        canUpload = workManager != null;
        // Published only after MSG_INIT is queued, so each entry a logging thread sends is handled
        // after the writer has its environment.
        handler = logHandler;
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat, while write still gets the
        // original msg.
        Log.v(tag, String.valueOf(msg));
        write(CLogLevel.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write(CLogLevel.DEBUG, tag, msg, null);
    }

    /** Debug line naming the method it comes from. */
    public static void di(String tag, String method, String msg) {
        // For example, di("Scan", "start", "ok") logs "start: ok" at debug level.
        d(tag, method + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write(CLogLevel.INFO, tag, msg, null);
    }

    /** Info line that also carries an event for the device log. */
    public static void i(String tag, String msg, EventSource event) {
        Log.i(tag, String.valueOf(msg));
        DeviceLogHandler logHandler = handler;
        if (logHandler != null) {
            // The stack trace is taken here, on the calling thread, because on the writer thread
            // it would show only the handler.
            LogEntry entry = new LogEntry(Clock.now(), null, Thread.currentThread().getId(), CLogLevel.INFO, tag, msg, null, event,
                    Thread.currentThread().getStackTrace(), null);
            logHandler.sendMessage(Message.obtain(logHandler, DeviceLogHandler.MSG_LOG_ENTRY, entry));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write(CLogLevel.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        write(CLogLevel.ERROR, tag, msg, tr);
    }

    /** Rotates the current file and schedules the upload of the finished files. */
    public static void scheduleUpload() {
        DeviceLogHandler logHandler = handler;
        if (logHandler != null && canUpload) {
            // Queued in this order so the looper rotates the file before it handles the upload
            // request.
            logHandler.sendEmptyMessage(DeviceLogHandler.MSG_ROTATE);
            logHandler.sendEmptyMessage(DeviceLogHandler.MSG_UPLOAD_NOW);
        }
    }

    private static void write(CLogLevel level, String tag, String msg, Throwable tr) {
        DeviceLogHandler logHandler = handler;
        if (logHandler == null) {
            return;
        }
        LogEntry entry = new LogEntry(Clock.now(), null, Thread.currentThread().getId(), level, tag, msg, tr, null,
                Thread.currentThread().getStackTrace(), null);
        logHandler.sendMessage(Message.obtain(logHandler, DeviceLogHandler.MSG_LOG_ENTRY, entry));
    }
}
