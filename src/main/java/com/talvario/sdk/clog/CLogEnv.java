package com.talvario.sdk.clog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import java.io.File;

/**
 * What DeviceLogHandler needs to start writing: directories, preferences, format and writer.
 */
public final class CLogEnv {
    public final Context context;
    public final File logDir;
    public final File uploadDir;
    public final SharedPreferences sharedPreferences;
    public final WorkManager workManager;
    public final long rotateIntervalMs;
    public final LogFormat logFormat;
    public final CLogWriter writer;
    public final DeviceInfo deviceInfo;

    public CLogEnv(Context context, File logDir, File uploadDir, SharedPreferences sharedPreferences, WorkManager workManager, long rotateIntervalMs, LogFormat logFormat, CLogWriter writer, DeviceInfo deviceInfo) {
        this.context = context;
        this.logDir = logDir;
        this.uploadDir = uploadDir;
        this.sharedPreferences = sharedPreferences;
        this.workManager = workManager;
        this.rotateIntervalMs = rotateIntervalMs;
        this.logFormat = logFormat;
        this.writer = writer;
        this.deviceInfo = deviceInfo;
    }
}
