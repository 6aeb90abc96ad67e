package com.talvario.sdk.types;

/**
 * Answer to a support message; it carries only the outcome.
 */
public class EmailSupportResponse extends AppServerResponse {
}
