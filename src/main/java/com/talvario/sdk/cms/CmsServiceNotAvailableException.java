package com.talvario.sdk.cms;

/**
 * Neither Google Play services nor Huawei HMS is available for location services.
 */
public class CmsServiceNotAvailableException extends RuntimeException {
    public CmsServiceNotAvailableException(String message) {
        super(message);
    }
}
