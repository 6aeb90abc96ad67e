package com.talvario.sdk.cms.types;

/**
 * A location-services call did not answer in time.
 */
public class CmtWaitException extends RuntimeException {
    public CmtWaitException(String name, long delayMs) {
        super(name + " did not complete in " + delayMs + " ms");
    }
}
