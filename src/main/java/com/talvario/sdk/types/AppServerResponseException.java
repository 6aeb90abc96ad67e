/*
 * Network exception for an error response from the app server, carrying its code, message, details
 * and conflict info next to the HTTP status held by NetworkException.
 */
package com.talvario.sdk.types;

public class AppServerResponseException extends NetworkException {

    public final AppServerErrorCode errorCode;
    public final String errorMessage;
    public final String errorDetails;
    public final AppServerErrorInfo errorInfo;

    public AppServerResponseException(int httpCode, AppServerErrorCode errorCode,
                                      AppServerErrorInfo errorInfo,
                                      String errorMessage, String errorDetails) {
        super(httpCode);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
    }

    @Override
    public String getMessage() {
        // For HTTP 409 and message "taken" the result is "[409, <errorCode>, taken]". A null
        // message gives "[409, <errorCode>]". Details and info appear only in toString.
        StringBuilder sb = new StringBuilder("[" + httpCode + ", " + errorCode);
        if (errorMessage != null) {
            sb.append(", " + errorMessage);
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "AppServerResponseException{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorDetails='" + errorDetails + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", httpCode=" + httpCode +
                '}';
    }
}
