package com.talvario.sdk.types;

/**
 * Answer to a PIN request; it carries only the outcome.
 */
public class RequestPinResponse extends AppServerResponse {
}
