package com.talvario.sdk.types;

/**
 * Answer to a device logout; it carries only the outcome.
 */
public class DeauthorizeDeviceResponse extends AppServerResponse {
}
