package com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model;

/**
 * Which tick files a purge removes: every file, or only the stale ones (housekeeping).
 */
public enum TickFilePurgeScope {
    ALL,
    HOUSEKEEPING
}
