/*
 * Holds the map key for the active drive detector and reads that value back from a published
 * configuration map.
 */
package com.talvario.sdk.internal.config;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.types.DriveDetectorType;

import java.util.Map;

public final class ConfigurationPropertiesKt {
    public static final String ACTIVE_DRIVE_DETECTOR = "active_drive_detector";

    public static final DriveDetectorType getActiveDriveDetector(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Object value = map.get(ACTIVE_DRIVE_DETECTOR);
        // A missing key, a null value or a value of any other type all fall back to PHONE_ONLY;
        // for example, a String stored under the key gives PHONE_ONLY.
        DriveDetectorType driveDetectorType = value instanceof DriveDetectorType ? (DriveDetectorType) value : null;
        return driveDetectorType == null ? DriveDetectorType.PHONE_ONLY : driveDetectorType;
    }
}
