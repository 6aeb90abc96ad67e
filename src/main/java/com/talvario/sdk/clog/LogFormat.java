package com.talvario.sdk.clog;

/**
 * Line format of the device log files.
 */
public enum LogFormat {
    RAW, JSON
}
