/*
 * Converts between the public CrashDetectionStatus and the CrashSettingsEntity row stored by
 * CrashSettingsDaoImpl.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus;
import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity;

public final class CrashSettingsMapper {

    public static final CrashSettingsEntity toEntity(CrashDetectionStatus crashDetectionStatus) {
        Intrinsics.checkNotNullParameter(crashDetectionStatus, "<this>");
        // Always writes id 0, so repeated inserts with INSERT OR REPLACE overwrite one row. The
        // device flag is boxed here and is never null on this path.
        return new CrashSettingsEntity(0L, crashDetectionStatus.isEnabledForAccount(), Boolean.valueOf(crashDetectionStatus.isEnabledForDevice()));
    }

    // A missing device flag counts as enabled.
    public static final CrashDetectionStatus toStatus(CrashSettingsEntity crashSettingsEntity) {
        Intrinsics.checkNotNullParameter(crashSettingsEntity, "<this>");
        Boolean enabledForDevice = crashSettingsEntity.isEnabledForDevice();
        // The account flag is copied as is and may stay null. For example, the entity (0, null,
        // null) becomes the status (null, true).
        return new CrashDetectionStatus(crashSettingsEntity.isEnabledForAccount(), enabledForDevice != null ? enabledForDevice.booleanValue() : true);
    }
}
