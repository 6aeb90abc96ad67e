/*
 * Records one completed HTTP request from an OkHttp Response: the arrival time as formatted text,
 * the status code, and a request path supplied by the caller.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.util.StringUtils;

import okhttp3.Response;

/** @suppress SdkInternal */
public class NetworkRequestEvent {
    public final String dateTime;
    public final int httpCode;
    public final String path;

    public NetworkRequestEvent(Response response, String path) {
        // receivedResponseAtMillis is taken when the response headers arrived, so dateTime marks
        // the arrival of the response, not when the request was sent.
        this.dateTime = StringUtils.formatDateTime(response.receivedResponseAtMillis());
        this.httpCode = response.code();
        this.path = path;
    }

    @Override
    public String toString() {
        return "Request{" +
                "dateTime=" + dateTime +
                ", httpCode=" + httpCode +
                ", path=" + path +
                "}";
    }
}
