/*
 * Wraps the native "sensorflow" library. init creates the data directory, collects bundled .model
 * and .config asset names and asks the native side for an instance whose handle is kept in
 * nativeHandle. The add methods, getAlgorithmStates, setRemoteConfig and the download and sensor
 * notifications forward to static natives with that handle and throw while it is 0, so init must
 * come first. Impact callbacks arrive as JSON, are parsed with Gson, posted to the handler and
 * passed back to native code only while a handle still exists. release, also run from finalize,
 * frees the native instance and drops the engine and handler.
 */
package com.talvario.sdk.sensorflow;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import androidx.annotation.Keep;

import com.talvario.FilterEngine.EngineEventListener;
import com.talvario.FilterEngine.FilterEngineIF;
import com.talvario.sdk.sensorflowinterface.SensorFlow;
import com.talvario.sdk.sensorflowinterface.SensorFlowAlgorithmState;
import com.talvario.sdk.sensorflowinterface.SensorFlowDelegate;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;
import com.talvario.sdk.sensorflowinterface.SensorFlowSensorType;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SensorFlowImpl implements SensorFlow, EngineEventListener {
    /**
     * Asset folder listed by init; only file names ending in .model or .config from it are handed
     * to the native side.
     */
    public static final String ASSETS_DIRECTORY = "com.talvario.sdk.sensorflow.model";
    /**
     * Subfolder created under the app's data directory and passed to the native side as a path.
     */
    public static final String DATA_DIRECTORY = "com.talvario.sdk.sensorflow";
    /**
     * Static, so all instances share it and the latest init replaces it; while null, Java-side
     * errors are not logged.
     */
    public static SensorFlowLogger logger;
    public AssetManager assetManager;
    public Handler handler;
    public FilterEngineIF filterEngine;
    /**
     * 0 means no native instance: init sets it, release resets it, and most forwarding methods
     * check it through requireNativeHandle.
     */
    public long nativeHandle = 0;

    static {
        System.loadLibrary("sensorflow");
        SensorFlowLogLevel level = SensorFlowLogLevel.ERROR;
    }

    /**
     * The native side reports each state as an int used as an ordinal; a value of 2 maps to
     * algorithmStates[2], and a value outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static SensorFlowAlgorithmState toAlgorithmState(
            SensorFlowAlgorithmState[] algorithmStates, Map.Entry<String, Integer> entry)
    {
       return algorithmStates[entry.getValue()];
    }

    /**
     * Each handle parameter is the value returned by newSensorFlow and selects the native
     * instance.
     */
    private static native void addAccelerometer(long handle, double time, double x, double y, double z);
    private static native void addGyroscope(long handle, double time, double x, double y, double z);
    private static native void addMagnetometer(long handle, double time, double x, double y, double z);
    private static native void addUserAcceleration(long handle, double time, double x, double y, double z);
    private static native void addQuaternion(long handle, double time, double x, double y, double z, double w);
    private static native void addLocation(
            long handle,
            double time,
            double latitude,
            double longitude,
            double altitude,
            double horizontalAccuracy,
            double verticalAccuracy,
            double speed,
            double direction,
            double speedAccuracy,
            double directionAccuracy,
            boolean isValidFlag);
    private static native void addPressure(
            long handle,
            double time,
            double kpa);
    private static native void deleteSensorFlow(long handle);
    private static native Map<String, Integer> getAlgorithmStates(long handle);
    private static native String moduleVersion();

    // @formatter:off
    private static native long newSensorFlow(
        SensorFlowImpl wrapper,
        String dataDir,
        List<String> modelFiles,
        SensorFlowDelegate delegate,
        FilterEngineIF filterEngine,
        AssetManager manager
    );
    // @formatter:on

    private static native void onFilterEngineImpact(long handle, boolean isTag, double time, int secondsAgo);
    private static native void onModelServiceDownloadCompleted(long handle, int state, boolean resumable);
    private static native void onSensorCollectionChanged(long handle, long flags);
    private static native void setModuleLogger(SensorFlowLogger logger);
    private static native void setModuleLogLevel(int level);
    private static native void setRemoteConfig(long handle, Map<String, ?> settings);

    @Keep
    public static class ImpactEvent {
        @SerializedName("time")
        public double time;

        @SerializedName("seconds_ago")
        public int secondsAgo;

        private ImpactEvent() {
        }
    }

    public final long requireNativeHandle() {
        long handle = nativeHandle;
        if (handle == 0) {
            throw new RuntimeException("Object is not initialized.");
        }
        return handle;
    }

    /**
     * Called from the two impact callbacks below. Any failure, including malformed JSON, a null
     * parse result or a null handler after release, is caught and logged rather than thrown back
     * to the caller.
     */
    public final void onImpactEvent(boolean isTag, String json) {
        try {
            ImpactEvent event = new Gson().fromJson(json, ImpactEvent.class);
            if (event != null) {
                // Posting moves native delivery onto the handler's thread, so the event reaches
                // native code only when the handler runs it.
                this.handler.post(() -> dispatchImpact(isTag, event));
            } else {
                throw new RuntimeException("Gson.fromJson returned null.");
            }
        }
        catch (Exception ex) {
            if (logger != null) {
                logger.logSensorFlow(
                        SensorFlowLogLevel.ERROR,
                        "SensorFlowImpl.onImpactEvent", "Invalid impact event data. " + ex.getMessage());
            }
        }
    }

    private void dispatchImpact(boolean isTag, ImpactEvent event) {
        // The handle is read again on the handler's thread because release may have run after the
        // event was posted; with a handle of 0 the event is dropped, and native errors are
        // swallowed.
        var handle = nativeHandle;
        if (handle != 0) try {
            onFilterEngineImpact(handle, isTag, event.time, event.secondsAgo);
        }
        catch (Exception ignored) {
            // ignore exceptions.
        }
    }

    @Override
    public final synchronized void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * The add methods throw RuntimeException before init or after release, via
     * requireNativeHandle.
     */
    @Override
    public void addAccelerometer(double time, double x, double y, double z) {
        addAccelerometer(requireNativeHandle(), time, x, y, z);
    }

    @Override
    public void addGyroscope(double time, double x, double y, double z) {
        addGyroscope(requireNativeHandle(), time, x, y, z);
    }

    @Override
    public void addMagnetometer(double time, double x, double y, double z) {
        addMagnetometer(requireNativeHandle(), time, x, y, z);
    }

    @Override
    public void addUserAcceleration(double time, double x, double y, double z) {
        addUserAcceleration(requireNativeHandle(), time, x, y, z);
    }

    @Override
    public void addQuaternion(double time, double x, double y, double z, double w) {
        addQuaternion(requireNativeHandle(), time, x, y, z, w);
    }

    @Override
    public void addLocation(
            double time,
            double latitude,
            double longitude,
            double altitude,
            double horizontalAccuracy,
            double verticalAccuracy,
            double speed,
            double direction,
            double speedAccuracy,
            double directionAccuracy,
            boolean useValid)
    {
        addLocation(requireNativeHandle(),
                time,
                latitude,
                longitude,
                altitude,
                horizontalAccuracy,
                verticalAccuracy,
                speed,
                direction,
                speedAccuracy,
                directionAccuracy,
                useValid);
    }

    @Override
      public void addPressure(double timestamp, double value){
        addPressure(requireNativeHandle(), timestamp, value);
    }

    @Override
    public Map<String, SensorFlowAlgorithmState> getAlgorithmStates() {
        // values() is taken once per call and reused for each entry; the result keeps the native
        // map's keys and replaces each int with the enum at that ordinal, e.g. a key mapped to 0
        // gets the first constant.
        final SensorFlowAlgorithmState[] values = SensorFlowAlgorithmState.values();
        return getAlgorithmStates(requireNativeHandle())
                .entrySet()
                .stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        entry -> toAlgorithmState(values, entry)));
    }

    @Override
    public String getVersion() {
        return moduleVersion();
    }

    @Override
    public void onModelServiceDownloadCompleted(int state, boolean useResumable) {
        onModelServiceDownloadCompleted(requireNativeHandle(), state, useResumable);
    }

    @Override
    public void onSensorCollectionChanged(Set<? extends SensorFlowSensorType> enabledSensors) {
        // Each enabled sensor sets the bit at its enum ordinal, e.g. sensors with ordinals 0 and 3
        // give 1 | 8 = 9, and an empty set gives 0. A long holds bit positions 0 to 63.
        long flags = 0;
        for (SensorFlowSensorType sensor : enabledSensors) {
            flags |= 1L << sensor.ordinal();
        }
        onSensorCollectionChanged(requireNativeHandle(), flags);
    }

    @Override
    public void init(
            Context context,
            Handler eventHandler,
            SensorFlowLogLevel logLevel,
            SensorFlowLogger moduleLogger,
            SensorFlowDelegate delegate,
            FilterEngineIF engine)
    {
        // A second init without release in between throws; after release the object can be
        // initialised again.
        if (nativeHandle != 0) {
            throw new RuntimeException("Object has already been initialized.");
        }
        logger = moduleLogger;
        setModuleLogger(moduleLogger);
        setModuleLogLevel(logLevel.ordinal());

        assetManager = context.getAssets();
        handler = eventHandler;
        filterEngine = engine;

        final var appInfo = context.getApplicationInfo();
        final var dataDir = new File(appInfo.dataDir, DATA_DIRECTORY);
        // isDirectory is checked first so an existing folder skips mkdirs; a failed creation
        // throws with nativeHandle still 0 while the fields above are already set.
        if (!dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new RuntimeException("Cannot create directory: " + dataDir);
        }
        ArrayList<String> modelFiles = new ArrayList<>();
        try {
            // Names are relative to the asset folder; a null listing or an IOException leaves the
            // list empty, and the native instance is still created with no model files.
            String[] files = assetManager.list(ASSETS_DIRECTORY);
            if (files != null) {
                modelFiles.ensureCapacity(files.length);
                for (String file : files) {
                    if (file.endsWith(".model") || file.endsWith(".config")) {
                        modelFiles.add(file);
                    }
                }
            }
        } catch (IOException ignored) {
            // ignore errors here.
        }
        // The handle is stored only after the native call returns, so a failure there leaves the
        // object uninitialised.
        nativeHandle = newSensorFlow(
                this,
                dataDir.getPath(),
                modelFiles,
                delegate,
                engine,
                assetManager);
    }

    @Override
    public void release() {
        // Zeroing the handle right after deletion makes later forwarding calls throw instead of
        // reaching a freed instance.
        if (nativeHandle != 0) {
            deleteSensorFlow(nativeHandle);
            nativeHandle = 0;
        }
        if (filterEngine != null) {
            try {
                // Detaching the listener stops the engine calling this object; any error is
                // ignored so the rest of release still runs.
                filterEngine.setSensorFlowListener(null);
            } catch (Exception ignored) {
                // ignore errors
            }
            filterEngine = null;
        }
        handler = null;
    }

    @Override
    public void setLogLevel(SensorFlowLogLevel level) {
        setModuleLogLevel(level.ordinal());
    }

    @Override
    public void setRemoteConfig(Map<String, ?> settings) {
        setRemoteConfig(requireNativeHandle(), settings);
    }

    /**
     * Registers this object as the engine's listener, or removes it when enable is false; it needs
     * the engine set by init, and failures are only logged.
     */
    public void enableFilterEngineNotifications(boolean enable) {
        try {
            if (filterEngine == null) {
                if (logger != null) {
                    logger.logSensorFlow(
                            SensorFlowLogLevel.ERROR,
                            "SensorFlowImpl.enableFilterEngineNotifications",
                            "FilterEngine is not configured, cannot enable notifications.");
                }
                return;
            }
            filterEngine.setSensorFlowListener(enable ? this : null);
        } catch (Exception ex) {
            if (logger != null) {
                logger.logSensorFlow(
                        SensorFlowLogLevel.ERROR,
                    "SensorFlowImpl.enableFilterEngineNotifications",
                    "Cannot set FilterEngine event listener. " + ex.getMessage());
            }
        }
    }

    @Override
    public int onPhoneImpactEvent(String json) {
        onImpactEvent(false, json);
        // The return value is always 0, whatever happens to the event.
        return 0;
    }

    @Override
    public int onTagImpactEvent(String json) {
        onImpactEvent(true, json);
        return 0;
    }

    @Override
    public int onEngineEvent(int code, int value) {
        return 0;
    }
}
