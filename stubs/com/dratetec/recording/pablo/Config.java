/*
 * Stand-in for the Pablo recording engine's configuration (native library, not published): holds
 * the values the project's code sets so the stand-in engine can read them.
 */
package com.dratetec.recording.pablo;

import android.content.Context;

import java.io.File;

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

    private File workingDirectory;
    private String crashModelName = "";

    /** The engine works in a folder of the app's private files. */
    public void initWorkingDirectory(Context context) {
        workingDirectory = new File(context.getFilesDir(), "pablo");
        workingDirectory.mkdirs();
    }

    /** Takes the crash model from the app's assets; the stand-in only records its name, if one ships. */
    public void initModelsFromApplicationAssets(Context context) throws java.io.IOException {
        String[] models = context.getAssets().list("pablo");
        crashModelName = models != null && models.length > 0 ? models[0] : "";
    }

    /** Removes what an earlier run left in the working folder. */
    public void cleanupWorkingDirectory() {
        File[] files = workingDirectory == null ? null : workingDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public String getCrashModelName() {
        return crashModelName;
    }
}
