/*
 * Read and write access to SDK settings: versions, API key, device ID and endpoint; foreground and
 * background service preferences; toasts and logging; drive detection and SVR flags, each split
 * into server-side and client-side values plus a combined query; upload and tag settings; bicycle
 * trip recording; and the minimum battery level to start a trip. All members are abstract.
 */
package com.talvario.sdk.types;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public interface Configuration {
    String getSdkVersion();
    String getAppVersion();
    String getApiKey();
    boolean hasApiKey();

    String getDeviceID();
    String getProdVersionOrDev();
    String getEndpoint();
    boolean canShowToasts();
    boolean isLogcatVerbose();
    boolean isReleaseMode();
    boolean isServiceForegroundForced();
    boolean isRunningServiceInForegroundPreferred();
    boolean isUserPreferenceServiceForeground();
    /** The trip recording service runs as a plain background service, not in the foreground. */
    boolean doesServiceRunInBackground();

    /**
     * Server values arrive as string-to-string pairs, while setConfigurationDefaults below takes
     * Object values and a forceApply flag.
     */
    void setServerConfiguration(HashMap<String, String> configuration);
    void setUserPreferenceForServiceForeground(boolean enable);
    void setRunServiceInBackground(boolean shouldRun);
    void enableToasts(boolean enable);
    void enableVerboseLogcat(boolean enable);
    /**
     * Returns a boolean result, unlike the other setters here, which return void.
     */
    boolean setActiveDriveDetector(DriveDetectorType activeDriveDetector);
    DriveDetectorType getActiveDriveDetector();

    // Drive Detection Config
    boolean isSvrEnabledByServer();
    boolean isSvrEnabledByClient();
    boolean isSvrEnabled();
    boolean isUploadOnWifiOnly();

    void setSvrEnabledByClient(boolean enabled);
    void setConfigurationDefaults(HashMap<String, Object> defaults, boolean forceApply);
    /**
     * The client's permission is set together with a location string.
     */
    void setDriveDetectionAllowedByClient(boolean allowed, String location);
    boolean isDriveDetectionAllowedByServer();
    boolean isDriveDetectionAllowedByClient();

    boolean isCustomDriveIdEnabled();

    @Deprecated
    boolean isNoLoEnabledByServer();
    @Deprecated
    boolean isNoLoEnabledByClient();
    @Deprecated
    boolean isNoLoEnabled();
    @Deprecated
    void setNoLoEnabledByClient(boolean enabled);

    Set<String> getValidCountries();

    int getVersionCode();

    boolean isManualRecordEnabled();

    void setUploadOnWifiOnly(boolean enabled);

    List<Short> getTagCompanyIds();

    boolean isFleetUser();

    /**
     * The override tag UUID is passed and returned as a raw byte array.
     */
    void setOverrideTagUuid(byte[] uuid);
    byte[] getOverrideTagUuid();

    void setRecordBicycleTrips(boolean enabled);
    boolean isRecordBicycleTrips();

    TagEncryptionMode getTagEncryptionMode();

    int getMinBatteryLevelToStartTrip();
}
