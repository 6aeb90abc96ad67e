/*
 * Declares the SDK's internal feature flags and tuning values, such as mule timing limits, upload
 * size and Bluetooth and Wi-Fi options. The static get returns one cached
 * InternalConfigExtensionsImpl, which the Companion builds from the Context passed on the first
 * call.
 */
package com.talvario.sdk;

import android.content.Context;

public interface InternalConfigExtensions {
    boolean isTagMuleModeEnabled();
    String getSensorFlowConfigJson();
    String getFilterEngineConfigJson();
    int getMaxTickUploadFileSize();
    long getMuleConnectionDelayMs();
    long getMuleIgnoreReconnectMs();
    long getMuleMaxBytesPerDay();
    int getRssiThresholdForWifiConnectionHealth();
    boolean isWiFiLoggingEnabled();
    boolean isFailFastEnabled();
    boolean isJavaSideSensorCollectionEnabled();
    boolean isPhoneTelematicsLoggingEnabled();
    boolean isFilterEngineClockJumpControlEnabled();
    boolean isTagMuleBackgroundRestrictedEnabled();
    boolean isBAudioModeInfractionEnabled();
    boolean isBInfractionEnabled();
    boolean isPhoneOnlySuppressOnWiFiEnabled();
    boolean isDuplicateServiceNotificationSkipped();
    boolean isNullServiceNotificationAllowed();
    boolean isBtScanWhileConnectedEnabled();
    boolean isBtPersistentScanEnabled();

    final class Companion {
        private static InternalConfigExtensions cachedInstance;

        private Companion() {
        }

        /**
         * Later calls return the cached instance and ignore their context argument.
         */
        public InternalConfigExtensions get(Context context) {
            if (cachedInstance == null) {
                cachedInstance = new InternalConfigExtensionsImpl(context);
            }
            return cachedInstance;
        }
    }

    /**
     * As an interface field, Companion is implicitly public, static and final.
     */
    Companion Companion = new Companion();

    static InternalConfigExtensions get(Context context) {
        return Companion.get(context);
    }
}
