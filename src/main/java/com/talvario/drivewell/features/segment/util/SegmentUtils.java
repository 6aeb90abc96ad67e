/*
 * Stateless singleton that turns the app's analytics setup and event models into Segment library
 * objects: integration on/off options and event properties. Both methods take their input as a
 * Kotlin receiver, so a null argument fails the non-null check under the name "<this>".
 */
package com.talvario.drivewell.features.segment.util;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.features.segment.model.AnalyticsEventProperties;
import com.talvario.drivewell.features.segment.model.IntegrationOptions;
import com.talvario.drivewell.features.segment.model.IntegrationOptionsSetup;
import com.segment.analytics.Properties;
import com.segment.analytics.Options;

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
     * Builds Options in one of two ways: it switches every integration at once through the "All"
     * key, or, when a list is given, it sets "All" to the opposite of the flag and sets each
     * listed integration to the flag itself.
     */
    public final Options toSegmentOptions(IntegrationOptionsSetup integrationOptionsSetup) {
        Intrinsics.checkNotNullParameter(integrationOptionsSetup, "<this>");
        Options segmentOptions = new Options();
        List<IntegrationOptions> integrations = integrationOptionsSetup.getIntegrations();
        // With no list, the enable flag applies to every integration alike.
        if (integrations == null) {
            segmentOptions.setIntegration("All", integrationOptionsSetup.getEnableIntegrations());
        } else {
            // Example: with enable false and one listed entry, All becomes true and that entry
            // false, so only the listed ones are switched off. An empty list still flips All, so
            // enable true with no entries turns everything off.
            segmentOptions.setIntegration("All", !integrationOptionsSetup.getEnableIntegrations());
            for (IntegrationOptions integrationOptions : integrations) {
                segmentOptions.setIntegration(integrationOptions.getIntegrationKey().getKey(), integrationOptionsSetup.getEnableIntegrations());
                Map<String, Object> options = integrationOptions.getOptions();
                // Per-integration settings are attached only when present; a null map leaves just
                // the on/off flag for that key.
                if (options != null) {
                    segmentOptions.setIntegrationOptions(integrationOptions.getIntegrationKey().getKey(), options);
                }
            }
        }
        return segmentOptions;
    }

    /**
     * Copies the five event fields into analytics properties under fixed keys; the key comes
     * first and the value second in each putValue call.
     */
    public final Properties toSegmentProperties(AnalyticsEventProperties analyticsEventProperties) {
        Intrinsics.checkNotNullParameter(analyticsEventProperties, "<this>");
        Properties segmentProperties = new Properties();
        segmentProperties.putValue("category", analyticsEventProperties.getCategory());
        segmentProperties.putValue(LABEL_KEY, analyticsEventProperties.getLabel());
        segmentProperties.putValue(ACTION_KEY, analyticsEventProperties.getAction());
        segmentProperties.putValue("value", analyticsEventProperties.getValue());
        segmentProperties.putValue("session", analyticsEventProperties.getSessionId());
        return segmentProperties;
    }
}
