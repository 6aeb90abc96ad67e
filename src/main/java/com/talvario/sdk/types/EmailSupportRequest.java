package com.talvario.sdk.types;

/**
 * A message to support (POST /mobile/v3/email_support), with the user's email to answer to.
 */
public class EmailSupportRequest {
    public final String message;
    public String email;

    public EmailSupportRequest(String message, String email) {
        this.message = message;
        this.email = email;
    }

    public EmailSupportRequest(String message) {
        this(message, null);
    }
}
