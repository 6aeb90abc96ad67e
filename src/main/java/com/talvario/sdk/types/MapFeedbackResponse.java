package com.talvario.sdk.types;

/**
 * Answer to trip map feedback; it carries only the outcome.
 */
public class MapFeedbackResponse extends AppServerResponse {
}
