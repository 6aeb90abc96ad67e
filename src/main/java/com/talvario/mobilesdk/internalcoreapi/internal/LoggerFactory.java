/*
 * Builds an EventLogger bound to the given SDK key.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

public interface LoggerFactory {

  EventLogger createLogger(final String sdkKey);
}
