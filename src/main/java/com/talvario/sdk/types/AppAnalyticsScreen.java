package com.talvario.sdk.types;

/**
 * A screen or event as analytics names it: its category string.
 */
public interface AppAnalyticsScreen {
    String getCategory();
}
