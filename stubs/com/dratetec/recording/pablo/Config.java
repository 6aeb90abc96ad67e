/*
 * Stand-in for the Pablo recording engine's configuration (native library, not published): holds
 * the values the project's code sets so the stand-in engine can read them.
 */
package com.dratetec.recording.pablo;

public class Config {
    private double accelerometerDownsamplingPeriod;
    private double calibratedMagnetometerDownsamplingPeriod;
    private double gravityDownsamplingPeriod;
    private double gyroscopeDownsamplingPeriod;
    private double pressureDownsamplingPeriod;
    private double quaternionDownsamplingPeriod;
    private double rawMagnetometerDownsamplingPeriod;
    private double userAccelerationDownsamplingPeriod;
    private boolean detectCrash;
    private boolean detectCrashWithoutGps;
    private boolean detectHardBrakes;
    private boolean performDownsampling;
    private boolean enableExperimentalAlgorithms;

    public void setAccelerometerDownsamplingPeriod(double value) { accelerometerDownsamplingPeriod = value; }
    public void setCalibratedMagnetometerDownsamplingPeriod(double value) { calibratedMagnetometerDownsamplingPeriod = value; }
    public void setGravityDownsamplingPeriod(double value) { gravityDownsamplingPeriod = value; }
    public void setGyroscopeDownsamplingPeriod(double value) { gyroscopeDownsamplingPeriod = value; }
    public void setPressureDownsamplingPeriod(double value) { pressureDownsamplingPeriod = value; }
    public void setQuaternionDownsamplingPeriod(double value) { quaternionDownsamplingPeriod = value; }
    public void setRawMagnetometerDownsamplingPeriod(double value) { rawMagnetometerDownsamplingPeriod = value; }
    public void setUserAccelerationDownsamplingPeriod(double value) { userAccelerationDownsamplingPeriod = value; }
    public void setDetectCrash(boolean value) { detectCrash = value; }
    public void setDetectCrashWithoutGps(boolean value) { detectCrashWithoutGps = value; }
    public void setDetectHardBrakes(boolean value) { detectHardBrakes = value; }
    public void setPerformDownsampling(boolean value) { performDownsampling = value; }
    public void setEnableExperimentalAlgorithms(boolean value) { enableExperimentalAlgorithms = value; }

    public boolean getDetectCrash() { return detectCrash; }
    public boolean getPerformDownsampling() { return performDownsampling; }

    /** Releases the native configuration; nothing to release in the stand-in. */
    public void delete() {
    }
}
