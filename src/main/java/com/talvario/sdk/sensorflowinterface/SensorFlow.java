/*
 * init hands the library an Android Context, a Handler for events, a log level, a logger, the
 * SensorFlowDelegate and a FilterEngineIF. The add methods push timestamped samples. The remaining
 * calls change configuration, report model downloads and sensor changes, query state, and release.
 */
package com.talvario.sdk.sensorflowinterface;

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

/**
 * The sensor flow library: feed it sensor samples and locations, configure it, and read its
 * algorithms' states.
 */
public interface SensorFlow {
    /**
     * Each three-axis sample takes its time first, then x, y and z as doubles.
     */
    void addAccelerometer(double time, double x, double y, double z);
    void addGyroscope(double time, double x, double y, double z);
    void addMagnetometer(double time, double x, double y, double z);
    void addUserAcceleration(double time, double x, double y, double z);
    /**
     * Four components with w last, unlike the three-axis samples.
     */
    void addQuaternion(double time, double x, double y, double z, double w);
    /**
     * Eleven values: position, altitude, horizontal and vertical accuracy, speed, direction and
     * their two accuracies, then the useValid flag.
     */
    void addLocation(double time, double latitude, double longitude, double altitude, double horizontalAccuracy, double verticalAccuracy, double speed, double direction, double speedAccuracy, double directionAccuracy, boolean useValid);
    void addPressure(double timestamp, double value);
    /**
     * Keyed by String, one SensorFlowAlgorithmState per entry.
     */
    Map<String, SensorFlowAlgorithmState> getAlgorithmStates();
    String getVersion();
    void onModelServiceDownloadCompleted(int state, boolean useResumable);
    /**
     * Takes the full set of enabled sensors rather than a single change, as a wildcard set the
     * method can only read from.
     */
    void onSensorCollectionChanged(Set<? extends SensorFlowSensorType> enabledSensors);
    void init(Context context, Handler eventHandler, SensorFlowLogLevel logLevel, SensorFlowLogger moduleLogger, SensorFlowDelegate delegate, FilterEngineIF engine);
    void release();
    void setLogLevel(SensorFlowLogLevel level);
    void setRemoteConfig(Map<String, ?> settings);
}
