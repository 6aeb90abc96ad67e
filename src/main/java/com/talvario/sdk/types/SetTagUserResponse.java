package com.talvario.sdk.types;

/**
 * Answer to switching the user between phone-only and tag recording.
 */
public class SetTagUserResponse extends AppServerResponse {
}
