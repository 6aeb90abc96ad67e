/*
 * Wraps any failure while getting client configuration in an unchecked exception and sorts it by
 * cause. UnknownHostException becomes NETWORK, TimeoutException becomes TIMEOUT, and everything
 * else stays OTHER. An optional message passed at construction replaces the inherited one in
 * getMessage.
 */
package com.talvario.drivewell.app.configuration;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ClientConfigException extends RuntimeException {
    String mMessage;
    TYPE mType;

    public enum TYPE {
        TIMEOUT,
        NETWORK,
        OTHER
    }

    public ClientConfigException(Exception exception) {
        super(exception);
        TYPE type = TYPE.OTHER;
        this.mType = type;
        this.mMessage = null;
        // The two instanceof checks run independently, but the two exception classes are
        // unrelated, so at most one of them matches.
        if (exception instanceof UnknownHostException) {
            this.mType = TYPE.NETWORK;
        }
        if (!(exception instanceof TimeoutException)) {
            return;
        }
        this.mType = TYPE.TIMEOUT;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String message = this.mMessage;
        // Without an override it uses Throwable's message, which for a cause-only constructor is
        // the cause's toString, or null when the cause is null.
        return message != null ? message : super.getMessage();
    }

    public TYPE getType() {
        return this.mType;
    }

    /**
     * The message is set after the delegating constructor, so the type sorting above still
     * applies.
     */
    public ClientConfigException(Exception exception, String message) {
        this(exception);
        this.mMessage = message;
    }
}
