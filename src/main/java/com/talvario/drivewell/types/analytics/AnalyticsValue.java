package com.talvario.drivewell.types.analytics;

/**
 * A value attached to an analytics event, in integer and string form.
 */
public interface AnalyticsValue {
    Integer getIntValue();

    String getStringValue();
}
