/*
 * Appends formatted log lines to one current file, "clog" in logDir, opening it lazily on the
 * first write, or on a flush after one. Creating a new file increments a file index kept in
 * SharedPreferences and starts the file with an open session marker. rotate writes a close marker
 * and closes the writer, then finalizeRotation compresses the file into a timestamped .bz2,
 * deletes the original, moves the archive to uploadDir and cleans logDir. write2, flush, rotate
 * and finalizeRotation throw when called from any thread other than the one that built the writer.
 */
package com.talvario.sdk.clog;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

class RotatingCLogWriter implements CLogWriter {

    private static final String TAG = "CLogger";

    private final File logDir;
    private final File uploadDir;
    private final SharedPreferences prefs;
    private final LogFormatter formatter;
    private final LogFormat logFormat;
    private final long threadId;
    private final DeviceInfo deviceInfo;
    private OutputStreamWriter writer;
    /**
     * Last entry passed to write2; session markers are built from it, and flush uses it to tell
     * whether anything has been written yet.
     */
    private LogEntry currentEntry;

    // this version number is incremented on each new clog file
    // NB! This has no relation to the rotated file
    private long fileIndex = 0;

    @Override
    public void write2(@NonNull LogEntry entry) {
        checkThread();

        // Must be set before getWriter runs, because opening a new file writes an open marker
        // built from this entry.
        currentEntry = entry;
        //TODO do we really need to keep currentEntry around?

        try {
            // Failures at levels other than WARN and ERROR are dropped without any report.
            getWriter().write(formatter.format(entry, deviceInfo, fileIndex));
        } catch (IOException e) {
            // NB! DO NOT log this again with CLog! Just ignore. Otherwise we may get an infinite loop or get into big trouble

            if (entry.level == CLogLevel.WARN || entry.level == CLogLevel.ERROR) {
                String msg = "Failed to write " + entry.level + " log line " + entry.tag + " " + e;
                Log.e(TAG, msg);
            }
        }
    }

    @NonNull
    private OutputStreamWriter openWriter(@NonNull File file) throws FileNotFoundException {
        // Append mode lets a file left by an earlier run continue; because of the buffer, data
        // reaches disk only on flush or close.
        return new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file, true /* append */)));
    }

    @Override
    public LogFormat getLogFormat() {
        return logFormat;
    }

    public RotatingCLogWriter(@NonNull File logDir, @NonNull File uploadDir, @NonNull SharedPreferences prefs, @NonNull LogFormat logFormat, DeviceInfo deviceInfo) {
        this.logDir = logDir;
        this.uploadDir = uploadDir;
        this.prefs = prefs;
        this.logFormat = logFormat;
        switch (logFormat) {
            case RAW:
                this.formatter = new RawLogFormatter();
                break;
            case JSON:
                this.formatter = new JsonLogFormatter();
                break;
            default:
                CLog.w("CLogger","Unexpected logformat " + logFormat);
                this.formatter = null;
                break;
        }
        this.deviceInfo = deviceInfo;
        // The constructing thread becomes the only one checkThread accepts.
        this.threadId = Thread.currentThread().getId();

        // list the contents of the upload and write directories
        FileUtils.dumpDirList(TAG, uploadDir, "log-upload");

        FileUtils.dumpDirList(TAG, logDir, "log-write");
    }

    private void checkThread() {
        if (threadId != Thread.currentThread().getId()) {
            throw new RuntimeException("CLogger supports single-threaded access. Called from thread " + Thread.currentThread().getId() + " instead of " + threadId);
        }
    }

    @Override
    public void finalizeRotation() {
        checkThread();

        File file = getCurrentFile();

        // With no current file, compression is skipped but logDir is still cleaned.
        if (file.exists()) {
            // compress the file
            File newFile = newRotatedFile();

            FileUtils.compressFile(TAG, file, newFile, CLogConstants.COMPRESSION_LEVEL);
            file.delete();

            // move the resulting file to the upload directory
            File newLocation = new File(uploadDir, newFile.getName());
            // A failed move is retried once after one second; if that also fails, the archive
            // stays in logDir, where cleanDir runs next.
            if (!newFile.renameTo(newLocation)) {
                // sleep 1s and try again
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Log.e(TAG,"finalizeRotation", e);
                }
                if (newFile.renameTo(newLocation)) {
                    Log.i(TAG,"Rotation succeeded on second attempt");
                }
                else {
                    Log.w(TAG,"Rotation failed on second attempt! File will be deleted");
                }
            }

            newLocation.getAbsolutePath();
            newLocation.getName();
        }

        int deleteCount = FileUtils.cleanDir(TAG, logDir);
        if (deleteCount > 0) {
            Log.i(TAG, "Successfully deleted " + deleteCount + " old files in write directory");
        }
    }

    @Override
    public boolean shouldRotate() {
        File file = getCurrentFile();
        if (!file.exists()) {
            return false;
        }

        // A missing file never asks for rotation; otherwise rotation is due once the file reaches
        // the fixed byte threshold.
        return file.length() >= 5221376L;
    }

    @NonNull
    public File newRotatedFile() {
        // The archive is created in logDir and moved to uploadDir only after compression.
        return new File(logDir, Clock.now() + ".bz2");
    }

    @NonNull
    public File getCurrentFile() {
        return new File(logDir, "clog");
    }

    @NonNull
    public OutputStreamWriter getWriter() throws IOException {
        if (this.writer == null) {
            File file = getCurrentFile();

            boolean isNewFile = !file.exists();

            // The index is reloaded on every open. Example: stored 4, and the file exists, so
            // lines keep 4; if the file is new, 5 is stored and the open marker carries 5.
            fileIndex = prefs.getLong("clog_file_index_key", 0);

            writer = openWriter(file);

            if (isNewFile) {
                // a new file gets the next persisted index and starts with an open marker
                ++fileIndex;
                // apply() writes the preference asynchronously.
                prefs.edit().putLong("clog_file_index_key", fileIndex).apply();
                writer.write(formatter.formatSessionMarker(TAG, currentEntry, true, deviceInfo, fileIndex));
            }
        }
        return writer;
    }

    @Override
    public void flush() throws IOException {
        checkThread();

        // only create the file once it is used
        if (currentEntry != null) {
            // Without this check, a flush before any write would create a file holding only an
            // open marker.
            getWriter().flush();
        }
    }

    @Override
    public void rotate() throws IOException {
        checkThread();

        // A null writer means nothing was written since the last rotation, so no close marker is
        // written and no compression happens.
        if (writer != null) {
            // write close marker, close file, and finalize compression
            writer.write(formatter.formatSessionMarker(TAG, currentEntry, false, deviceInfo, fileIndex));
            writer.flush();
            writer.close();
            // Clearing the writer makes the next write reopen the path; finalizeRotation has
            // deleted the file, so it counts as new and gets a fresh index.
            writer = null;

            finalizeRotation();
        }
    }
}
