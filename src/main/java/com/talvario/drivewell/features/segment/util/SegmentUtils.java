package com.talvario.drivewell.features.segment.util;

import app.sensor.Intrinsics;

import com.talvario.drivewell.features.segment.model.AnalyticsEventProperties;
import com.talvario.drivewell.features.segment.model.IntegrationOptions;
import com.talvario.drivewell.features.segment.model.IntegrationOptionsSetup;
import com.segment.analytics.A_2;
import com.segment.analytics.u_2;

import java.util.List;
import java.util.Map;

public final class SegmentUtils {
    private static final String ACTION_KEY = "action";
    private static final String CATEGORY_KEY = "category";
    public static final SegmentUtils INSTANCE = new SegmentUtils();
    private static final String LABEL_KEY = "label";
    private static final String SESSION_ID_KEY = "session";
    public static final String TAG = "SegmentUtils";
    private static final String VALUE_KEY = "value";

    private SegmentUtils() {
    }

    /**
     * With no integration list, "All" takes the enable flag itself. With a list, "All" takes the
     * opposite flag and each listed key takes the flag, so enable=true turns on only the listed
     * ones and enable=false turns off only the listed ones.
     */
    public final u_2 toSegmentOptions(IntegrationOptionsSetup integrationOptionsSetup) {
        Intrinsics.checkNotNullParameter(integrationOptionsSetup, "<this>");
        u_2 segmentOptions = new u_2();
        List<IntegrationOptions> integrations = integrationOptionsSetup.getIntegrations();
        if (integrations == null) {
            segmentOptions.a("All", integrationOptionsSetup.getEnableIntegrations());
        } else {
            segmentOptions.a("All", !integrationOptionsSetup.getEnableIntegrations());
            for (IntegrationOptions integrationOptions : integrations) {
                segmentOptions.a(integrationOptions.getIntegrationKey().getKey(), integrationOptionsSetup.getEnableIntegrations());
                Map<String, Object> options = integrationOptions.getOptions();
                // Per-integration settings are stored under the same key, replacing the boolean
                // written just above it, so a listed integration with options ends up holding its
                // option map instead.
                if (options != null) {
                    segmentOptions.a.put(integrationOptions.getIntegrationKey().getKey(), options);
                }
            }
        }
        return segmentOptions;
    }

    /**
     * Copies the five event fields into analytics properties under fixed keys; the value comes
     * first and the key second in each f call.
     */
    public final A_2 toSegmentProperties(AnalyticsEventProperties analyticsEventProperties) {
        Intrinsics.checkNotNullParameter(analyticsEventProperties, "<this>");
        A_2 segmentProperties = new A_2();
        segmentProperties.f(analyticsEventProperties.getCategory(), "category");
        segmentProperties.f(analyticsEventProperties.getLabel(), LABEL_KEY);
        segmentProperties.f(analyticsEventProperties.getAction(), ACTION_KEY);
        segmentProperties.f(analyticsEventProperties.getValue(), "value");
        segmentProperties.f(analyticsEventProperties.getSessionId(), "session");
        return segmentProperties;
    }
}
