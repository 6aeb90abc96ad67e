/*
 * Converts a polling configuration API model into its database entity, copying the state and
 * scaling interval and maximum time to milliseconds.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity;
import com.talvario.mobilesdk.crash.internal.network.crashsettings.model.CrashPollingConfigurationApiModel;

import java.util.concurrent.TimeUnit;

public final class CrashPollingConfigurationMapperKt {
    // The API model carries seconds, the entity stores milliseconds.
    public static final CrashPollingConfigurationEntity toEntity(CrashPollingConfigurationApiModel model) {
        TimeUnit unit = TimeUnit.SECONDS;
        // For example, an interval of 30 and a max of 600 become 30000 and 600000;
        // TimeUnit.toMillis saturates at Long.MAX_VALUE rather than overflowing.
        return new CrashPollingConfigurationEntity(model.getState(), unit.toMillis(model.getInterval()),
                unit.toMillis(model.getMax()));
    }
}
