/*
 * Stand-in for the Java face of the native filter engine (libFilterEngine), which can't be had:
 * the members the sensor engine calls. FilterEngine is the plain Java implementation.
 */
package com.talvario.FilterEngine;

/**
 * In FilterEngine, pushes append lines to a tick file, closeFile ends it and returns its path, and
 * the history methods list and drop closed paths.
 */
public interface FilterEngineIF {
    void setLogger(FilterEngineLogger logger);

    void setLogLevel(int level);

    void initialize(String cacheDir, String etcDir, int bufferSeconds, boolean enabled);

    void configureOneCmt(boolean useGps, boolean enableLogging, boolean enableUploads, boolean enableServerTime,
                         boolean enableDiagnostics, boolean enableBackground, String deviceId, int loggingLevel,
                         boolean enableVerbose);

    void setListeners(DuplicateListener duplicateListener, EngineEventListener engineEventListener);

    void setSensorFlowListener(EngineEventListener engineEventListener);

    void setRate(int rateHz);

    void allowClockJumps(boolean allow);

    long getClockInMicros();

    void pushServerTimestamp(long timestampMillis);

    boolean servtimeReady();

    long servtimeMicros();

    void pushEvent(int sensorType, long timestamp, float[] values);

    void pushJSON(String key, String json);

    void pushJSONListEntry(String key, String json);

    void pushJSONCompensatingLag(String key, String json);

    void pushLocationAsJSON(String json, boolean isGps);

    void pushRawTagPacket(byte[] packet, String mac);

    int pushRawTagStatus(byte[] status);

    void flagTagSeriesBreak();

    void tagDisconnected();

    String closeFile();

    String retrieveTicksHistory(int from, int to);

    String updateTicksHistory(int ticks);
}
