package com.talvario.sdk.types;

/**
 * Thrown when an analytics event is invalid: all of category, action and label missing, or a
 * property that is malformed or too long.
 */
public class AppAnalyticsException extends Exception {
    public enum AppAnalyticsErrorType {
        ALL_ANALYTICS_FIELDS_ARE_NULL,
        MALFORMATTED_APP_ANALYTICS_STRING_PROPETY,
        APP_ANALYTICS_STRING_PROPERRTY_LENGTH
    }

    public final AppAnalyticsErrorType errorType;

    public AppAnalyticsException(AppAnalyticsErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }
}
