/*
 * Stand-in for the native filter engine (libFilterEngine), which can't be had. It does the plain
 * part of the job in Java: keeps the engine clock (and the server clock once a server timestamp is
 * pushed), writes every pushed sample and JSON entry as one line of the current tick file as it comes
 * (kept beside the cache directory while open), and on closeFile ends that file, moves it into the cache
 * directory and returns its path. It detects no trips or impacts, so the listeners are never called with events.
 */
package com.talvario.FilterEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterEngine implements FilterEngineIF {
    private FilterEngineLogger logger;
    private int logLevel;
    private File cacheDir;
    private boolean enabled;
    private int rateHz;
    private boolean clockJumpsAllowed;
    private DuplicateListener duplicateListener;
    private EngineEventListener eventListener;
    private long serverOffsetMicros;
    private boolean serverTimeReady;
    private Writer tickWriter;
    private File tickFile;
    private final List<String> closedFiles = new ArrayList<>();

    @Override
    public synchronized void setLogger(FilterEngineLogger logger) {
        this.logger = logger;
    }

    @Override
    public synchronized void setLogLevel(int level) {
        this.logLevel = level;
    }

    @Override
    public synchronized void initialize(String cacheDir, String etcDir, int bufferSeconds, boolean enabled) {
        this.cacheDir = new File(cacheDir);
        this.cacheDir.mkdirs();
        this.enabled = enabled;
        log(3, "initialized in " + cacheDir);
    }

    @Override
    public synchronized void configureOneCmt(boolean useGps, boolean enableLogging, boolean enableUploads,
                                             boolean enableServerTime, boolean enableDiagnostics,
                                             boolean enableBackground, String deviceId, int loggingLevel,
                                             boolean enableVerbose) {
        writeLine("config", "{\"device\":\"" + deviceId + "\",\"gps\":" + useGps + "}");
    }

    @Override
    public synchronized void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener) {
        this.duplicateListener = duplicateListener;
        this.eventListener = engineEventListener;
    }

    @Override
    public synchronized void setSensorFlowListener(EngineEventListener engineEventListener) {
        this.eventListener = engineEventListener;
    }

    @Override
    public synchronized void setRate(int rateHz) {
        this.rateHz = rateHz;
    }

    @Override
    public synchronized void allowClockJumps(boolean allow) {
        this.clockJumpsAllowed = allow;
    }

    @Override
    public long getClockInMicros() {
        return System.nanoTime() / 1000L;
    }

    @Override
    public synchronized void pushServerTimestamp(long timestampMillis) {
        serverOffsetMicros = timestampMillis * 1000L - getClockInMicros();
        serverTimeReady = true;
    }

    @Override
    public synchronized boolean servtimeReady() {
        return serverTimeReady;
    }

    @Override
    public synchronized long servtimeMicros() {
        return getClockInMicros() + serverOffsetMicros;
    }

    @Override
    public synchronized void pushEvent(int sensorType, long timestamp, float[] values) {
        writeLine("s" + sensorType, timestamp + " " + Arrays.toString(values));
    }

    @Override
    public synchronized void pushJSON(String key, String json) {
        writeLine(key, json);
    }

    @Override
    public synchronized void pushJSONListEntry(String key, String json) {
        writeLine(key, json);
    }

    @Override
    public synchronized void pushJSONCompensatingLag(String key, String json) {
        writeLine(key, json);
    }

    @Override
    public synchronized void pushLocationAsJSON(String json, boolean isGps) {
        writeLine(isGps ? "gps" : "location", json);
    }

    @Override
    public synchronized void pushRawTagPacket(byte[] packet, String mac) {
        writeLine("tag", mac + " " + packet.length);
    }

    @Override
    public synchronized int pushRawTagStatus(byte[] status) {
        writeLine("tagstatus", String.valueOf(status.length));
        return status.length;
    }

    @Override
    public synchronized void flagTagSeriesBreak() {
        writeLine("tagbreak", "");
    }

    @Override
    public synchronized void tagDisconnected() {
        writeLine("tagdisconnected", "");
    }

    /** Ends the current tick file and returns its path, or "" when nothing was written. */
    @Override
    public synchronized String closeFile() {
        if (tickWriter == null) {
            return "";
        }
        try {
            tickWriter.close();
        } catch (IOException e) {
            log(2, "closing tick file failed: " + e);
        }
        tickWriter = null;
        // a finished file moves into the cache directory, where the engine collects finished files
        File closed = new File(cacheDir, tickFile.getName());
        if (!tickFile.renameTo(closed)) {
            log(2, "moving tick file failed: " + tickFile);
            closed = tickFile;
        }
        String path = closed.getAbsolutePath();
        closedFiles.add(path);
        return path;
    }

    /** The closed tick files from index from (inclusive) to to (exclusive), one path a line. */
    @Override
    public synchronized String retrieveTicksHistory(int from, int to) {
        int end = Math.min(to, closedFiles.size());
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, from); i < end; i++) {
            sb.append(closedFiles.get(i)).append('\n');
        }
        return sb.toString();
    }

    /** Forgets the oldest ticks closed files and returns how many remain. */
    @Override
    public synchronized String updateTicksHistory(int ticks) {
        for (int i = 0; i < ticks && !closedFiles.isEmpty(); i++) {
            closedFiles.remove(0);
        }
        return String.valueOf(closedFiles.size());
    }

    private void writeLine(String key, String value) {
        if (!enabled || cacheDir == null) {
            return;
        }
        try {
            if (tickWriter == null) {
                File open = new File(cacheDir.getParentFile(), cacheDir.getName() + "-open");
                open.mkdirs();
                tickFile = new File(open, "ticks_" + System.currentTimeMillis() + ".txt");
                tickWriter = new FileWriter(tickFile, true);
            }
            tickWriter.write(getClockInMicros() + "\t" + key + "\t" + value + "\n");
            tickWriter.flush();
        } catch (IOException e) {
            log(2, "writing tick file failed: " + e);
        }
    }

    private void log(int level, String message) {
        if (logger != null && level <= Math.max(logLevel, 1)) {
            logger.logFilterEngine(level, message);
        }
    }
}
