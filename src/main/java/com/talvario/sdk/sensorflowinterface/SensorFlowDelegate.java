package com.talvario.sdk.sensorflowinterface;

import java.util.Map;

/**
 * What the sensor flow library asks of its host: identity, battery and time zone, storing its
 * output, and downloading the models it needs.
 */
public interface SensorFlowDelegate {
    String getDeviceId();

    String getSdkVersion();

    void onAlgorithmStateChanged();

    void pushToTick(String key, Map<String, Object> data);

    double getBatteryPercentage();

    String getTimeZone();

    void requestModelServiceDownload(int requestId, String modelType, String modelName, String modelVersion,
                                     String destinationDirectory, String destinationFileName);

    void cancelModelServiceDownload(int requestId);

    void onSensorFlowOutput(String algorithm, String type, Map<String, Object> data, boolean sendToServer);
}
