/*
 * Stand-in for the Pablo recording engine (com.dratetec.recording.pablo): a native library that
 * down-samples sensor streams and detects crashes and hard brakes on the device. It is not
 * published, so this plain stand-in accepts every sample the project's code feeds it, counts them,
 * and never reports a crash.
 */
package com.dratetec.recording.pablo;

public class Pablo {
    private static int logLevel;
    private static PabloLogger logger;

    private Config config;
    private final PabloDelegate delegate;
    private long samples;
    private boolean deleted;

    public Pablo(Config config, PabloDelegate delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogger(PabloLogger pabloLogger) {
        logger = pabloLogger;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public PabloDelegate getDelegate() {
        return delegate;
    }

    /** Number of samples taken since creation. */
    public long getSampleCount() {
        return samples;
    }

    private void take() {
        if (!deleted) {
            samples++;
        }
    }

    public void processAccelerometer(double timestamp, float x, float y, float z) { take(); }
    public void processUserAcceleration(double timestamp, float x, float y, float z) { take(); }
    public void processGravity(double timestamp, float x, float y, float z) { take(); }
    public void processGyroscope(double timestamp, float x, float y, float z) { take(); }
    public void processPressure(double timestamp, float pressure) { take(); }
    public void processQuaternion(double timestamp, float w, float x, float y, float z) { take(); }
    public void processRawMagnetometer(double timestamp, float x, float y, float z, int accuracy, int computedBias,
            float xBias, float yBias, float zBias) { take(); }
    public void processActivity(double timestamp, double automotive, double biking, double onFoot, double stationary,
            double other) { take(); }
    public void processGps(double timestamp, double speed, double latitude, double longitude, double horizontalAccuracy,
            double altitude, double course) { take(); }
    public void processTrackingState(double timestamp, String trackingState) { take(); }
    public void processInfraction(double timestamp, String type, double value) { take(); }

    /** Flushes buffered samples; the stand-in buffers none. */
    public void flush() {
    }

    /** Releases the native engine; later samples are ignored. */
    public void delete() {
        deleted = true;
    }
}
